/*
 * Binds one related stock into the row's StockShadowView, which does all the drawing. The holder
 * looks that view up on each bind and passes the stock through, keeping only the item view's
 * context in a field.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.stock.widgets.StockShadowView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import stock.model.RelatedStock;

@ItemLayout(R.layout.item_shadow)
public class ShadowViewHolder extends BaseViewHolder<RelatedStock> {
    public final Context context;

    public ShadowViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        this.context = itemView.getContext();
    }

    @Override
    public void bind(RelatedStock relatedStock, int position) {
        // Looked up on every bind rather than cached in the constructor.
        StockShadowView singleView = findView(R.id.shadow_grid);
        singleView.bindStock(relatedStock);
    }
}
