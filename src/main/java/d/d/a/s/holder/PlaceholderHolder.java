/*
 * Row that only inflates its layout. bind draws nothing, so the view shows just what the layout
 * defines, and the String item is ignored.
 */
package d.d.a.s.holder;

import android.view.View;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import com.mellaren.kechuangban.R;

@ItemLayout(R.layout.view_holder_placeholder)
public class PlaceholderHolder extends BaseViewHolder<String> {

    public PlaceholderHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(String item, int position) {

    }
}
