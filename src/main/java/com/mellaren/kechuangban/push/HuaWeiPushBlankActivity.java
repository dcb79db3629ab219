/*
 * Relays a Huawei notification tap by turning the launching intent into a URI and parsing a scheme
 * from it. A non-empty scheme is routed with the notification flag set.
 */
package com.mellaren.kechuangban.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mellaren.kechuangban.base.BaseActivity;

import app.config.AppConstants;
import push.PushTokenStore;
import app.util.SchemeRouter;

public class HuaWeiPushBlankActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//华为跳转协议内容
		String scheme = PushTokenStore.parseSchema(getIntent().toUri(Intent.URI_INTENT_SCHEME));
		Bundle bundle = new Bundle();
		bundle.putBoolean(AppConstants.notificationKey,true);
		if (!TextUtils.isEmpty(scheme)){
			SchemeRouter.handleScheme(scheme,this,bundle);
		}
		// Finishes whether or not a scheme was found, so this activity never stays open.
		finish();
	}
}
