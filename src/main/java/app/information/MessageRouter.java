/*
 * Opens the target of a pushed banner item according to its type. Type "3" sends activeUrl to the
 * scheme router with an empty Bundle, type "6" opens the article detail screen for relationId, and
 * any other type does nothing.
 */
package app.information;

import android.content.Context;
import android.os.Bundle;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.information.model.BannerItem;
import app.util.SchemeRouter;

public class MessageRouter {

    public static void routePush(Context context, BannerItem banner){
        if ("3".equals(banner.type)) {
            Bundle referrer = new Bundle();
            SchemeRouter.handleScheme(banner.activeUrl, context, referrer);
        } else if ("6".equals(banner.type)) {
            // relationId is turned into a string by concatenating it with an empty string.
            WebDetailActivity.start(context, banner.relationId+"");
        }
    }

}
