/*
 * Shows an incoming push as a centered, 300dp-wide dialog-style activity that touches outside it
 * cannot dismiss. onCreate builds the views before filling them from the intent, and onNewIntent
 * refills the same views when a later push reaches an existing instance. The schema extra is kept
 * in a field so the open-button listener, built with this activity, can read it through getSchema.
 */
package com.mellaren.kechuangban.push;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.mellaren.kechuangban.base.BaseActivity;
import com.mellaren.kechuangban.R;

import push.PushDialogCloseListener;
import push.PushDialogOpenListener;
import app.util.DensityUtils;

public class PushDialog extends BaseActivity {
	public TextView title;
	public TextView message;
	public TextView tagView;
	public String schema;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before the content view is set, which is why it
		// precedes super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_dialog);
		Window window = getWindow();
		window.setLayout(DensityUtils.dpToPx(this,300.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.CENTER);
		initViews();
		handleIntent(getIntent());
		setFinishOnTouchOutside(false);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	public final void handleIntent(Intent intent) {
		schema = intent.getStringExtra("schema");
		String msg = intent.getStringExtra("push_message");
		String t = intent.getStringExtra("push_title");
		// The tag label is shown only when the schema contains telegram_detail. Otherwise GONE
		// removes it from the layout.
		if(schema.contains("telegram_detail")){
			tagView.setText("电报");
			tagView.setVisibility(View.VISIBLE);
		}else {
			tagView.setVisibility(View.GONE);
		}
		// When the title equals either of the two fixed names, its view is hidden entirely and
		// only the message shows.
		if("科创板".equals(t) || "科创板日报".equals(t)){
			title.setVisibility(View.GONE);
		}else {
			title.setVisibility(View.VISIBLE);
			title.setText(t);
		}
		
		message.setText(msg);
	}


	public void initViews() {
		title = (TextView) findViewById(R.id.title);
		message = (TextView) findViewById(R.id.message);
		tagView = (TextView) findViewById(R.id.tag);
		findViewById(R.id.close).setOnClickListener(new PushDialogCloseListener(this));
		findViewById(R.id.open).setOnClickListener(new PushDialogOpenListener(this));
	}

	public static String getSchema(PushDialog pushDialog) {
		return pushDialog.schema;
	}

}
