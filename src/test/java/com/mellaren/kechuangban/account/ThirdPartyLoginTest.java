package com.mellaren.kechuangban.account;

import static com.mellaren.kechuangban.account.AcctTestSupport.lastToast;
import static com.mellaren.kechuangban.account.AcctTestSupport.smsCode;
import static com.mellaren.kechuangban.account.AcctTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.test.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.callback.UserSession;
import app.share.ShareManager;
import app.share.SharePlatform;
import app.share.platform.WeixinHandler;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @After
    public void tearDown() {
        UserSession.clearSession();
    }

    @Test
    public void weixinCodeLeadsToBindPhoneThenLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_wx).performClick();
        // WeChat is not installed here; the request stays pending for the response handed in below
        assertEquals("您还没有安装微信", lastToast());
        WeixinHandler handler = (WeixinHandler) ShareManager.getInstance(login).getHandler(SharePlatform.WEIXIN);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.transaction = WeixinHandler.getTransaction(handler);
        resp.code = "code" + System.nanoTime();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());

        // token and user info from the stub, then 15601 (not bound) opens the bind flow
        Intent[] bind = new Intent[1];
        waitFor(() -> (bind[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(UserFlowActivity.SCENE_THIRD_PARTY_BIND, bind[0].getIntExtra("from", 0));
        assertEquals(5, bind[0].getIntExtra("thirdType", 0));

        UserFlowActivity flow = Robolectric.buildActivity(UserFlowActivity.class, bind[0]).setup().get();
        String phone = AcctTestSupport.newPhone();
        ((EditText) flow.findViewById(R.id.phone_input)).setText(phone);
        flow.findViewById(R.id.send_code_btn).performClick();
        waitFor(() -> flow.ticket != null);
        ((EditText) flow.findViewById(R.id.code_input)).setText(smsCode(phone));
        flow.findViewById(R.id.submit_btn).performClick();
        waitFor(flow::isFinishing);
        assertEquals(phone, UserSession.getUserPhone());
    }

    @Test
    public void qqLoginReportsTheSdkError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_qq).performClick();
        assertTrue(lastToast(), lastToast().startsWith("code:-6, msg:QQ不可用"));
    }
}
