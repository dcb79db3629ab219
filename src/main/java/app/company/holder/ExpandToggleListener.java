/*
 * Toggles a process row open or shut. It flips the expanded flag on the ProcessData and redraws
 * the holder's label, arrow and second grid in place, matching what CompanyListHolder.bind draws,
 * without a rebind. Because the flag lives on the data, a later bind shows the same state.
 */
package app.company.holder;

import android.view.View;

import com.mellaren.kechuangban.R;

import app.company.model.ProcessData;

public class ExpandToggleListener implements View.OnClickListener {
    private final CompanyListHolder holder;
    private final ProcessData processData;

    public ExpandToggleListener(CompanyListHolder holder, ProcessData processData) {
        super();

        this.holder = holder;
        this.processData = processData;
    }

    @Override
    public void onClick(View view) {
        processData.expanded = !processData.expanded;
        holder.expandText.setText(processData.expanded ? "收起更多流程" : "展开更多流程");
        holder.arrowImage.setBackgroundResource(processData.expanded ? R.drawable.arrow_top : R.drawable.arrow_bottom);

        holder.otherGrid.setVisibility(processData.expanded ? View.VISIBLE : View.GONE);
    }
}
