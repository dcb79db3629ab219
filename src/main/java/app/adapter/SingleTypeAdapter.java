package app.adapter;

import java.util.List;

/** A {@link BaseMultiTypeAdapter} whose rows all use one holder class. */
public class SingleTypeAdapter<T> extends BaseMultiTypeAdapter<T> {

    private final Class<? extends BaseViewHolder> holderClass;

    public SingleTypeAdapter(Class<? extends BaseViewHolder> holderClass) {
        this.holderClass = holderClass;
    }

    public SingleTypeAdapter(Class<? extends BaseViewHolder> holderClass, List<T> items) {
        super(items);
        this.holderClass = holderClass;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object item, int position) {
        return holderClass;
    }
}
