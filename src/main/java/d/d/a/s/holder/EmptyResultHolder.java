/*
 * Row shown when a search finds nothing. It fills a fixed no-result message and a search
 * placeholder icon, and ignores the bound String, so every bind looks the same.
 */
package d.d.a.s.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import com.mellaren.kechuangban.R;

@ItemLayout(R.layout.view_holder_empty)
public class EmptyResultHolder extends BaseViewHolder<String> {
    public TextView emptyText;
    public ImageView emptyIcon;
    public EmptyResultHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        emptyText = itemView.findViewById(R.id.text_empty);
        emptyIcon = itemView.findViewById(R.id.icon_empty);
    }

    @Override
    public void bind(String item, int position) {
        // Fixed Chinese message saying no related results were found.
        emptyText.setText("没有找到相关结果");
        emptyIcon.setImageResource(R.drawable.ic_search_placeholder);
    }
}
