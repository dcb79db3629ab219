/*
 * Reads the measured heights of a SubjectDetailHeadHolder's views, storing the content view's
 * height as the base offset and the title view's height as the scroll value. It must run after
 * layout, since measured heights are zero before measurement. Only headers that are tall enough
 * get a downward arrow and start collapsed.
 */
package app.subject.holder;

import android.util.Log;
import android.view.View;

import com.mellaren.kechuangban.R;

/**
 * 测量
 *
 */

public class HeadMeasureRunnable implements Runnable {
    public final SubjectDetailHeadHolder headHolder;

    public HeadMeasureRunnable(SubjectDetailHeadHolder holder) {
        this.headHolder = holder;
    }

    @Override
    public void run() {
        SubjectDetailHeadHolder.setBaseOffset(headHolder,SubjectDetailHeadHolder.getContentView(headHolder).getMeasuredHeight());
        SubjectDetailHeadHolder.setScrollY(headHolder,SubjectDetailHeadHolder.getTitleView(headHolder).getMeasuredHeight());
        Log.i("SubjectDetailHeadHolder", "getMeasuredHeight="
                + SubjectDetailHeadHolder.getScrollY(headHolder)
                + ",descInitHegit=" + SubjectDetailHeadHolder.getBaseOffset(headHolder));

        // Example: a title of 120 px with a minimum distance of 100 shows the arrow and collapses
        // the head; at 80 px the arrow is left as it was.
        if (SubjectDetailHeadHolder.getScrollY(headHolder) >= SubjectDetailHeadHolder.getMinDistance(headHolder)) {
            SubjectDetailHeadHolder.getImageView(headHolder).setVisibility(View.VISIBLE);
            SubjectDetailHeadHolder.getImageView(headHolder).setImageResource(R.drawable.icon_arrow_down);
            SubjectDetailHeadHolder.invokeCollapseHead(headHolder, SubjectDetailHeadHolder.getTopArticleLayout(headHolder));
        }
    }
}
