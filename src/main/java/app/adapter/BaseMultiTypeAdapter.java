package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter whose rows are {@link BaseViewHolder}s chosen per item by
 * {@link #resolveHolderClass}; each holder class names its layout with {@link ItemLayout}.
 */
public abstract class BaseMultiTypeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private List<T> items = new ArrayList<>();
    private final List<Class<? extends BaseViewHolder>> holderClasses = new ArrayList<>();
    private final Map<String, Object> extras = new HashMap<>();

    public BaseMultiTypeAdapter() {
    }

    public BaseMultiTypeAdapter(List<T> items) {
        setItems(items);
    }

    public abstract Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position);

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getDataSize() {
        return items.size();
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends BaseViewHolder> holderClass = resolveHolderClass(items.get(position), position);
        int type = holderClasses.indexOf(holderClass);
        if (type < 0) {
            holderClasses.add(holderClass);
            type = holderClasses.size() - 1;
        }
        return type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class<? extends BaseViewHolder> holderClass = holderClasses.get(viewType);
        ItemLayout layout = holderClass.getAnnotation(ItemLayout.class);
        if (layout == null) {
            throw new IllegalStateException(holderClass.getName() + " has no @ItemLayout");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout.value(), parent, false);
        try {
            Constructor<? extends BaseViewHolder> constructor =
                    holderClass.getConstructor(View.class, BaseMultiTypeAdapter.class);
            return constructor.newInstance(view, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + holderClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(items.get(position), position);
    }
}
