/*
 * Passes the WeChat user info received after authorization to the helper, which sends the
 * third-party login request.
 */
package app.wechat;

/**
 * @ClassName: WxLoginCallback
 * @Description: 微信扫码后的用户信息
 */
public class WxLoginCallback extends WxUserInfoCallback {

    public final WxLoginHelper helper;

    public WxLoginCallback(WxLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onUserInfoReceived(WxUserInfo bean) {
        helper.bindAccount(bean);
    }

}
