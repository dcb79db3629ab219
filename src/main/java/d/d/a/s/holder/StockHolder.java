/*
 * Binds a stock search hit: the name as rich text, the code taken from descr as plain upper-cased
 * text, a price, and a change badge. status picks the badge. s or S shows a suspended label; u or
 * U shows companyStatus with no price. Any other value shows the percent change, coloured by its
 * sign. Each branch picks a colour resource id, which is resolved once at the end. A row tap goes
 * to StockClickListener.
 */
package d.d.a.s.holder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.search2.HtmlFormatter;
import app.util.StringUtils;
import app.util.ViewUtils;
import d.d.a.s.model.SearchResponse;
import com.mellaren.kechuangban.R;

@ItemLayout(R.layout.view_holder_tag)
public class StockHolder extends BaseViewHolder<SearchResponse.SearchItem> {
    public TextView nameView;
    public TextView codeView;
    public TextView changeView;
    public TextView priceView;

    public StockHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        nameView = itemView.findViewById(R.id.text_tag_title);
        codeView = itemView.findViewById(R.id.text_tag_code);
        changeView = itemView.findViewById(R.id.text_tag_ratio);
        priceView = itemView.findViewById(R.id.text_tag_price);

        itemView.setOnClickListener(new StockClickListener(this));
    }

    @Override
    public void bind(SearchResponse.SearchItem item, int position) {
        ViewUtils.setRichText(item.title, nameView);
        // Converting through HtmlFormatter and toString removes markup before upper-casing, e.g.
        // "<em>ab</em>12" shows as "AB12".
        codeView.setText(HtmlFormatter.toSpanned(item.descr).toString().toUpperCase());

        int color;

        // status defaults to an empty string in SearchResponse, so when the JSON field is absent,
        // the code falls through to the price-change branch.
        String status = item.status;
        if (status.equals("s") || status.equals("S")) { // 停牌
            ViewUtils.setTextOrHide(ViewUtils.formatPrice(item.last), priceView);

            changeView.setBackgroundResource(R.drawable.bg_tag_selected);
            changeView.setText("停牌");

            color = R.color.stock_text;
        } else if (status.equals("u") || status.equals("U")) {

            // Price is cleared, and the badge is emptied when there is no company status, so a
            // recycled row does not keep the previous stock's text.
            priceView.setText("");
            if (StringUtils.isNotBlank(item.companyStatus)) {
                changeView.setText(item.companyStatus);
            } else {
                changeView.setText("");
            }
            changeView.setBackgroundResource(R.color.stock_tag_background);

            color = R.color.background_transparent_times;
        } else {
            if (item.raise > 0) { // 上涨
                color = R.color.red;

                // Positive values get an explicit plus, e.g. raise 1.5 gives "+" +
                // formatPrice(1.5) + "%". Zero and negative values get no added sign.
                changeView.setText("+" + ViewUtils.formatPrice(item.raise) + "%");
            } else if (item.raise == 0) { // 平
                color = R.color.stock_black;

                changeView.setText(ViewUtils.formatPrice(item.raise) + "%");
            } else { // 下跌
                color = R.color.background_green;

                changeView.setText(ViewUtils.formatPrice(item.raise) + "%");
            }
            ViewUtils.setTextOrHide(ViewUtils.formatPrice(item.last), priceView);

            changeView.setBackgroundResource(R.color.stock_tag_background);
        }
        // Each branch must assign color before this single lookup against the holder's context.
        changeView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

}
