// Stand-in for the ad SDK's data detector: report() writes the event to the Android log in place
// of an upload.
package com.qq.e.comm.datadetect;

import android.util.Log;

public class GDTDataDetector {

    private static final GDTDataDetector INSTANCE = new GDTDataDetector();

    public static GDTDataDetector getInstance() {
        return INSTANCE;
    }

    public void report(GDTDetectEvent event) {
        Log.i("GDTDataDetector", "report " + event.name + " " + event.properties);
    }
}
