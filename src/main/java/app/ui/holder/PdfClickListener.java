/*
 * Opens the PDF reader screen for one notice's URL when its row is tapped, using the context of
 * the holder that created the listener.
 */
package app.ui.holder;

import android.view.View;

import com.mellaren.kechuangban.stock.ReadPDFActivity;

import stock.model.NewsItem;

public class PdfClickListener implements View.OnClickListener {
    public final NewsItem item;

    public final NoticeViewHolder owner;

    public PdfClickListener(NoticeViewHolder owner, NewsItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ReadPDFActivity.start(owner.getContext(),item.url);
    }
}
