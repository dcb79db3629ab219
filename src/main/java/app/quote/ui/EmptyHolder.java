/*
 * Holder for EmptyItem rows: it inflates the holder_empty layout named in ItemLayout and binds no
 * data.
 */
package app.quote.ui;

import android.view.View;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.quote.model.EmptyItem;

@ItemLayout(R.layout.holder_empty)
public class EmptyHolder extends BaseViewHolder<EmptyItem> {

    public EmptyHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
    }

    /**
     * Nothing to set, because the layout's fixed content is the whole row.
     */
    @Override
    public void bind(EmptyItem emptyItem, int position) {
    }
}
