/*
 * Row holder for Blank items that shows the item_subject_empty_list layout and binds nothing, so
 * the row looks the same whatever position or data it receives.
 */
package app.subject.holder;

import android.view.View;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.subject.model.Blank;

@ItemLayout(R.layout.item_subject_empty_list)
public class SubjectEmptyHolder extends BaseViewHolder<Blank> {


    public SubjectEmptyHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(Blank blank, int position) {

    }

}
