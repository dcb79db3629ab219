/*
 * Stores the raw subject-id response under user_subject_ids, where SubjectUtils reads and edits
 * it.
 */
package app.subject.ui;

import android.util.Log;

import app.http.ApiCallback;
import app.util.SharedPrefs;

public final class SubjectIdsCallback extends ApiCallback<String> {

    private final SharedPrefs prefs;

    public SubjectIdsCallback(SharedPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onSuccess(String result) {
        Log.d("subjectUtils", "getSubAttentionIds subjectUtils data=" + result);
        // Replaces the whole stored value each time.
        prefs.putString("user_subject_ids", result);
    }
}
