/*
 * Opens StockDetailActivity for the stock linked to the subject.
 */
package app.subject.ui;

import android.view.View;

import com.mellaren.kechuangban.stock.StockDetailActivity;
import com.mellaren.kechuangban.topic.SubjectDetailActivity;

/**
 * 话题详情页股票按钮的点击监听器。
 * 点击后带上话题关联的股票跳转到股票详情页 StockDetailActivity。
 */
public class SubjectStockClickListener implements View.OnClickListener {

    private final SubjectDetailActivity activity;

    public SubjectStockClickListener(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getSubjectName holds the stock code that SubjectDetailCallback stored; this entry is
        // visible only when that code is non-blank.
        StockDetailActivity.start(activity, SubjectDetailActivity.getSubjectName(activity));
    }
}
