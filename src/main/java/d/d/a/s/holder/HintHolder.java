/*
 * Category header row for search results: shows the tab name, and shows its divider only when the
 * tab is marked expanded.
 */
package d.d.a.s.holder;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import d.d.a.s.model.SearchTab;
import com.mellaren.kechuangban.R;

@ItemLayout(R.layout.view_holder_hint)
public class HintHolder extends BaseViewHolder<SearchTab> {
    public View dividerView;
    public TextView textView;

    public HintHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        dividerView = itemView.findViewById(R.id.divider_category);
        textView = itemView.findViewById(R.id.text_category);
    }

    @Override
    public void bind(SearchTab item, int position) {
        // Both branches set visibility because holders are recycled. GONE, rather than INVISIBLE,
        // also drops the divider's space when the tab is collapsed.
        if (item.expanded) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
        textView.setText(item.tabName);
    }
}
