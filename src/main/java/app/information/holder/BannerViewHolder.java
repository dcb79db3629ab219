/*
 * Binds a BannerList row by passing its banner items to the BannerRelativeLayout inside the item
 * layout; the holder keeps no state of its own.
 */
package app.information.holder;

import com.mellaren.kechuangban.R;
import android.view.View;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.information.model.BannerList;

import com.mellaren.kechuangban.information.view.BannerRelativeLayout;

/**
 * Banner 条目
 */
@ItemLayout(R.layout.info_item_banner)
public class BannerViewHolder extends BaseViewHolder<BannerList> {

    public BannerViewHolder(View convertView, BaseMultiTypeAdapter adapter) {
        super(convertView, adapter);
    }

    @Override
    public void bind(BannerList data, int position) {
        BannerRelativeLayout bannerView = findView(R.id.info_banner_view);
        // No null or empty check is made here before the list is handed over.
        bannerView.setData(data.banners);
    }
}
