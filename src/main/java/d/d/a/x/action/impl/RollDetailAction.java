/*
 * Opens RollDetailActivity for a "detail_id" parameter, storing that id in the bundle under
 * "article_id". Returns false, leaving the bundle untouched, when params is null or lacks
 * "detail_id". A non-Activity context launches with NEW_TASK and CLEAR_TOP flags.
 */
package d.d.a.x.action.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mellaren.kechuangban.rolling.RollDetailActivity;

import d.d.a.x.action.UrlAction;
import app.core.common.util.ActivityLauncher;

import java.util.Map;

public class RollDetailAction implements UrlAction
{

    @Override
    public boolean execute(Context context, String pageName, String url, Map<String, String> params, Bundle bundle)
    {
        if (params != null && params.containsKey("detail_id"))
        {
            // The parameter is read as "detail_id" but written as "article_id"; for example,
            // detail_id=42 puts article_id=42 in the bundle.
            bundle.putString("article_id", params.get("detail_id"));
            if (context instanceof Activity)
            {
                ActivityLauncher.start(context, RollDetailActivity.class, bundle);
            }
            else
            {
                ActivityLauncher.start(context, RollDetailActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            return true;
        }
        return false;
    }
}
