/*
 * Renders the top row of the market page from a whole MarketQuote: a nested horizontal list of
 * index cards, a web page, a scrolling ticker of today's purchasable issues, and a block section
 * that shows either a title or up to three stocks. bind passes the index list to a
 * SingleTypeAdapter of IndexCardHolder, loads the web page on the first bind only, and then calls
 * bindPurchase and bindBlock. Both of those read the holder's current item through getItem()
 * rather than taking a parameter. A click on the first-index area goes to IndexClickListener, and
 * a click on the first block stock goes to StockClickListener.
 */
package app.quote.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.stock.widgets.ScrollTextLayout;
import com.mellaren.kechuangban.stock.widgets.StockTextLayout;
import com.tencent.smtt.sdk.WebView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.adapter.SingleTypeAdapter;
import app.config.AppConfig;
import app.quote.model.MarketQuote;
import app.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ItemLayout(R.layout.holder_market_header)
public class MarketHeaderHolder extends BaseViewHolder<MarketQuote> {

    public ScrollTextLayout scrollText;
    public WebView webView;

    public TextView timeView;
    public TextView briefView;
    public TextView titleView;
    public TextView firstStockView;

    public StockTextLayout stockLayout1;
    public StockTextLayout stockLayout2;


    /**
     * A per-holder flag: once it is set, later binds, including binds with new data, leave the web
     * view's page as it is.
     */
    public boolean loaded;
    /**
     * Owns the nested index list, and replacing its items on each bind refreshes the cards.
     */
    public SingleTypeAdapter<MarketQuote.IndexQuote> adapter2;
    /**
     * A single formatter shared by all holders; it formats in the device's default time zone and
     * shows only hours and minutes.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public MarketHeaderHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        // The nested list is wired once per holder, so a later bind only swaps its items.
        RecyclerView recyclerView = (RecyclerView) findView(R.id.quote_index_list);
        adapter2 = new SingleTypeAdapter<>(IndexCardHolder.class);
        recyclerView.setAdapter(adapter2);

        scrollText = (ScrollTextLayout) findView(R.id.scroll_text_tip);

        webView = (WebView) findView(R.id.webView);
        // JavaScript is switched on here, before bind's first loadUrl, so the page's scripts run
        // from the start.
        webView.getSettings().setJavaScriptEnabled(true);

        timeView = (TextView) findView(R.id.txt_block_time);
        briefView = (TextView) findView(R.id.txt_block_brief);

        titleView = (TextView) findView(R.id.txt_block_title);
        firstStockView = (TextView) findView(R.id.txt_first_stock);


        stockLayout1 = (StockTextLayout) findView(R.id.stock_text_layout1);
        stockLayout2 = (StockTextLayout) findView(R.id.stock_text_layout2);

        findView(R.id.first_index_layout).setOnClickListener(new IndexClickListener(this));
    }

    @Override
    public void bind(MarketQuote marketQuote, int position) {

        // 绑定指数
        adapter2.setItems(marketQuote.indexQuotes);


        // 网页只加载一次
        if (!loaded) {
            webView.loadUrl(AppConfig.marketEventUrl);
            loaded = true;
        }

        // 绑定新股
        bindPurchase();

        // 绑定行业
        bindBlock();
    }


    public final void bindPurchase() {
        // Pulls the purchase list from getItem() rather than from a parameter.
        List<MarketQuote.PurchaseItem> purchaseList = ((MarketQuote) getItem()).purchaseToday;

        // A raw List because it mixes a plain String, in the empty case, with SpannableString
        // entries.
        List textList = new ArrayList();

        // A null or empty list yields one fixed placeholder line, so the ticker never receives an
        // empty list.
        if (CollectionUtils.isNullOrEmpty(purchaseList)) {
            textList.add("今日暂无新股可申购");
        } else {
            for (MarketQuote.PurchaseItem item : purchaseList) {
                StringBuilder sb = new StringBuilder();
                sb.append("今日 ")
                        .append(item.name)
                        .append(" 可申购");

                // Each issue becomes its own ticker entry: a three-character prefix, the name, and
                // then a four-character suffix.
                SpannableString spannableString = new SpannableString(sb);

                //style
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                        getContext().getResources().getColor(R.color.c_red));
                // The span runs from index 3 to length − 3, so it colours the name and the space
                // after it; e.g. a 4-character name gives length 11 and the span [3, 8), which
                // covers indices 3 to 7.
                spannableString.setSpan(colorSpan, 3,
                        sb.length() - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                textList.add(spannableString);
            }
        }

        scrollText.setList(textList);
    }

    public final void bindBlock() {
        // ctime is scaled by 1000 in long arithmetic to make milliseconds for the Date, which is
        // then shown as HH:mm.
        MarketQuote.BlockInfo blockInfo = ((MarketQuote) getItem()).blockInfo;
        // Only an explicit JSON null reaches this branch, because an absent key keeps the default
        // empty BlockInfo.
        if (blockInfo == null) {
            return;
        }
        // 绑定时间
        timeView.setText(timeFormat.format(new Date(blockInfo.ctime * 1000)));
        // 绑定简介
        briefView.setText(blockInfo.brief);
        // 绑定标题
        List<MarketQuote.BlockInfo.BlockStock> stockList = blockInfo.stockList;
        // With no stocks, the title text is shown and the first-stock view and both extra layouts
        // are hidden, so a recycled holder keeps no old stocks.
        if (CollectionUtils.isNullOrEmpty(stockList)) {
            titleView.setText(blockInfo.title);
            titleView.setVisibility(View.VISIBLE);
            firstStockView.setVisibility(View.GONE);

            stockLayout1.setVisibility(View.GONE);
            stockLayout2.setVisibility(View.GONE);

        } else {

            // With stocks, the title is hidden and the first stock takes its place.
            titleView.setVisibility(View.GONE);
            firstStockView.setVisibility(View.VISIBLE);
            // 绑定第一只股票的信息
            MarketQuote.BlockInfo.BlockStock firstStock = stockList.get(0);
            // A new listener bound to this exact stock on every bind, so a tap follows the current
            // data.
            firstStockView.setOnClickListener(new StockClickListener(this, firstStock));

            Context context = getContext();

            // Only status L, in any case, shows a coloured percentage; any other status, null
            // included, shows the name with '--' in the unknown colour.
            if ("L".equalsIgnoreCase(firstStock.status)) {
                // The sign picks red, green or the default colour, and zero prints a literal
                // '0.00%'; e.g. riseRange -1.5 gives 'name -1.50%' in green.
                if (firstStock.riseRange > 0) {
                    firstStockView.setTextColor(context.getResources().getColor(R.color.c_red));

                    firstStockView.setText(firstStock.name + " " + String.format("%+.2f%%", firstStock.riseRange));
                } else if (firstStock.riseRange < 0) {
                    firstStockView.setTextColor(context.getResources().getColor(R.color.c_green));
                    firstStockView.setText(firstStock.name + " " + String.format("%+.2f%%", firstStock.riseRange));

                } else {
                    firstStockView.setTextColor(context.getResources().getColor(R.color.c_default));
                    firstStockView.setText(firstStock.name + " 0.00%");

                }
            } else {
                firstStockView.setTextColor(context.getResources().getColor(R.color.c_unknow));
                firstStockView.setText(firstStock.name + " --");
            }

            //绑定第二只及之后的股票
            if (stockList.size() == 1) {
                //不绑定
                stockLayout1.setVisibility(View.GONE);
                // Both layouts are hidden explicitly rather than just left unbound, so a recycled
                // holder drops stocks it showed earlier.
                stockLayout2.setVisibility(View.GONE);

            } else if (stockList.size() == 2) {
                //只绑定一只
                stockLayout1.setVisibility(View.VISIBLE);
                stockLayout2.setVisibility(View.GONE);

                // With exactly two stocks, the second fills layout 1 and layout 2 stays hidden.
                bindStock(stockList.get(1), stockLayout1);
            } else {
                //绑定2只
                stockLayout1.setVisibility(View.VISIBLE);
                stockLayout2.setVisibility(View.VISIBLE);

                // Three or more stocks fill both layouts with items 1 and 2, and later items are
                // not shown; e.g. a list of five shows only the first three.
                bindStock(stockList.get(1), stockLayout1);
                bindStock(stockList.get(2), stockLayout2);

            }
        }
    }

    public final void bindStock(MarketQuote.BlockInfo.BlockStock blockStock, StockTextLayout layout) {
        // Passes the stock's own fields through, and the last argument is always null here.
        layout.bind(blockStock.stockId, blockStock.name,
                blockStock.riseRange, blockStock.schema, blockStock.status, null);
    }


}
