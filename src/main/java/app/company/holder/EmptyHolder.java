/*
 * Holder for the empty row type. It shows company_item_empty as laid out, and bind writes nothing
 * because EmptyItem has no fields.
 */
package app.company.holder;

import android.view.View;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.company.model.EmptyItem;

@ItemLayout(R.layout.company_item_empty)
public class EmptyHolder extends BaseViewHolder<EmptyItem> {
    public EmptyHolder(View itemView, BaseMultiTypeAdapter<Object> adapter) {
        super(itemView, adapter);

    }

    @Override
    public void bind(EmptyItem item, int position) {
    }
}
