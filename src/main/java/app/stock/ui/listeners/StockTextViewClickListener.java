/*
 * Click handler for a StockTextView with two independent steps. When the view holds a non-empty
 * code, that code is routed through SchemeRouter.handleSchemeSimple unless isFastClick flags the
 * click. Then the view's own click listener, if one is set, receives the same view.
 */
package app.stock.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.mellaren.kechuangban.stock.widgets.StockTextView;

import app.util.SchemeRouter;
import app.util.ViewUtils;

public class StockTextViewClickListener implements View.OnClickListener {

    public final StockTextView view;

    public StockTextViewClickListener(StockTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(StockTextView.getCode(view))) {
            if (!ViewUtils.isFastClick()) SchemeRouter
                    .handleSchemeSimple(StockTextView.getCode(view), view.getContext());
        }
        // Runs even when the code is empty or the click was flagged as fast, so this extra
        // listener gets no debounce.
        if (StockTextView.getClickListener(view) != null) {
            StockTextView.getClickListener(view).onClick(v);
        }
    }
}
