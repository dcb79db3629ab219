/*
 * Opens WebDetailActivity for an "article_id" parameter, copying the id into the caller's bundle
 * and setting the article type to "1". Returns false, leaving the bundle untouched, when params is
 * null or lacks the key; otherwise bundle must be non-null.
 */
package d.d.a.x.action.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mellaren.kechuangban.information.WebDetailActivity;

import d.d.a.x.action.UrlAction;
import app.core.common.util.ActivityLauncher;

import java.util.Map;

public class ArticleDetailAction implements UrlAction
{

    @Override
    public boolean execute(Context context, String pageName, String url, Map<String, String> params, Bundle bundle)
    {
        if (params != null && params.containsKey("article_id"))
        {
            bundle.putString("article_id", params.get("article_id"));
            bundle.putString("article_type","1");
            // A non-Activity context has no task to join, so the launch must add
            // FLAG_ACTIVITY_NEW_TASK, here together with CLEAR_TOP.
            if (context instanceof Activity)
            {
                ActivityLauncher.start(context, WebDetailActivity.class, bundle);
            }
            else
            {
                ActivityLauncher.start(context, WebDetailActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            return true;
        }
        return false;
    }
}
