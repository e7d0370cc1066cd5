/*
 * Converts JSON text into Java maps with the org.json classes. jsonToMap recurses through nested
 * arrays and objects and returns a tree of maps whose leaves are strings. getMapForJson reads only
 * one object's top level and keeps nested values as their JSON text. TestMap prints a string map
 * to standard output.
 */
package com.sellanor.bath;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {

    /**
     * json 转 map
     *
     * @param jsonString json 字符串
     * @return Map
     */
    public static Map<String, Object> jsonToMap(String jsonString) {
        // A null input throws here. An empty or blank string makes charAt(0) throw
        // StringIndexOutOfBoundsException, which the catch below does not handle.
        jsonString = jsonString.trim();

        Map<String, Object> map = new HashMap<>();

        try {
            //首先判断字符串的真实类型
            if (jsonString.charAt(0) == '[') {
                JSONArray jsonArray = new JSONArray(jsonString);
                // Array elements are keyed by their index as text, so [1,{"a":2}] becomes
                // {"0":"1","1":{"a":"2"}}.
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object value = jsonArray.get(i);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        //如果值依旧是json，递归获取
                        map.put(i + "", jsonToMap(value.toString().trim()));
                    } else {
                        map.put(i + "", jsonArray.getString(i));
                    }
                }
            } else if (jsonString.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = jsonObject.get(key);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        //如果值依旧是json，递归获取
                        map.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        map.put(key, value.toString().trim());
                    }
                }
            } else {
                // Text starting with any other character is only logged, and the method then
                // returns the empty map rather than null.
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            // Malformed JSON returns null, so callers must tell null apart from an empty map.
            return null;
        }
        return map;
    }

    /**
     * json 转 map
     * 第二个参数为字符串类型
     * @param jsonString json 字符串
     * @return Map
     */
    public static Map<String, String> getMapForJson(String jsonString) {
        // Any exception, including one from a null or non-object input, prints its stack trace and
        // returns null. For {"a":1,"b":{"c":2}} the result maps a to "1" and b to the text
        // {"c":2}.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> jsonKeys = jsonObject.keys();
            Map<String, String> jsonMap = new HashMap<>();
            while (jsonKeys.hasNext()) {
                String jsonKey = jsonKeys.next();
                jsonMap.put(jsonKey, jsonObject.get(jsonKey).toString());
            }
            return jsonMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //打印输出
    public static void TestMap(Map<String, String> map)
    {
        // Maps built by this class are HashMaps, so entries print in hash order, which need not
        // match the JSON order.
        for (Map.Entry<String, String> entry : map.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            System.out.println(key + ":" + value);
        }
    }

}
