/*
 * Binds a ProcessData to two grids of process stages: a main grid that is always shown and a
 * second grid that is shown only while the data's expanded flag is set. Each holder creates its
 * two list adapters once and refills them on every bind. Here the toggle row's label, arrow and
 * second-grid visibility are derived from expanded. ExpandToggleListener flips the flag and
 * updates the same three views directly, so the two places must stay in step.
 */
package app.company.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.company.widgets.CustomGridView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.company.ui.ProcessFlagAdapter;
import app.company.ui.ProcessPositionAdapter;
import app.company.model.ProcessData;

@ItemLayout(R.layout.company_item_grid)
public class CompanyListHolder extends BaseViewHolder<ProcessData> {
    private CustomGridView mainGrid;
    /**
     * These views are package-private so ExpandToggleListener can change them without a rebind.
     */
    CustomGridView otherGrid;
    private TextView countText;
    TextView expandText;
    ImageView arrowImage;
    private LinearLayout expandLayout;

    private ProcessFlagAdapter mainAdapter;


    private ProcessPositionAdapter otherAdapter;

    public CompanyListHolder(View itemView, BaseMultiTypeAdapter<Object> adapter) {
        super(itemView, adapter);

        mainGrid = itemView.findViewById(R.id.company_grid_main);
        otherGrid = itemView.findViewById(R.id.company_grid_other);

        expandLayout = itemView.findViewById(R.id.company_toggle_hide);
        arrowImage = itemView.findViewById(R.id.company_image_arrow);
        countText = itemView.findViewById(R.id.company_text_count_msg);
        expandText = itemView.findViewById(R.id.company_text_hide_msg);

        // Both adapters share one item layout but draw it differently. They are reused across
        // binds, so only their item lists change.
        mainAdapter = new ProcessFlagAdapter(getContext(), R.layout.company_item_process);
        otherAdapter = new ProcessPositionAdapter(getContext(), R.layout.company_item_process);
    }

    @Override
    public void bind(ProcessData item, int position) {

        // The adapter is set again on every bind and then notified, so the grid redraws the new
        // item's lists.
        mainAdapter.setItems(item.mainList);
        mainGrid.setAdapter(mainAdapter);
        mainAdapter.notifyDataSetChanged();

        otherAdapter.setItems(item.otherList);
        otherGrid.setAdapter(otherAdapter);

        //去掉点击时的背景
        mainGrid.setSelector(new ColorDrawable(0));
        otherGrid.setSelector(new ColorDrawable(0));

        // Visibility comes from the flag stored on the data, so a recycled or rebound row keeps
        // the state the user last chose.
        otherGrid.setVisibility(item.expanded ? View.VISIBLE : View.GONE);

        // total is inserted into the company_total_num format string from resources.
        countText.setText(String.format(this.getContext().getResources().getString(R.string.company_total_num), item.total));

        if (item.expanded) {  // 已展开
            expandText.setText("收起更多流程");
            arrowImage.setBackgroundResource(R.drawable.arrow_top);
        } else { // 未展开
            expandText.setText("展开更多流程");
            arrowImage.setBackgroundResource(R.drawable.arrow_bottom);
        }

        otherAdapter.notifyDataSetChanged();

        // A new listener is made on every bind because it captures this bind's ProcessData, whose
        // flag it flips.
        expandLayout.setOnClickListener(new ExpandToggleListener(this, item));
    }
}
