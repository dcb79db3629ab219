/*
 * Draws one shadow stock listed under a ranking entry, showing its name, a coloured percentage
 * change and the relation description. Its layout reuses the ranking row's view ids for name and
 * change. Its group helpers check neighbouring adapter items to find where a run of shadow stocks
 * starts and ends.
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

@ItemLayout(R.layout.holder_shadow_stock)
public class ShadowStockHolder extends BaseViewHolder<MarketQuote.RankStock.ShadowStock> {

    public TextView nameView;
    public TextView changeView;
    public TextView relDescView;

    public ShadowStockHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);

        nameView = (TextView) findView(R.id.txt_rank_stock_name);
        changeView = (TextView) findView(R.id.txt_rank_stock_change);
        relDescView = (TextView) findView(R.id.txt_shadow_stock_reldesc);
    }

    /**
     * True at position 0, or when the previous item is not a ShadowStock, so the first shadow
     * stock after its RankStock starts a group.
     */
    public boolean isFirstInGroup() {
        if (getPosition() == 0){
            return  true;
        }
        return !(getAdapter().getItem(getPosition() - 1) instanceof MarketQuote.RankStock.ShadowStock);
    }

    /**
     * Compares with the last index of the adapter's whole data, so only the final item overall
     * counts as last.
     */
    public boolean isLastInGroup() {
        return getPosition() == getAdapter().getDataSize() - 1;
    }

    @Override
    public void bind(MarketQuote.RankStock.ShadowStock stock, int position) {
        nameView.setText(stock.name);

        Context context = getContext();
        int color;
        // Uses the same colour rule as ranking rows: the sign of change picks red or green, and
        // zero prints '0.00%' with no sign.
        if (stock.change > 0) {
            color = context.getResources().getColor(R.color.c_red);
            changeView.setText(String.format("%+.2f%%", stock.change));
            changeView.setTextColor(color);
        } else if (stock.change < 0) {
            color = context.getResources().getColor(R.color.c_green);
            changeView.setText(String.format("%+.2f%%", stock.change));
            changeView.setTextColor(color);
        } else {
            color = context.getResources().getColor(R.color.c_default);
            changeView.setText("0.00%");
            changeView.setTextColor(color);
        }

        relDescView.setText(stock.relDesc);
    }
}
