/*
 * Shows one company record as a list row of labelled fields. The constructor finds the six views
 * once, sets their text sizes and colour resources, and attaches a single click listener. bind
 * then only writes the record's strings, so styling is not redone for each row. A click goes
 * through CompanyInfoClickListener, which reads the ticker symbol back from this holder.
 */
package app.company.holder;

import android.view.View;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.company.widgets.DynamicsView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.company.model.CompanyInfo;

@ItemLayout(R.layout.company_item_list)
public class CompanyInfoHolder extends BaseViewHolder<CompanyInfo> {
    private DynamicsView nameView;
    private TextView instTypeView;
    private DynamicsView regCityView;
    private DynamicsView updateTimeView;
    private DynamicsView financeBalanceView;
    private DynamicsView sponsorView;

    public CompanyInfoHolder(View itemView, BaseMultiTypeAdapter<Object> adapter) {
        super(itemView, adapter);
        nameView = itemView.findViewById(R.id.company_gn_name);
        instTypeView = itemView.findViewById(R.id.company_ly_mode_text);
        regCityView = itemView.findViewById(R.id.company_gn_location);
        updateTimeView = itemView.findViewById(R.id.company_gn_last_date);
        financeBalanceView = itemView.findViewById(R.id.company_gn_total);
        sponsorView = itemView.findViewById(R.id.company_gn_guarantor);

        // The name field uses a large title over small content, the reverse of the other four
        // fields, which put a small label title over a larger value.
        nameView.setTitleColor(R.color.color_666666);
        nameView.setTitleSize(17f);
        nameView.setContentColor(R.color.color_999999);
        nameView.setContentSize(11f);

        regCityView.setTitleColor(R.color.color_999999);
        regCityView.setTitleSize(11f);
        regCityView.setContentSize(13f);
        regCityView.setContentColor(R.color.color_666666);

        updateTimeView.setTitleColor(R.color.color_999999);
        updateTimeView.setTitleSize(11f);
        updateTimeView.setContentSize(13f);
        updateTimeView.setContentColor(R.color.color_666666);

        financeBalanceView.setTitleColor(R.color.color_999999);
        financeBalanceView.setTitleSize(11f);
        financeBalanceView.setContentSize(13f);
        financeBalanceView.setContentColor(R.color.color_666666);

        sponsorView.setTitleSize(11f);
        sponsorView.setTitleColor(R.color.color_999999);
        sponsorView.setContentSize(13f);
        // The sponsor value uses a red colour resource; the other three labelled values use
        // color_666666.
        sponsorView.setContentColor(R.color.red);

        // One listener per holder, made once. It fetches the item from the holder on each click,
        // so a rebind needs no new listener.
        itemView.setOnClickListener(new CompanyInfoClickListener(this));
    }

    @Override
    public void bind(CompanyInfo item, int position) {
        // The name field's title is the short name and its content is the ticker symbol, the same
        // value the click listener passes to the detail screen.
        nameView.setTitle(item.secShortName);
        nameView.setContent(item.tickerSymbol);

        instTypeView.setText(item.instType);

        regCityView.setContent(item.regCity);

        // The fixed labels for the last three fields are set on every bind. regCityView never gets
        // a title here, so it shows only its content.
        updateTimeView.setTitle("最新更新");
        updateTimeView.setContent(item.updateTime);

        financeBalanceView.setTitle("融资金额");
        financeBalanceView.setContent(item.finanBal);

        sponsorView.setTitle("保荐人");
        sponsorView.setContent(item.sponsor);
    }
}
