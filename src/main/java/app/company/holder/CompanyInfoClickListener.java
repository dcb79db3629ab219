/*
 * Opens the stock detail screen for a company row, using the ticker symbol of the item it gets
 * from the holder when the click happens rather than when the listener is made.
 */
package app.company.holder;

import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;

public class CompanyInfoClickListener implements View.OnClickListener {
    private final CompanyInfoHolder holder;

    public CompanyInfoClickListener(CompanyInfoHolder holder) {
        super();

        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        StockDetailActivity.start(holder.getContext(), holder.getItem().tickerSymbol);

    }
}
