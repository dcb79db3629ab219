/*
 * Handler that opens a screen from URL parameters; the implementations shown return true only
 * after starting one.
 */
package d.d.a.x.action;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public interface UrlAction
{
    public boolean execute(Context context, String pageName, String url, Map<String, String> params, Bundle bundle);
}
