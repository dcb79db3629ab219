/*
 * Binds a section heading row by putting the TitleItem's text into the item layout's single title
 * view; no state or listeners are kept.
 */
package app.information.holder;

import com.mellaren.kechuangban.R;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.information.model.TitleItem;

@ItemLayout(R.layout.info_item_title)
public class TitleViewHolder extends BaseViewHolder<TitleItem> {

    public TitleViewHolder(View convertView, BaseMultiTypeAdapter adapter) {
        super(convertView, adapter);
    }

    @Override
    public void bind(TitleItem data, int position) {
        ((TextView) findView(R.id.info_section_title)).setText(data.text);
    }
}
