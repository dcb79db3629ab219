/*
 * Keeps a local JSON array of followed subject ids in the launchPrefs store. syncSubjectIds
 * fetches it from the server, setSubjectAttention edits it after a follow change, and
 * isSubjectAttended queries it.
 */
package app.subject.ui;

import android.content.Context;

import app.util.SharedPrefs;
import app.util.StringUtils;

public class SubjectUtils {
    public static void setSubjectAttention(Context context, String subjectId, boolean ok) {
        SharedPrefs sp = new SharedPrefs(context, "launchPrefs");
        String value = sp.getString("user_subject_ids", "");
        // If no array has been stored yet, the change is not recorded at all.
        if (StringUtils.isNotBlank(value)) {
            com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSON.parseArray(value);
            if (ok) {
                // Following again appends another copy, while unfollowing removes only one
                // matching entry.
                array.add(subjectId);
            } else {
                array.remove(subjectId);
            }
            sp.putString("user_subject_ids", array.toString());
        }
    }

    public static boolean isSubjectAttended(Context context, String... subjectIds) {
        if (subjectIds == null || subjectIds.length == 0) {
            return false;
        }
        SharedPrefs sp = new SharedPrefs(context, "launchPrefs");
        String value = sp.getString("user_subject_ids", "");
        if (StringUtils.isNotBlank(value)) {
            com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSON.parseArray(value);
            for (String subjectId : subjectIds) {
                // Returns true on the first id found; null or empty input, or no stored array,
                // gives false.
                if (array.contains(subjectId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void syncSubjectIds(Context context) {
        if (context == null) {
            return;
        }
        SharedPrefs prefs = new SharedPrefs(context, "launchPrefs");
        SubjectApi.fetchSubjectIds(new SubjectIdsCallback(prefs));
    }

}
