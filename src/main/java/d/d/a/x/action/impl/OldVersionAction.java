/*
 * Fallback for unrecognized action keys: shows a short toast asking the user to upgrade and
 * returns false, using no argument except the context.
 */
package d.d.a.x.action.impl;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import d.d.a.x.action.UrlAction;

import java.util.Map;

public class OldVersionAction implements UrlAction
{

    @Override
    public boolean execute(Context context, String pageName, String url, Map<String, String> params, Bundle bundle)
    {
        Toast.makeText(context, "当前版本过低，请升级至最新版本", Toast.LENGTH_SHORT).show();
        return false;
    }
}
