/*
 * Holder for the divider layout. It takes a string item but binds nothing, so each such row shows
 * the layout as inflated.
 */
package app.article.listener;

import android.view.View;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;

@ItemLayout(R.layout.divider_main)
public class StringItemHolder extends BaseViewHolder<String> {

    public StringItemHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);

    }

    @Override
    public void bind(String data, int position) {

    }
}
