/*
 * Shows a web page under a title bar in a swipe-back screen. open packs the title and URL into
 * intent extras, and onCreate reads them back under the same keys to fill the title and load the
 * page.
 */
package com.mellaren.kechuangban.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.account.callback.PrivacyAboutCloseListener;

public class PrivacyAboutActivity extends SwipeBackActivity {
    public static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, PrivacyAboutActivity.class);

        // The keys "title" and "url" must match the getStringExtra reads in onCreate.
        intent.putExtra("title", title);
        intent.putExtra("url", url);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.base_privacy_about_dialog);

        View closeBtn = findViewById(R.id.back_btn);
        // The close button is handled by PrivacyAboutCloseListener, which holds this activity.
        closeBtn.setOnClickListener(new PrivacyAboutCloseListener(this));

        Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");

        TextView titleView = findViewById(R.id.base_dialog_title);
        titleView.setText(title);

        WebView webView = findViewById(R.id.webview);

        WebSettings settings = webView.getSettings();
        // JavaScript is turned on before loadUrl, so scripts on the first page load run.
        settings.setJavaScriptEnabled(true);

        webView.loadUrl(url);
    }
}
