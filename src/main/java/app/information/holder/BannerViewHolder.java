package app.information.holder;

import android.view.View;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.information.model.BannerList;

import com.mellaren.kechuangban.information.view.BannerRelativeLayout;

/**
 * Banner 条目
 */
@ItemLayout(2131492977)
public class BannerViewHolder extends BaseViewHolder<BannerList> {

    public BannerViewHolder(View convertView, BaseMultiTypeAdapter adapter) {
        super(convertView, adapter);
    }

    @Override
    public void bind(BannerList data, int position) {
        // The list reference goes straight to the view; a null banners list is not checked here.
        BannerRelativeLayout bannerView = findView(2131296921);
        bannerView.setData(data.banners);
    }
}
