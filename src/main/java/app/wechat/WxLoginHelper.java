/*
 * Drives WeChat login from a share-platform authorization. onComplete takes the returned code and
 * requests the token and then the user info. WxLoginCallback passes that info to bindAccount,
 * which calls the server's third-party login with a WxBindCallback. Platform errors appear as a
 * toast on the held activity, and onStart does nothing.
 */
package app.wechat;

import android.app.Activity;

import app.share.ShareListener;
import app.share.SharePlatform;
import app.user.api.UserApi;
import app.util.ToastUtils;

import java.util.Map;

/**
 * @ClassName: WxLoginHelper
 * @Description: 微信登陆绑定
 */
 public class WxLoginHelper implements ShareListener {

    public Activity activity;

    public WxLoginHelper(Activity activity) {
        this.activity = activity;
    }

    public final void bindAccount(WxUserInfo userInfo) {
        UserApi.thirdPartyLogin(userInfo.openId, userInfo.unionId, 5, new WxBindCallback(this, userInfo));
    }

    @Override
    public void onStart(SharePlatform platform) {
    }

    @Override
    public void onComplete(SharePlatform platform, Map<String, String> results) {
        WxAuthApi.requestUserInfo(results.get("code"), new WxLoginCallback(this));
    }

    @Override
    public final void onError(SharePlatform platform, String message) {
        ToastUtils.showToast(activity, message);
    }

    public static Activity getActivity(WxLoginHelper wxLoginHelper) {
        return wxLoginHelper.activity;
    }
}
