/*
 * Base activity for the share screens. On creation it stores itself as the context, makes the
 * status bar transparent, sets a white navigation bar and prepares one cache file in the external
 * cache directory, whose path subclasses write the share image to. doShare first records an
 * analytics event for the platform and click way. It then saves the bitmap on a background thread,
 * opens the system chooser for the cached file, or sends the bitmap to the platform through
 * ShareManager. finish adds a fade transition.
 */
package com.mellaren.kechuangban.social.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.mellaren.kechuangban.R;

import app.share.ShareContent;
import app.share.SharePlatform;
import app.share.ShareManager;
import app.share.platform2.ImageShareData;
import app.share.platform2.TitledShareData;
import app.share.listener.BaseShareCallback;
import app.share.listener.SaveImageTask;
import app.util.AnalyticsUtils;
import app.util.FileUriUtils;
import app.util.NetworkUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class BaseShareActivity extends AppCompatActivity {

	public Context context;
	public ShareManager shareManager;
	public File shareFile;// 分享图片的缓存文件
	public String sharePath;

	public static Context getContext(BaseShareActivity activity) {
		return activity.context;
	}

	/**
	 * Static entry point so other classes can save a bitmap through this activity's saveToCamera.
	 */
	public static File saveBitmapToCamera(BaseShareActivity activity, Bitmap bitmap) {
		return activity.saveToCamera(bitmap);
	}

	/**
	 * 通过系统弹框分享文件
	 */
	public void shareSystem() {
		// The URI is built from the cached file path, so the image must already be written there;
		// a null URI stops here with a toast.
		Uri shareUri = FileUriUtils.getFileUri(context, sharePath);

		if (shareUri == null) {
			ToastUtils.showToast(context, "获取图片资源失败");
			return;
		}
		// 发送图片
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
		shareIntent.setType("image/*");
		startActivity(Intent.createChooser(shareIntent, "分享"));
	}

	@Override
	public void finish() {
		super.finish();
		// The transition is set right after finish so the closing screen fades out.
		overridePendingTransition(R.anim.activity_fade_in,
				R.anim.activity_fade_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		StatusBarHelper.setTransparentStatusBar(this);
		getWindow().setNavigationBarColor(Color.WHITE);

		// initShare comes last because it builds the share file from the context assigned above.
		initShare();
	}

	/**
	 * 初始化分享
	 */
	public final void initShare() {
		shareManager = ShareManager.getInstance(context);
		// The file name is fixed, so each share overwrites the previous image, and sharePath
		// always names this one file.
		shareFile = new File(context.getExternalCacheDir(),
				"newsapp_share_image_97702.jpeg");
		sharePath = shareFile.getPath();
	}

	/**
	 * 保存图片
	 * 
	 * @param bitmap
	 */
	public void saveImage(final Bitmap bitmap) {
		Log.d("ShareDialog", "SocialApi shareSaveImage");
		// SaveImageTask runs on a new thread so the UI thread is not held up.
		new Thread(new SaveImageTask(this, bitmap)).start();
	}

	/**
	 * 保存bitmap图片,不压缩
	 *
	 * @param bitmap
	 */
	public final File saveToCamera(Bitmap bitmap) {
		// Writes under DCIM/Camera on external storage; mkdir creates only that last directory
		// level.
		File file = new File(Environment.getExternalStorageDirectory(), "/DCIM/Camera");

		if (!file.exists()) {
			file.mkdir();
		}

		// The name is the current time in milliseconds plus ".jpg", so a value of 12345 gives
		// "12345.jpg".
		String fileName = System.currentTimeMillis() + ".jpg";
		File saveFile = new File(file, fileName);
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(saveFile);
			// Quality 100 is the highest JPEG setting, which the method comment calls not
			// compressing.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// FileNotFoundException comes from opening the stream, so no stream exists to close;
			// both failure paths return null instead of a file.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException closeException) {
					closeException.printStackTrace();
				}
			}
			return null;
		}
		return saveFile;
	}

	/**
	 * 分享方法， Bitmap为分享的图片
	 * 
	 * @param sharePlatform
	 *            分享平台
	 * @param way
	 *            点击方式：100：电报，101：话题，102：行情，103：文章
	 * @param bitmap
	 */
	public void doShare(SharePlatform sharePlatform, int way, Bitmap bitmap) {
		Log.d("ShareDialog", "doShare platformType=" + sharePlatform);
		// The analytics event is recorded before the share is attempted, whatever its outcome.
		showPlatformDialog(sharePlatform, way);

		/** 保存图片 */
		if (sharePlatform == SharePlatform.SAVE) {
			saveImage(bitmap);
		} else if (sharePlatform == SharePlatform.SYSTEM) {        // 更多
			shareSystem();
		} else
			shareToPlatform(sharePlatform, bitmap);
	}

	public void shareToPlatform(SharePlatform platform, Bitmap bitmap) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showToast(context, "网络不可用");
		}

		Log.d("ShareDialog", "dealWeiChatFriend 开始调用分享了 mSharePath="
				+ sharePath);

		// Shares only if the cached file has content and a bitmap was given; a missing or empty
		// file has length 0 and leads to the failure toast and finish.
		if (shareFile.length() > 0 && bitmap != null) {
			ShareContent shareContent;
			// Weibo gets a titled payload with a fixed description, and every other platform gets
			// an image payload; both carry sharePath as text or title.
			if (platform == SharePlatform.SINA_WB) {
				TitledShareData titledShareData = new TitledShareData();
				titledShareData.setDescription("下载示例财经APP，获取第一手科创板消息，不再错过投资机会");
				titledShareData.setImage(bitmap);
				titledShareData.setTitle(sharePath);
				shareContent = titledShareData;
			} else {
				ImageShareData imageShareData = new ImageShareData();
				imageShareData.setImage(bitmap);
				imageShareData.setText(sharePath);
				shareContent = imageShareData;
			}
			shareManager.share(this, platform, shareContent,
					new BaseShareCallback(this));

			// Only after a Weibo share does the activity close itself here.
			if (platform == SharePlatform.SINA_WB) {
				finish();
			}
		} else {
			Log.d("ShareDialog", "dealWeiChatFriend ");
			ViewUtils.showToast(context, "分享失败!");
			finish();
		}
	}

	/**
	 * 根据点击方式获取统计的分享途径
	 * 
	 * @param platformType
	 * @param way
	 */
	public final void showPlatformDialog(SharePlatform platformType, int way) {
		// Ways 100 to 103 pair the platform name with 电报, 话题, 行情 or 文章. Any other way keeps 电报 and
		// reports 微信好友 whatever the platform, so way 102 with QQ tracks ("QQ", "行情") while way 7
		// with QQ tracks ("微信好友", "电报").
		String waySong = "电报";
		String platform;
		switch (way) {
		case 100:
			platform = getPlatformName(platformType);
			break;
		case 101:
			platform = getPlatformName(platformType);
			waySong = "话题";
			break;
		case 102:
			platform = getPlatformName(platformType);
			waySong = "行情";
			break;
		case 103:
			platform = getPlatformName(platformType);
			waySong = "文章";
			break;
		default:
			platform = "微信好友";
			break;
		}
		AnalyticsUtils.trackShare(BaseShareActivity.this, platform, waySong);
	}

	/**
	 * 获取统计用的分享平台名称
	 *
	 * @param platformType
	 */
	public final String getPlatformName(SharePlatform platformType) {
		// The default 微信好友 covers WEIXIN and any platform not listed; QQ and QZONE both report
		// "QQ".
		String platform = "微信好友";
		switch (platformType) {
		case QQ:
		case QZONE:
			platform = "QQ";
			break;
		case WEIXIN_CIRCLE:
			platform = "朋友圈";
			break;
		case SINA_WB:
			platform = "微博";
			break;
		case SAVE:
			platform = "保存图片";
			break;
		case SYSTEM:
			platform = "更多";
			break;
		default:
			break;
		}
		return platform;
	}
}
