/*
 * Receives Weixin SDK events and routes response results back to the WeixinHandler that created
 * it; incoming requests are ignored.
 */
package app.share.platform;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WeixinRespHandler implements IWXAPIEventHandler {

    public final WeixinHandler handler;

    public WeixinRespHandler(WeixinHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {//微信回调结果的地方

        // A response whose transaction differs from the handler's current one belongs to another
        // request and is dropped.
        if (!WeixinHandler.getTransaction(handler).equals(baseResp.transaction)) {
            return;
        }

        // Auth responses go to onAuthResp and send-message responses go to onShareResp; other
        // types are ignored.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                handler.onAuthResp((SendAuth.Resp) baseResp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                handler.onShareResp((SendMessageToWX.Resp) baseResp);
                break;
        }
    }
}
