/*
 * Builds a long image of an article for sharing. The intent carries an ArticleExtra under
 * "share_data_bean", and onCreate fills two copies of the article layout, one in
 * reserve_scroll_view and one in scroll_view. Only scroll_view is assigned to the field that
 * captureToFile renders at screen width; the bitmap is written as JPEG to the inherited share
 * path. A file with content marks the bottom view ready, and any failure shows the image-failed
 * message and closes. With images, fillRollViewAndCapture registers a ShareRollLayoutListener;
 * without them, it posts a delayed message to the handler.
 */
package com.mellaren.kechuangban.social.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;
import com.mellaren.kechuangban.widgets.FlowLayout;

import app.article.model.ArticleExtra;
import app.image.ImageHelper;
import app.rolling.binding.ArticleViews;
import app.share.ShareManager;
import app.share.listener.ShareRollChannelListener;
import app.share.listener.ShareRollCloseListener;
import app.share.listener.ShareRollHandler;
import app.share.listener.ShareRollLayoutListener;
import app.util.BitmapUtils;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.StatusBarHelper;
import app.util.StringUtils;
import app.util.ViewUtils;

public class ShareRollActivity extends BaseShareActivity {

	public ScrollView scrollView;
	public ArticleExtra shareData;
	public ShareBottomView bottomView;
	public Bitmap bitmap;
	/**
	 * This field hides the base class's context; onCreate sets both, super.onCreate the base one
	 * and the line below this one, to this activity.
	 */
	public Context context;

	@SuppressLint("HandlerLeak")
	public Handler handler = new ShareRollHandler(this);

	public static Bitmap getBitmap(ShareRollActivity activity) {
		return activity.bitmap;
	}

	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		Log.e("ShareDialog", "onNewIntent  onActivityResult ");
		shareManager.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_rolling);
		context = this;
		StatusBarHelper.setTransparentStatusBar(this);

		shareManager = ShareManager.getInstance(context);// 初始化分享sdk
		initViews();

		shareData = (ArticleExtra) getIntent().getSerializableExtra(
				"share_data_bean");
		// The ready flag is cleared before filling and is set again only when captureToFile writes
		// a non-empty file; without share data nothing is filled.
		if (shareData != null) {
			bottomView.setReady(false);
			fillRollView(); // 实例化ScrollView图片，确保填充完成后获取
			fillRollViewAndCapture(); // 为ScrollView设置数据并且截屏
		}
		// 启动动画效果
		overridePendingTransition(R.anim.activity_fade_in,
				R.anim.activity_fade_out);
	}

	@Override
	public void onDestroy() {
		// recycle frees the bitmap's pixel memory, and nulling the field keeps getBitmap from
		// handing out the recycled bitmap.
		super.onDestroy();
		shareData = null;
		shareManager = null;

		if(bitmap != null){
			bitmap.recycle();
			bitmap = null;
		}
	}

	public final void initViews() {
		bottomView = (ShareBottomView) findViewById(R.id.bottom_view);
		bottomView.getShareCancelBtn().setOnClickListener(
				new ShareRollCloseListener(this));
		bottomView.setListener(new ShareRollChannelListener(this));

	}

	/**
	 * 填充整个卷轴 内容
	 */
	public final void fillRollView() {
		// This local hides the field, which fillRollViewAndCapture sets later to the other scroll
		// view.
		ScrollView scrollView;
		TextView tv_article_title_pre, tv_article_time, tv_article_content;
		FlowLayout flowLayout;

		scrollView = (ScrollView) findViewById(R.id.reserve_scroll_view);
		// The long literal makes the product long, so a value of 2000000000 becomes 2000000000000
		// instead of overflowing int.
		String prefix = DateUtils.formatHourMinute(shareData.time * 1000L);
		tv_article_title_pre = (TextView) scrollView
				.findViewById(R.id.tv_article_title_pre);
		// A non-blank time prefix is joined to the title with one space; otherwise the title
		// stands alone.
		if (StringUtils.isNotBlank(prefix)) {
			tv_article_title_pre.setText(prefix + " " + shareData.shareTitle);
		} else {
			tv_article_title_pre.setText(shareData.shareTitle);
		}

		String weekDate = DateUtils
				.formatWeekdayDate(shareData.time * 1000L);
		tv_article_time = (TextView) scrollView
				.findViewById(R.id.tv_article_time);
		ViewUtils.setTextOrHide(weekDate, tv_article_time);

		tv_article_content = (TextView) scrollView
				.findViewById(R.id.tv_article_content);
		ViewUtils.setTextOrHide(shareData.shareLink, tv_article_content);

		String ctime = shareData.shareText;
		// A shareText of "1" or "2" turns all three texts to the dimmer 999999_dark color; any
		// other value, including null, gives 333333 to title and time and 222222 to content.
		if("1".equals(ctime) || "2".equals(ctime)){
			tv_article_time.setTextColor(ContextCompat.getColor(context,R.color.color_999999_dark));
			tv_article_title_pre.setTextColor(ContextCompat.getColor(context,R.color.color_999999_dark));
			tv_article_content.setTextColor(ContextCompat.getColor(context,R.color.color_999999_dark));
		}else{
			tv_article_time.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
			tv_article_title_pre.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
			tv_article_content.setTextColor(ContextCompat.getColor(context,R.color.color_222222));
		}

		flowLayout = (FlowLayout) scrollView.findViewById(R.id.flow_layout);
		ArticleViews.addTopics(this, shareData.subjects, flowLayout);

		LinearLayout ll_roll_stocks;
		StockTextLayout stockTextView1, stockTextView2;

		ll_roll_stocks = (LinearLayout) scrollView
				.findViewById(R.id.ll_roll_stocks);

		stockTextView1 = (StockTextLayout) scrollView
				.findViewById(R.id.stock_1);
		stockTextView2 = (StockTextLayout) scrollView
				.findViewById(R.id.stock_2);
		ArticleViews.fillStocks(shareData.stocks, stockTextView1,
				stockTextView2, ll_roll_stocks);

		LinearLayout ll_roll_images = (LinearLayout) scrollView
				.findViewById(R.id.ll_roll_images);
		// Each URL becomes a full-width ImageView with wrap-content height and a 10dp bottom
		// margin; adjustViewBounds lets the height follow the loaded image's proportions.
		if (shareData.images.size() > 0) {

			ll_roll_images.setVisibility(View.VISIBLE);

			for (String imgUrl : shareData.images) {
				ImageView imageView = new ImageView(this);
		        imageView.setAdjustViewBounds(true);
		        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		                LinearLayout.LayoutParams.WRAP_CONTENT);
				ImageHelper.createRequest(imageView, imgUrl)
						.build().load();
				layoutParams.bottomMargin = DensityUtils.dpToPx(this, 10f);
				imageView.setLayoutParams(layoutParams);
				ll_roll_images.addView(imageView);
			}
		} else {
			ll_roll_images.setVisibility(View.GONE);
		}
	}

	/**
	 * 作用：填充控制和截屏
	 */
	public final void fillRollViewAndCapture() {

		// Sets the field that captureToFile renders, so this copy is the one that ends up in the
		// shared image.
		scrollView = (ScrollView) findViewById(R.id.scroll_view);

		String prefix = DateUtils.formatHourMinute(shareData.time * 1000L);
		TextView tv_article_title_pre, tv_article_time, tv_article_content;
		FlowLayout flowLayout;
		tv_article_title_pre = (TextView) scrollView
				.findViewById(R.id.tv_article_title_pre);
		if (StringUtils.isNotBlank(prefix)) {
			tv_article_title_pre.setText(prefix + " " + shareData.shareTitle);
		} else {
			tv_article_title_pre.setText(shareData.shareTitle);
		}

		String weekDate = DateUtils
				.formatWeekdayDate(shareData.time * 1000L);
		tv_article_time = (TextView) scrollView
				.findViewById(R.id.tv_article_time);
		ViewUtils.setTextOrHide(weekDate, tv_article_time);

		tv_article_content = (TextView) scrollView
				.findViewById(R.id.tv_article_content);
		ViewUtils.setTextOrHide(shareData.shareLink, tv_article_content);

		String ctime = shareData.shareText;
		if("1".equals(ctime) || "2".equals(ctime)){
			tv_article_time.setTextColor(ContextCompat.getColor(context,R.color.color_999999_dark));
			tv_article_title_pre.setTextColor(ContextCompat.getColor(context,R.color.color_999999_dark));
			tv_article_content.setTextColor(ContextCompat.getColor(context,R.color.color_999999_dark));
		}else{
			tv_article_time.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
			tv_article_title_pre.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
			tv_article_content.setTextColor(ContextCompat.getColor(context,R.color.color_222222));
		}

		flowLayout = (FlowLayout) scrollView.findViewById(R.id.flow_layout);
		ArticleViews.addTopics(context, shareData.subjects, flowLayout);

		LinearLayout ll_roll_stocks;
		StockTextLayout stockTextView1, stockTextView2;

		ll_roll_stocks = (LinearLayout) scrollView
				.findViewById(R.id.ll_roll_stocks);

		stockTextView1 = (StockTextLayout) scrollView
				.findViewById(R.id.stock_1);
		stockTextView2 = (StockTextLayout) scrollView
				.findViewById(R.id.stock_2);
		ArticleViews.fillStocks(shareData.stocks, stockTextView1,
				stockTextView2, ll_roll_stocks);

		final LinearLayout ll_roll_images = (LinearLayout) scrollView
				.findViewById(R.id.ll_roll_images);

		if (shareData.images.size() > 0) {

			ll_roll_images.setVisibility(View.VISIBLE);

			for (String imgUrl : shareData.images) {
				ImageView imageView = new ImageView(context);
		        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		        imageView.setAdjustViewBounds(true);
		        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		                LinearLayout.LayoutParams.WRAP_CONTENT);
				ImageHelper.createRequest(imageView, imgUrl)
						.build().load();
				layoutParams.bottomMargin = DensityUtils.dpToPx(context, 10f);
				imageView.setLayoutParams(layoutParams);
				ll_roll_images.addView(imageView);
			}

			ll_roll_images.getViewTreeObserver().addOnGlobalLayoutListener(
					new ShareRollLayoutListener(this, ll_roll_images));

		} else {
			ll_roll_images.setVisibility(View.GONE);
			// With no images, message 0 goes to the handler after 500 ms.
			handler.sendEmptyMessageDelayed(0, 500);
		}

	}

	public static void captureAndSave(ShareRollActivity activity, String sharePath) {
		activity.captureToFile(sharePath);
	}

	/**
	 * Renders scroll_view at the screen width in pixels, saves it to sharePath, then checks the
	 * shared file: a length above 0 marks the panel ready, and 0 counts as failure.
	 */
	public final void captureToFile(String sharePath) {
		try {
			bitmap = BitmapUtils.layoutToBitmap(
					scrollView, DensityUtils.getScreenWidth(context));
			BitmapUtils.saveJpeg(bitmap, sharePath);

			if (shareFile.length() > 0) {
				bottomView.setReady(true);
			} else {
				ViewUtils.showImageFailed(context);
				finish();
			}
		} catch (Exception e) {
			Log.d("ShareDialog", "Exception e=" + e.toString());
			ViewUtils.showImageFailed(context);
			finish();
		} catch (OutOfMemoryError e) {
			Log.d("ShareDialog", "OutOfMemoryError");
			ViewUtils.showImageFailed(context);
			finish();
		}
	}

	/**
	 * 启动卷轴界面
	 *
	 * @param context
	 * @param shareData
	 */
	public static void start(Context context,
							  ArticleExtra shareData) {
		Intent intent = new Intent(context, ShareRollActivity.class);
		intent.putExtra("share_data_bean", shareData);
		context.startActivity(intent);
	}

}
