/*
 * Fades the detail page header in as the list scrolls. It derives an approximate scroll offset
 * from the first visible row, stores it with setPage, and makes the follow view clickable only at
 * full opacity.
 */
package app.subject.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mellaren.kechuangban.topic.SubjectDetailActivity;

/**
 * 话题详情页滚动监听器。
 *
 * <p>根据列表的滚动距离计算头部透明度：第一个可见项已不是第一项，或滚动距离
 * 达到头部高度时为 1，否则为滚动距离与头部高度之比。
 * 只有透明度为 1 时按钮才可点击。</p>
 */
public class SubjectDetailScrollListener extends RecyclerView.OnScrollListener {

    private final SubjectDetailActivity activity;

    public SubjectDetailScrollListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int find = SubjectDetailActivity.getLayoutManager(activity).findFirstVisibleItemPosition();
        View itemView = SubjectDetailActivity.getLayoutManager(activity).findViewByPosition(find);
        if (null != itemView) {
            // The offset assumes every row is as tall as the first visible one; for example, row 2
            // with height 300 and top -50 gives 650.
            int itemHeight = itemView.getHeight();
            int top = itemView.getTop();

            // 估算的滚动距离：条目高度 × 位置 - 条目顶部偏移
            SubjectDetailActivity.setPage(activity, itemHeight * find - top);

            if (find > 0) {
                SubjectDetailActivity.applyHeaderAlpha(activity, 1.0F);
                SubjectDetailActivity.getFollowView(activity).setClickable(true);
            } else if (SubjectDetailActivity.getPage(activity) >= SubjectDetailActivity.getHeaderHeight(activity)) {
                SubjectDetailActivity.applyHeaderAlpha(activity, 1.0F);
                SubjectDetailActivity.getFollowView(activity).setClickable(true);
            } else {
                // Example: row 0 with top -120 and a header height of 400 gives 120/400, so alpha
                // is 0.3 and the follow view is not clickable.
                float alpha = (float) SubjectDetailActivity.getPage(activity) / SubjectDetailActivity.getHeaderHeight(activity);
                SubjectDetailActivity.getFollowView(activity).setClickable(false);
                SubjectDetailActivity.applyHeaderAlpha(activity, alpha);
            }
        }
    }
}
