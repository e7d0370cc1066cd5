// Stand-in for the ad SDK's data-detection event: a name and its properties.
package com.qq.e.comm.datadetect;

import java.util.LinkedHashMap;
import java.util.Map;

public class GDTDetectEvent {

    final String name;
    final Map<String, String> properties = new LinkedHashMap<>();

    public GDTDetectEvent(String name) {
        this.name = name;
    }

    public void put(String key, String value) {
        properties.put(key, value);
    }
}
