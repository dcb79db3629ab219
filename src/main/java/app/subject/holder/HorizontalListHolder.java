/*
 * Shows a SubjectList as a horizontally scrolling row of subject cells inside one list item. The
 * constructor sets up the nested RecyclerView with a horizontal layout manager once, and each bind
 * then supplies the subjects.
 */
package app.subject.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.adapter.SingleTypeAdapter;
import app.subject.model.Subject;
import app.subject.model.SubjectList;

import com.mellaren.kechuangban.R;

@ItemLayout(R.layout.item_progress_horizontal) public
class HorizontalListHolder extends BaseViewHolder<SubjectList> {

  public RecyclerView recyclerView;
  public SingleTypeAdapter<Subject> adapter3;

  public HorizontalListHolder(View itemView, BaseMultiTypeAdapter adapter) {
    super(itemView, adapter);

    recyclerView = (RecyclerView) itemView.findViewById(R.id.progress_recycle_view);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(layoutManager);
  }

  @Override
  public void bind(SubjectList data, int position) {
    // A fresh single-type adapter over data.subjects is made on every bind, so a recycled row
    // shows the newly bound list, each entry rendered by SubjectItemHolder.
    adapter3 = new SingleTypeAdapter<Subject>(SubjectItemHolder.class,
        data.subjects);
    recyclerView.setAdapter(adapter3);
  }
}
