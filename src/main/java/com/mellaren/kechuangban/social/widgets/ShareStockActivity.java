/*
 * Share screen that shows the file at the inherited sharePath in a NoScrollWebView and lets the
 * user send it through the bottom panel. initViews wires the cancel and channel listeners and
 * loads the file with wide viewport, overview mode and no cache. It then gives a
 * ShareStockWebViewClient this activity and the content frame. captureAndSave, also reachable
 * through the static captureImage, renders the scroll view to a bitmap, writes it to sharePath and
 * marks the panel ready. On any exception or out-of-memory it shows the image-failed message and
 * stays open. Activity results are passed to ShareManager.
 */
package com.mellaren.kechuangban.social.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.NoScrollWebView;
import com.tencent.smtt.sdk.WebSettings;

import app.share.listener.ShareStockChannelListener;
import app.share.listener.ShareStockCloseListener;
import app.share.listener.ShareStockWebViewClient;
import app.util.BitmapUtils;
import app.util.DensityUtils;
import app.util.ViewUtils;

public class ShareStockActivity extends BaseShareActivity {

	public ScrollView scrollView;
	public Bitmap bitmap;
	public ShareBottomView bottomView;

	public Context context;
	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		Log.e("ShareDialog", "onNewIntent  onActivityResult");
		shareManager.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_stock);
		context = this;
		// 初始化控件
		initViews();

		//启动动画效果
		overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		shareManager = null;
		bitmap = null;
	}


	public final void initViews() {
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		bottomView = (ShareBottomView) findViewById(R.id.bottom_view);
		bottomView.getShareCancelBtn().setOnClickListener(new ShareStockCloseListener(this));
		bottomView.setListener(new ShareStockChannelListener(this));

		NoScrollWebView webView = (NoScrollWebView) findViewById(R.id.share_stock_image);
		final FrameLayout flContent = (FrameLayout) findViewById(R.id.fl_share_content);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		Log.i("ShareStockActivity", "mSharePath=" + sharePath);
		// Prefixing "file:" to the path turns it into a file URL for the web view.
		webView.loadUrl("file:" + sharePath);
		WebSettings webSetting =  webView.getSettings();
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		// The share file has a fixed name and is rewritten, so no-cache loading reads the current
		// file rather than a cached earlier copy.
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(new ShareStockWebViewClient(this, flContent));
	}

	public static void captureImage(ShareStockActivity activity){
		activity.captureAndSave();
	}

	public final void captureAndSave() {
		try {
			bitmap = BitmapUtils.layoutToBitmap(scrollView,
					DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 40f) * 2);
			BitmapUtils.saveJpeg(bitmap, sharePath);
			bottomView.setReady(true);
		}catch (OutOfMemoryError | Exception e){
			ViewUtils.showImageFailed(context);
		}
	}


	public static void start(Context context) {
		Intent intent = new Intent(context, ShareStockActivity.class);
		context.startActivity(intent);
	}

	public static Bitmap getBitmap(ShareStockActivity activity) {
		return activity.bitmap;
	}
}
