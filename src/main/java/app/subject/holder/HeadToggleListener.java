/*
 * Click listener that flips a SubjectDetailHeadHolder's head between expanded and collapsed by
 * handing the holder and its top article layout to the toggle routine.
 */
package app.subject.holder;

import android.view.View;

public class HeadToggleListener implements View.OnClickListener {
    public final SubjectDetailHeadHolder headHolder;

    public HeadToggleListener(SubjectDetailHeadHolder holder) {
        this.headHolder = holder;
    }

    @Override
    public void onClick(View v) {
        SubjectDetailHeadHolder.invokeToggleHead(
                headHolder,SubjectDetailHeadHolder.getTopArticleLayout(headHolder));
    }
}
