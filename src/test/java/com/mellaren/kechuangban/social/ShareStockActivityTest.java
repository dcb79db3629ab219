package com.mellaren.kechuangban.social;

import static com.mellaren.kechuangban.account.AcctTestSupport.lastToast;
import static com.mellaren.kechuangban.account.AcctTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.social.widgets.ShareStockActivity;
import com.mellaren.kechuangban.test.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.share.ShareManager;
import app.share.SharePlatform;
import app.share.platform.QqHandler;
import app.share.platform.SinaShareHandler;
import app.share.platform.WeixinHandler;
import app.util.BitmapUtils;

/** The stock share screen's buttons through ShareManager and the platform handlers. */
@RunWith(RobolectricTestRunner.class)
public class ShareStockActivityTest {

    ShareStockActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ShareStockActivity.class).setup().get();
        // what the captured page gives: the image file and the armed bottom bar
        activity.bitmap = Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888);
        BitmapUtils.saveJpeg(activity.bitmap, activity.sharePath);
        activity.bottomView.setReady(true);
    }

    @Test
    public void platformSelection() {
        ShareManager manager = ShareManager.getInstance(activity);
        assertTrue(manager.getHandler(SharePlatform.WEIXIN_CIRCLE) instanceof WeixinHandler);
        assertTrue(manager.getHandler(SharePlatform.QZONE) instanceof QqHandler);
        assertTrue(manager.getHandler(SharePlatform.SINA_WB) instanceof SinaShareHandler);
        assertNull(manager.getHandler(SharePlatform.SYSTEM));
    }

    @Test
    public void notReadyShowsGenerating() {
        activity.bottomView.setReady(false);
        activity.findViewById(R.id.ll_share_qq).performClick();
        assertEquals("图片生成中...", lastToast());
    }

    @Test
    public void qqAndWeiboReportTheirErrors() {
        activity.findViewById(R.id.ll_share_qq).performClick();
        assertTrue(lastToast(), lastToast().startsWith("errcode=-6"));
        assertTrue(activity.isFinishing());

        ShareStockActivity second = Robolectric.buildActivity(ShareStockActivity.class).setup().get();
        second.bitmap = activity.bitmap;
        second.bottomView.setReady(true);
        second.findViewById(R.id.ll_share_wb).performClick();
        assertEquals("您还没有安装微博!", lastToast());
    }

    @Test
    public void weixinSuccessReachesTheToast() {
        activity.findViewById(R.id.ll_share_wechat_circle).performClick();
        assertEquals("您还没有安装微信", lastToast());
        WeixinHandler handler = (WeixinHandler) ShareManager.getInstance(activity).getHandler(SharePlatform.WEIXIN_CIRCLE);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = WeixinHandler.getTransaction(handler);
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        assertEquals("分享成功！", lastToast());
    }

    @Test
    public void systemChooserAndSaveToGallery() throws Exception {
        activity.findViewById(R.id.ll_share_system).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // a device has DCIM; the screen adds Camera under it
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        activity.findViewById(R.id.ll_share_save_img).performClick();
        waitFor(() -> "保存到系统相册成功!".equals(lastToast()));
    }
}
