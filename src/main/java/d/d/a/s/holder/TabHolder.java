/*
 * Footer row for a result category. It shows a see-all label with the result count and, on tap,
 * opens the full list through TabClickListener.
 */
package d.d.a.s.holder;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import d.d.a.s.model.SearchTab;
import com.mellaren.kechuangban.R;

@ItemLayout(R.layout.view_holder_tab)
public class TabHolder extends BaseViewHolder<SearchTab> {
    public TextView countView;

    public TabHolder(View itemView, final BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        // The cast requires the layout's root view to be the TextView itself.
        countView = (TextView) itemView;
        itemView.setOnClickListener(new TabClickListener(this));
    }

    @Override
    public void bind(SearchTab item, int position) {
        String title = item.tabName;
        String text = "";
        // The wording depends on the tab name; any name other than the three checked gets the news
        // wording. For example, count 12 on the stock tab reads "查看全部 12 个股票".
        if (title.equals("股票")) {
            text = "查看全部 " + item.count + " 个股票";
        } else if (title.equals("话题")) {
            text = "查看全部 " + item.count + " 个话题";
        } else if (title.equals("电报")) {
            text = "查看全部 " + item.count + " 篇相关电报";
        } else {
            text = "查看全部 " + item.count + " 篇相关资讯";
        }

        countView.setText(text);
    }
}
