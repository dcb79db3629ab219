/*
 * Closes the subject detail activity with its transition on tap, ignoring taps that
 * ViewUtils.isFastClick reports as too quick.
 */
package app.subject.ui;

import android.view.View;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

import app.util.ViewUtils;

/**
 * 话题详情页按钮的点击监听器。
 * 不是快速重复点击时调用 finishWithTransition。
 */
public class SubjectLoginClickListener implements View.OnClickListener {

    private final SubjectDetailActivity activity;

    public SubjectLoginClickListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        activity.finishWithTransition(activity);
    }
}
