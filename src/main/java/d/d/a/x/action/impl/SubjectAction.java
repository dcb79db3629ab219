/*
 * Opens SubjectDetailActivity for a "subjectid" parameter, rewriting it into the bundle as
 * "subject_id" and logging each call. Like the article actions, it launches with NEW_TASK and
 * CLEAR_TOP flags when the context is not an Activity. It returns false, leaving the bundle
 * untouched, when params is null or lacks the key.
 */
package d.d.a.x.action.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import d.d.a.x.action.UrlAction;
import app.core.common.util.ActivityLauncher;

import java.util.Map;

public class SubjectAction implements UrlAction
{

    @Override
    public boolean execute(Context context, String pageName, String url, Map<String, String> params, Bundle bundle)
    {

        Log.i("SubjectAction", "execute: ");
        if (params != null && params.containsKey("subjectid"))
        {
            bundle.putString("subject_id", params.get("subjectid"));
            if (context instanceof Activity)
            {
                ActivityLauncher.start(context, SubjectDetailActivity.class, bundle);
            }
            else
            {
                ActivityLauncher.start(context, SubjectDetailActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            return true;
        }

        return false;
    }
}
