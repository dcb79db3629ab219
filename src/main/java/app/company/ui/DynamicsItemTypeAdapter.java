/*
 * Maps CompanyInfo entries in CompanyDynamicsFragment's list to CompanyInfoHolder; any other
 * object gets no holder class.
 */
package app.company.ui;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.company.holder.CompanyInfoHolder;
import app.company.model.CompanyInfo;

public class DynamicsItemTypeAdapter extends BaseMultiTypeAdapter<Object> {

    public final CompanyDynamicsFragment fragment;

    public DynamicsItemTypeAdapter(CompanyDynamicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Class<? extends BaseViewHolder> resolveHolderClass(Object data, int position) {
        if (data instanceof CompanyInfo) {
            return CompanyInfoHolder.class;
        }
        return null;
    }

}
