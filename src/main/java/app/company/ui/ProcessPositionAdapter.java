/*
 * Draws one stage cell of the secondary grid. Unlike ProcessFlagAdapter, it ignores the item's
 * layout flags and never hides padding cells. It always uses the highlighted arrow image, no
 * visible arrows and the secondary background.
 */
package app.company.ui;

import android.content.Context;
import android.view.View;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.company.widgets.CheckProcessView;

import d.d.a.activity.adapter.BaseListAdapter;
import app.company.model.ProcessItem;

public class ProcessPositionAdapter extends BaseListAdapter<ProcessItem> {


    public ProcessPositionAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override public void bindView(ViewHolder viewHolder, final ProcessItem item, final int position) {
        CheckProcessView flagView = viewHolder.findView(R.id.company_item_check_process);

        flagView.setStatusText(item.codeName);
        flagView.setNumText(item.companyCount);
        flagView.setArrowBackground(R.drawable.company_ic_arrow_highlighted);

        // Cells at positions 0, 3, 6 and so on get GONE; all others get INVISIBLE, which keeps the
        // left-arrow space.
        if (position % 3 == 0) {
            flagView.setLeftArrowViewVisible(View.GONE);
        } else {
            flagView.setLeftArrowViewVisible(View.INVISIBLE);
        }

        flagView.setBottomArrowViewVisible(View.INVISIBLE);
        flagView.setContentBackground(R.color.info_process_other_bg);

        // Zero-count stages are coloured color_999999 and get no click listener; others open by
        // code and are coloured red.
        if (item.companyCount == 0) {
            flagView.setStatusColor(R.color.color_999999);
        } else {
            flagView.setClickListener(item.code);
            flagView.setStatusColor(R.color.red);
        }
    }
}
