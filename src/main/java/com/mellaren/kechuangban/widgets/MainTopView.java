/*
 * Top navigation bar with an avatar, a title shown as either text or an image, and a search icon,
 * each wired to its own click handler. The avatar follows the login state: it is loaded whenever
 * the view is attached, then updated from EventBus login, logout and avatar-change events for as
 * long as the view stays attached.
 */
package com.mellaren.kechuangban.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.account.callback.UserSession;
import app.reserved.ChangeHeadEvent;
import app.account.event.LoginEvent;
import app.account.event.LogoutEvent;
import app.image.ImageHelper;
import app.ui.widget.MainTopNoopClick;
import app.ui.widget.MainTopSearchClick;
import app.ui.widget.MainTopUserCenterClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description ： 模块根用户导航栏
 */

public class MainTopView extends RelativeLayout {
    public int type;
    public ImageView avatarView;

    public MainTopView(Context context) {
        this(context, null);
    }

    public MainTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A click listener on the bar itself makes it clickable, so taps on empty parts of the bar
        // go to MainTopNoopClick instead of views underneath.
        setOnClickListener(new MainTopNoopClick(this));
        // Index 1 is the title text and index 0 the type, which defaults to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTopView);
        String title = typedArray.getString(1);
        type = typedArray.getInt(0, 0);
        typedArray.recycle();

        // Inflated with this view as the root, so the findViewById calls below find the bar's
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_main_top_view, this, true);
        avatarView = findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(new MainTopUserCenterClick(this));
        TextView textView = findViewById(R.id.tv_title);
        ImageView imageView = findViewById(R.id.iv_title);
        // A null or empty title hides the text and shows the title image instead.
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
        } else {
            textView.setText(title);
            textView.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
        }
        findViewById(R.id.iv_search).setOnClickListener(new MainTopSearchClick(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set on every attach because events posted while the view is detached are not received.
        if (UserSession.isLoggedIn()) {
            ImageHelper.display(avatarView, UserSession.getAvatar());
        } else {
            avatarView.setImageResource(R.drawable.navbar_personal_center);
        }
        // Paired with unregister in onDetachedFromWindow, so the view receives events only while
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static accessor for the type attribute read in the constructor.
     */
    public static int getType(MainTopView mainTopView) {
        return mainTopView.type;
    }

    /**
     * ThreadMode.MAIN delivers these handlers on the main thread, where the image view may be
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        ImageHelper.display(avatarView, UserSession.getAvatar());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        avatarView.setImageResource(R.drawable.navbar_personal_center);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHeadEvent(ChangeHeadEvent event) {
        ImageHelper.display(avatarView, UserSession.getAvatar());
    }
}
