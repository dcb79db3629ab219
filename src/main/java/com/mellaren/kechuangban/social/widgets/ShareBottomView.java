/*
 * Bottom panel of share choices. It inflates the share_stock_method layout into itself and
 * attaches its own click listener, each built with this view, to the WeChat, WeChat moments, QQ,
 * Weibo, system share and save-image entries. A ready flag and a ShareListener are stored here and
 * exposed through static accessors, and the share activities set the flag and install the
 * listener. The cancel button is only looked up here; its owner sets its click handling through
 * getShareCancelBtn.
 */
package com.mellaren.kechuangban.social.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.share.SharePlatform;
import app.share.listener.QqClickListener;
import app.share.listener.SaveClickListener;
import app.share.listener.SinaWbClickListener;
import app.share.listener.SystemClickListener;
import app.share.listener.WeixinCircleClickListener;
import app.share.listener.WeixinClickListener;

public class ShareBottomView extends LinearLayout {

	public boolean ready;

	public TextView shareCancelBtn;
	public Context context;
	public ShareListener listener;

	public ShareBottomView(Context context) {
		this(context, null);
	}

	public ShareBottomView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * context is stored before initViews because the inflater is built from it.
	 */
	public ShareBottomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public static boolean isReady(ShareBottomView view) {
		return view.ready;
	}

	public static ShareListener getListener(ShareBottomView view) {
		return view.listener;
	}

	public final void initViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With attachToRoot true, the returned view is this panel, so the lookups below search the
		// inflated children.
		View shareMethodView = inflater.inflate(R.layout.share_stock_method,
				this, true);
		shareCancelBtn = (TextView) shareMethodView
				.findViewById(R.id.btn_share_cancel);
		View weixinView = shareMethodView.findViewById(R.id.ll_share_wechat);
		weixinView.setOnClickListener(new WeixinClickListener(this));

		View circleView = shareMethodView
				.findViewById(R.id.ll_share_wechat_circle);
		circleView.setOnClickListener(new WeixinCircleClickListener(this));

		View qqView = shareMethodView.findViewById(R.id.ll_share_qq);
		qqView.setOnClickListener(new QqClickListener(this));

		View wbView = shareMethodView.findViewById(R.id.ll_share_wb);
		wbView.setOnClickListener(new SinaWbClickListener(this));

		View sysTemView = shareMethodView.findViewById(R.id.ll_share_system);
		sysTemView.setOnClickListener(new SystemClickListener(this));

		View saveImgView = shareMethodView.findViewById(R.id.ll_share_save_img);
		saveImgView.setOnClickListener(new SaveClickListener(this));
	}

	public TextView getShareCancelBtn() {
		return shareCancelBtn;
	}

	public void setListener(ShareListener listener) {
		this.listener = listener;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * Callback that receives the platform the user picked.
	 */
	public interface ShareListener {
		public void onShare(SharePlatform platform);
	}

}
