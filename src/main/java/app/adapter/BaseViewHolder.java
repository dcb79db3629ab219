package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** A row of a {@link BaseMultiTypeAdapter}; subclasses have a (View, BaseMultiTypeAdapter) constructor. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final BaseMultiTypeAdapter adapter;
    private T item;

    public BaseViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    void bindData(T data, int position) {
        item = data;
        bind(data, position);
    }

    public abstract void bind(T data, int position);

    public T getItem() {
        return item;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public BaseMultiTypeAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }
}
