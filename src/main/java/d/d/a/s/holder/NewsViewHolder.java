/*
 * Binds a search result item into title, description, tag and date views. For type -1, bind takes
 * a bracketed title out of descr and shows the tag view. For any other type, it shows title and
 * descr as given and hides the tag. Taps on the title and on the description both reach
 * dealTitleClick. That method stores the current search input in history and, when schema is not
 * blank, opens the item's schema through SchemeRouter.
 */
package d.d.a.s.holder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.rolling.binding.TitleUtils;
import app.search2.SearchHistory;
import app.util.DateUtils;
import app.util.SchemeRouter;
import app.util.StringUtils;
import app.util.ViewUtils;
import d.d.a.s.model.SearchResponse;
import com.mellaren.kechuangban.R;

@ItemLayout(R.layout.view_holder_point)
public class NewsViewHolder extends BaseViewHolder<SearchResponse.SearchItem> {
    public TextView titleView;
    public TextView descView;
    public TextView tagView;
    public TextView dateView;

    public NewsViewHolder(View itemView, final BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        titleView = itemView.findViewById(R.id.text_item_title);
        descView = itemView.findViewById(R.id.text_item_desc);
        tagView = itemView.findViewById(R.id.text_item_tag);
        dateView = itemView.findViewById(R.id.text_item_date);


        // Title and description listeners both end in onTitleClick, so tapping either does the
        // same thing.
        titleView.setOnClickListener(new TitleClickListener(this));
        descView.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * The history entry is the search box input, not the item title. Routing happens only for a
     * non-blank schema, so an item with the default empty schema just updates history.
     */
    public final void dealTitleClick() {
        Log.d("SearchHistoryHolder", "dealTitleClick SearchHistoryDataUtlis.getSaveSearchInputContent="
                + SearchHistory.loadInput());
        SearchHistory.addKeyword(SearchHistory.loadInput());
        if (StringUtils.isNotBlank(getItem().schema)) {
            SchemeRouter.handleSchemeSimple(getItem().schema, getContext());
        }
    }

    public static void onTitleClick(NewsViewHolder holder){
        holder.dealTitleClick();
    }

    @Override
    public void bind(SearchResponse.SearchItem item, int position) {
        // For type -1 the heading is built from descr with a time prefix; item.title is not used.
        if (item.type == -1) {
            String title = TitleUtils.extractBracketTitle(item.descr);
            ViewUtils.setBold(titleView);
            // No bracketed title was found, so the time and the whole descr go on the title line
            // and the description view is hidden. time is treated as seconds and scaled by 1000 to
            // milliseconds before hour:minute formatting.
            if (StringUtils.isBlank(title)) {
                descView.setVisibility(View.GONE);
                ViewUtils.setRichText(DateUtils.formatHourMinute(item.time * 1000) + " " + item.descr, titleView);
            } else {
                // A bracketed title was found: the time and that title go on the title line, and
                // descr without its bracket prefix goes below.
                descView.setVisibility(View.VISIBLE);
                ViewUtils.setRichText(DateUtils.formatHourMinute(item.time * 1000) + " " + title, titleView);
                ViewUtils.setRichText(TitleUtils.stripBracketPrefix(item.descr), descView);
            }
            tagView.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setBold(titleView);
            ViewUtils.setRichText(item.title, titleView);
            descView.setVisibility(View.VISIBLE);
            ViewUtils.setRichText(item.descr, descView);

            tagView.setVisibility(View.GONE);
        }

        // Both item types use the same seconds-to-milliseconds scaling for the date line.
        String formattedDate = DateUtils.formatWeekdayDate(item.time * 1000);
        dateView.setText(formattedDate);
    }
}
