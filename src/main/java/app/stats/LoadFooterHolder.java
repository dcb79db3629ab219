/*
 * Footer row whose bound Integer selects its state. 0 hides the spinner and clears the text, and 1
 * shows the spinner with a loading text. 2 says there is no more data, and 3 says loading failed.
 */
package app.stats;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import com.mellaren.kechuangban.R;

@ItemLayout(R.layout.item_load_footer)
public class LoadFooterHolder extends BaseViewHolder<Integer> {

    public ProgressBar progressBar;
    public TextView footerText;

    protected LoadFooterHolder() {
        super(null, null);
    }

    @Override
    public void bind(Integer data, int position) {
        // Any other value leaves the views as they were last bound.
        switch (data) {
            case 0:
                progressBar.setVisibility(View.GONE);
                footerText.setText(null);
                break;
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                footerText.setText("加载中...");
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                footerText.setText("没有更多数据");
                break;
            case 3:
                progressBar.setVisibility(View.GONE);
                footerText.setText("加载失败");
                break;
        }
    }
}
