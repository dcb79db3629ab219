/*
 * Supplies the sticky date headers for the fragment's roll list. For a position it reads the
 * Article at that index in the fragment's items and formats its creation time as "yyyy-MM-dd E" in
 * the default locale, returning either a plain title or an inflated item_header view.
 */
package app.rolling.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.article.model.Article;
import app.rolling.detail.sticky.StickyHeaders;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RollDateHeaderProvider implements StickyHeaders.StickyHeaderProvider {

    public final RollDetailFragment fragment;

    public RollDateHeaderProvider(RollDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getSectionTitle(int position) {
        // Returns null for negative positions and for the last item and beyond; with 5 items, only
        // positions 0 to 3 get a title, and the cast expects an Article at that index.
        if (RollDetailFragment.getItems(fragment).size() - 1 > position && position > -1) {
            return DateUtils.formatWith((((Article) RollDetailFragment.getItems(fragment).get(position))).getCtimeMillis(),
                    new SimpleDateFormat("yyyy-MM-dd E", Locale.getDefault()));
        } else {
            return null;
        }
    }

    @Override
    public View getSectionView(int position) {
        if (RollDetailFragment.getItems(fragment).size() - 1 > position) {
            String day = DateUtils.formatWith((((Article) RollDetailFragment.getItems(fragment).get(position))).getCtimeMillis(),
                    new SimpleDateFormat("yyyy-MM-dd E", Locale.getDefault()));
            View header = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_header, null, false);
            ((TextView) header.findViewById(R.id.title_text)).setText(day);
            return header;
        } else {
            return null;
        }
    }
}
