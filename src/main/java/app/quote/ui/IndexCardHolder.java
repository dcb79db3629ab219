/*
 * Draws one index card in the horizontal list nested inside MarketHeaderHolder, showing name,
 * price and change coloured by direction. Each card is sized to a third of the usable screen
 * width. Taps go to IndexCardClickListener, which reads the card's current item.
 */
package app.quote.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.ClsReviewApplication;
import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.quote.model.MarketQuote;
import app.util.DensityUtils;

@ItemLayout(R.layout.holder_index_card)
public class IndexCardHolder extends BaseViewHolder<MarketQuote.IndexQuote> {

    // 每屏显示三张卡片
    public static int cardWidth = (DensityUtils.getScreenWidth(ClsReviewApplication.getInstance())
            - DensityUtils.dp2px(ClsReviewApplication.getInstance(),20.0F)) / 3;


    public TextView nameView;
    public TextView priceView;
    public TextView changeView;



    public IndexCardHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);

        // cardWidth is computed once, when the class is loaded, as (screen width − 20dp) / 3 with
        // integer division; e.g. a 1080px screen at density 3 gives (1080 − 60) / 3 = 340px.
        itemView.getLayoutParams().width = cardWidth;
        itemView.setOnClickListener(new IndexCardClickListener(this));

        nameView = (TextView) findView(R.id.txt_index_name);
        priceView = (TextView) findView(R.id.txt_index_price);
        changeView = (TextView) findView(R.id.txt_index_change);
    }

    @Override
    public void bind(MarketQuote.IndexQuote indexQuote,int position) {
        nameView.setText(indexQuote.name);

        Context context = getContext();
        int color;
        // Only the sign of change picks the colour, and diff just rides along; e.g. diff 12.3 and
        // change 0.4 give '+12.30 +0.40%' in red.
        if (indexQuote.change > 0) {
            color = context.getResources().getColor(R.color.c_red);
            changeView.setText(String.format("%+.2f %+.2f%%",indexQuote.diff, indexQuote.change));
        } else if (indexQuote.change < 0) {
            color = context.getResources().getColor(R.color.c_green);
            changeView.setText(String.format("%+.2f %+.2f%%",indexQuote.diff, indexQuote.change));

        } else {
            // A zero change drops the + flag, so the text reads '0.00 0.00%' when diff is also
            // zero.
            color = context.getResources().getColor(R.color.c_default);
            changeView.setText(String.format("%.2f %.2f%%",indexQuote.diff, indexQuote.change));
        }

        // The price always shows two decimals, e.g. last 3050.5 gives '3050.50', in the same
        // colour as the change.
        priceView.setText(String.format("%.2f", indexQuote.last));

        priceView.setTextColor(color);
        changeView.setTextColor(color);
    }
}
