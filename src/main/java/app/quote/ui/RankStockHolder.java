/*
 * Draws one ranking row: name, symbol, price, a coloured percentage change, and an icon that
 * appears only when the stock has shadow stocks. A tap goes to RankStockClickListener, which reads
 * the current item. The group helpers check neighbouring adapter items to tell whether this row
 * starts or ends a run of ranking entries. isExpanded reads a shared adapter extra.
 */
package app.quote.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.quote.model.MarketQuote;
import app.util.CollectionUtils;
import app.util.ViewUtils;

@ItemLayout(R.layout.holder_rank_stock)
public class RankStockHolder extends BaseViewHolder<MarketQuote.RankStock> {

    public TextView nameView;
    public TextView symbolView;

    public TextView changeView;
    public TextView lastView;

    public View stockListView;


    public RankStockHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);

        itemView.setOnClickListener(new RankStockClickListener(this));

        nameView = (TextView) findView(R.id.txt_rank_stock_name);

        stockListView = findView(R.id.image_shadow_stocks);

        symbolView = (TextView) findView(R.id.txt_rank_stock_symbol);

        lastView = (TextView) findView(R.id.txt_rank_stock_last);
        changeView = (TextView) findView(R.id.txt_rank_stock_change);


    }

    /**
     * True at position 0, or when the previous item is neither a RankStock nor a ShadowStock; a
     * ranking row that follows another row's shadow stocks therefore continues the group.
     */
    public boolean isFirstInGroup() {
        if (getPosition() == 0) {
            return true;
        }
        Object item = getAdapter().getItem(getPosition() - 1);
        return !(item instanceof MarketQuote.RankStock)
                && !(item instanceof MarketQuote.RankStock.ShadowStock);
    }

    /**
     * True only for the last item of the adapter's whole data, not for the end of each ranking
     * list.
     */
    public boolean isLastInGroup() {
        return getPosition() == getAdapter().getDataSize() - 1;
    }

    /**
     * Requires a boolean extra stored under isExpand, because the unboxing cast throws when that
     * extra is absent.
     */
    public boolean isExpanded(){
        return ((boolean) getAdapter().getExtra("isExpand"));
    }


    @Override
    public void bind(MarketQuote.RankStock rankStock, int position) {
        nameView.setText(rankStock.name);
        // The icon shows only for a non-null, non-empty list, and both branches set the visibility
        // so a recycled row never keeps the old state.
        if (CollectionUtils.isNullOrEmpty(rankStock.shadowStocks)) {
            stockListView.setVisibility(View.GONE);
        } else {
            stockListView.setVisibility(View.VISIBLE);

        }

        symbolView.setText(rankStock.symbol);
        lastView.setText(ViewUtils.formatPrice(rankStock.last));

        Context context = getContext();
        int color;
        // E.g. change 2.5 gives '+2.50%' in red, -0.3 gives '-0.30%' in green, and exactly 0 gives
        // '0.00%' in the default colour.
        if (rankStock.change > 0) {
            color = context.getResources().getColor(R.color.c_red);
            changeView.setText(String.format("%+.2f%%", rankStock.change));
            changeView.setTextColor(color);
        } else if (rankStock.change < 0) {
            color = context.getResources().getColor(R.color.c_green);
            changeView.setText(String.format("%+.2f%%", rankStock.change));
            changeView.setTextColor(color);
        } else {
            color = context.getResources().getColor(R.color.c_default);
            changeView.setText("0.00%");
            changeView.setTextColor(color);
        }
    }
}
