/*
 * Row holder for String items using item_subject_text_list. bind ignores both the string and the
 * position, so the row shows only its layout's fixed content.
 */
package app.subject.holder;

import android.view.View;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;

@ItemLayout(R.layout.item_subject_text_list)
public class TextHolder extends BaseViewHolder<String> {


    public TextHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);

    }

    @Override
    public void bind(String s, int index) {

    }
}
