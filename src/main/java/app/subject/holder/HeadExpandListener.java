/*
 * Click listener that switches a SubjectDetailHeadHolder's head between expanded and collapsed by
 * passing the holder and its top article layout to its toggle routine.
 */
package app.subject.holder;

import android.view.View;

public class HeadExpandListener implements View.OnClickListener {
    public final SubjectDetailHeadHolder headHolder;

    public HeadExpandListener(SubjectDetailHeadHolder holder) {
        this.headHolder = holder;
    }

    @Override
    public void onClick(View v) {
        SubjectDetailHeadHolder.invokeToggleHead(
                headHolder,SubjectDetailHeadHolder.getTopArticleLayout(headHolder));
    }
}
