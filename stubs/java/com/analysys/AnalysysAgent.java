// Stand-in for the Analysys analytics SDK (com.analysys, not served by Maven): events and page views
// are only logged; nothing is uploaded.
package com.analysys;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AnalysysAgent {
    private static int debugMode;

    public static void setDebugMode(Context context, int mode) {
        debugMode = mode;
    }

    public static void init(Context context, AnalysysConfig config) {
        log("init channel=" + config.getChannel());
    }

    public static void setUploadURL(Context context, String url) {
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
        log("track " + eventName + " " + properties);
    }

    public static void pageView(Context context, String pageName, Map<String, Object> properties) {
        log("pageView " + pageName + " " + properties);
    }

    private static void log(String text) {
        if (debugMode > 0) {
            Log.d("AnalysysAgent", text);
        }
    }
}
