/*
 * Opens ShareSubjectActivity with the loaded SubjectInfo when the share button is tapped.
 */
package app.subject.ui;

import android.view.View;

import com.mellaren.kechuangban.social.widgets.ShareSubjectActivity;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import app.util.ViewUtils;

/**
 * 话题分享按钮的点击监听器。
 * 话题信息已加载且不是快速重复点击时，跳转到 ShareSubjectActivity。
 */
public class SubjectShareClickListener implements View.OnClickListener {

    private final SubjectDetailActivity activity;

    public SubjectShareClickListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before the first valid detail response there is nothing to share, so the tap is dropped.
        if (SubjectDetailActivity.getSubjectInfo(activity) == null) {
            return;
        }
        // Rapid repeat taps are dropped so the share screen opens only once.
        if (ViewUtils.isFastClick()) {
            return;
        }
        ShareSubjectActivity.start(activity, SubjectDetailActivity.getSubjectInfo(activity));
    }
}
