/*
 * Base for the app's activities that sets up the status bar and navigation bar during onCreate. It
 * also lets subclasses opt into a slide animation when they close.
 */
package com.mellaren.kechuangban.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.mellaren.kechuangban.LaunchActivity;
import com.mellaren.kechuangban.R;

import app.stats.NavBarColorListener;
import app.util.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity{
    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow finish() to affect this exit; it stays off
        // unless a subclass overrides isExitAnimationEnabled.
        if (isExitAnimationEnabled()) overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparentStatusBar(this);
        // When dark status bar icons cannot be applied, a fixed status bar color is set instead.
        if (!StatusBarHelper.setDarkIcon(this, true))
            StatusBarHelper.setStatusBarColor2(this, 1426063360);
        View contentView = this.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            final ViewGroup rootView = (ViewGroup) contentView;
            (rootView).getViewTreeObserver().addOnWindowAttachListener(new NavBarColorListener(this,rootView));
        }
        // Every activity except LaunchActivity gets a white navigation bar.
        if(!(this instanceof LaunchActivity))
            getWindow().setNavigationBarColor(Color.WHITE);
    }
    /**
     * Plays the exit slide for the given activity whatever isExitAnimationEnabled returns.
     */
    public void finishWithTransition(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }
    public boolean isExitAnimationEnabled() {
        return false;
    }

}
