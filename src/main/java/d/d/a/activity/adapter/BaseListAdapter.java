/*
 * ListView adapter base for a single row layout. getView reuses or inflates a row through
 * ViewHolder.obtain, then passes the holder, the item and the position to the subclass's bindView.
 * The holder is stored as the row view's tag and caches child views by id, so each id is looked up
 * with findViewById only once per row.
 */
package d.d.a.activity.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public int layoutId;
    public List<T> items;
    public Context context;

    public BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * The given list is stored as it is, not copied. Nothing is notified here, so callers must
     * refresh the view themselves.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(context, convertView, position, layoutId, parent);
        bindView(holder, items.get(position), position);
        return holder.getItemView();
    }

    public abstract void bindView(ViewHolder holder, T item, int position);

    public static class ViewHolder {

        public Context context;
        public int layoutId;

        public View itemView;

        public SparseArray<View> views = new SparseArray<>();

        public ViewHolder(ViewGroup parent, Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            view.setTag(this);
            itemView = view;
        }

        public static ViewHolder obtain(Context context, View convertView, int position, int layoutId, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder(parent, context, layoutId);
            } else {
                // A recycled row carries the ViewHolder that was set as its tag at inflation,
                // together with the child views already cached.
                holder = (ViewHolder) convertView.getTag();
                holder.itemView = convertView;
            }
            return holder;
        }

        public <T extends View> T findView(int viewId) {
            View view = views.get(viewId);
            // A missing view is cached as null and looked up again on the next call.
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public View getItemView() {
            return itemView;
        }
    }
}
