/*
 * Holder for the top-level PurchaseItem type that inflates holder_purchase; the item carries no
 * fields, so bind has nothing to set.
 */
package app.quote.ui;

import android.view.View;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.quote.model.PurchaseItem;

@ItemLayout(R.layout.holder_purchase)
public class PurchaseHolder extends BaseViewHolder<PurchaseItem> {

    public PurchaseHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(PurchaseItem purchaseItem, int position) {

    }
}
