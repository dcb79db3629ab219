/*
 * Handles the server reply to a third-party login with WeChat identity: success restores the
 * session in the helper's activity. Error 15601 starts the third-party bind flow with the
 * nickname, openid, unionid and the same value 5 that bindAccount sends. Other errors go to the
 * default ApiCallback handling.
 */
package app.wechat;

import android.app.Activity;

import app.http.ApiCallback;
import app.model.UserInfo;
import app.util.SessionManager;

import com.mellaren.kechuangban.account.UserFlowActivity;

/**
 * @ClassName: WxBindCallback
 * @Description: 微信绑定回调
 */
public class WxBindCallback extends ApiCallback<UserInfo> {

    public final WxLoginHelper helper;
    public final WxUserInfo userInfo;

    public WxBindCallback(WxLoginHelper wxLoginHelper, WxUserInfo user) {
        helper = wxLoginHelper;
        userInfo = user;
    }

    @Override
    public void onSuccess(UserInfo user) {
        SessionManager.restoreLogin(WxLoginHelper.getActivity(helper), user);
    }

    @Override
    public void onApiError(int errorCode, String errorMessage) {
        if (errorCode == 15601) {// 进入第三方账号绑定流程
            Activity activity = WxLoginHelper.getActivity(helper);
            UserFlowActivity.startThirdBind(activity, userInfo.nickname,
                    userInfo.openId, userInfo.unionId, 5);
        } else {
            super.onApiError(errorCode, errorMessage);
        }
    }

}
