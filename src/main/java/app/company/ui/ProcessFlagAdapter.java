/*
 * Draws one stage cell of the main process grid from the layout flags on each ProcessItem that
 * groupProcessItems sets. It hides padding cells, picks each arrow's visibility and colour, and
 * makes only stages with companies clickable.
 */
package app.company.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.company.widgets.CheckProcessView;

import d.d.a.activity.adapter.BaseListAdapter;
import app.company.model.ProcessItem;

public class ProcessFlagAdapter extends BaseListAdapter<ProcessItem> {


    public ProcessFlagAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override public void bindView(ViewHolder viewHolder, final ProcessItem item, final int position) {
        CheckProcessView flagView = viewHolder.findView(R.id.company_item_check_process);

        // A cell with no positive code and no name is padding, like the blanks that
        // groupProcessItems adds. INVISIBLE keeps its size, so the cells around it keep their
        // places.
        if (item.code <= 0 && TextUtils.isEmpty(item.codeName)) {
            flagView.setItemVisible(View.INVISIBLE);
        } else {
            flagView.setItemVisible(View.VISIBLE);
            flagView.setStatusText(item.codeName);
            flagView.setNumText(item.companyCount);

            flagView.setContentBackground(R.color.info_process_main_bg);

            // Three cases: VISIBLE shows the arrow, INVISIBLE keeps its space for leftArrowHidden
            // cells, and GONE drops the space.
            if (item.leftArrow) {
                flagView.setLeftArrowViewVisible(View.VISIBLE);
            } else if (item.leftArrowHidden ){
                flagView.setLeftArrowViewVisible(View.INVISIBLE);
            } else{
                flagView.setLeftArrowViewVisible(View.GONE);
            }

            if (item.bottomArrow) {
                flagView.setBottomArrowViewVisible(View.VISIBLE);
            } else {
                flagView.setBottomArrowViewVisible(View.INVISIBLE);
            }

            if (item.highlighted) {
                flagView.setArrowBackground(R.drawable.company_ic_arrow_highlighted);
            } else {
                flagView.setArrowBackground(R.drawable.company_ic_arrow_unhighlighted);
            }

            // A stage with zero companies is greyed and gets no click listener here; any other
            // stage opens by its code.
            if (item.companyCount == 0) {
                flagView.setStatusColor(R.color.gray_cc);
            } else {
                flagView.setClickListener(item.code);
                flagView.setStatusColor(R.color.red);
            }
        }
    }
}
