/*
 * Wraps calls to the analytics agent. Each method puts its arguments into a new HashMap of
 * properties and passes it, with the context, either to AnalysysAgent.track under a fixed event
 * name or to AnalysysAgent.pageView under a page path. No state is kept between calls.
 */
package app.util;

import android.content.Context;

import com.analysys.AnalysysAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtils {

    public static void trackSearch(Context context, String searchSource) {
        AnalysysAgent.track(context, "search", buildParam("SearchSource", searchSource));
    }


    public static void trackPersonalCenter(Context context, String position) {
        AnalysysAgent.track(context, "personal_Center", buildParam("position", position));
    }
    public static void trackPageView(Context context, String pagePath, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", title);
        AnalysysAgent.pageView(context, pagePath, map);
    }
    public static void trackShare(Context context, String channel, String position) {
        Map<String, Object> prop = new HashMap<>();
        prop.put("channel", channel);
        // The position argument is sent under the key "path", not "position".
        prop.put("path", position);
        AnalysysAgent.track(context, "share", prop);
    }
    public static void trackPageViewPosition(Context context, String pagePath, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("position",position);
        // The same string serves as both position and page title, so passing "home" reports
        // position "home" and $title "home".
        map.put("$title",position);
        AnalysysAgent.pageView(context, pagePath, map);
    }
    public static void trackMarketPage(Context context, String position) {
        Map<String, Object> map = new HashMap<>();
        map.put("path",position);
        map.put("$title",position);
        // The page name is always "market"; only the path property and the title change between
        // calls.
        AnalysysAgent.pageView(context, "market", map);
    }

    public static Map<String, Object> buildParam(String key, Object value) {
        Map<String, Object> prop = new HashMap<>();
        prop.put(key, value);
        return prop;
    }

}
