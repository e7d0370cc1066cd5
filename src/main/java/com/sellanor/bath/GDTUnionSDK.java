package com.sellanor.bath;

import android.app.Activity;
import android.util.Log;

import com.qq.e.comm.datadetect.GDTDataDetector;
import com.qq.e.comm.datadetect.GDTDetectEvent;

import java.util.Map;

public class GDTUnionSDK {

    public static GDTUnionSDK gdtUnionSDK = null;
    private GDTReward gdtReward;

    public static GDTUnionSDK getInstance(){

        if (gdtUnionSDK == null) {
            gdtUnionSDK = new GDTUnionSDK();
        }

        return gdtUnionSDK;
    }

    /**
     * Returns the kept instance while the activity is the same one. A new activity, for example one
     * recreated on rotation, gets a new instance, so no ad is created against a destroyed activity.
     */
    public GDTReward createGDTReward(Activity activity) {

        if (gdtReward == null || gdtReward.activity != activity) {
            gdtReward = new GDTReward(activity);
        }
        return gdtReward;
    }

    /**
     * eventInfo must be JSON object text. Each top-level value is reported as its string form, and
     * the whole text is logged once per entry.
     */
    public static void DetectorReport(String eventName,String eventInfo)
    {
        Map<String, String> eventMap = JsonParse.getMapForJson(eventInfo);
        GDTDetectEvent gdtDetectEvent = new GDTDetectEvent(eventName);
        for (Map.Entry<String, String> entry : eventMap.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            System.out.println(key + ":" + value);
            Log.d("DetectorReport 数据上报",eventName+"："+eventInfo);
            gdtDetectEvent.put(key,value);
        }
        GDTDataDetector.getInstance().report(gdtDetectEvent);
    }
}
