/*
 * Passes share messages back to the web detail screen. A what of 0 calls onShareStart and a what
 * of 1 calls onShareResult, each with the SharePlatform carried in obj. Any other what value is
 * ignored.
 */
package app.information;

import android.os.Handler;
import android.os.Message;

import com.mellaren.kechuangban.information.WebDetailActivity;

import app.share.SharePlatform;

public class DetailHandler extends Handler {

    public final WebDetailActivity activity;

    public DetailHandler(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what){
            case 0:
                // obj is cast without a check, so any sender of 0 or 1 must put a SharePlatform
                // there.
                WebDetailActivity.onShareStart(activity, (SharePlatform) msg.obj);
                break;
            case 1:
                WebDetailActivity.onShareResult(activity, (SharePlatform) msg.obj);
                break;
        }
    }
}
