/*
 * Binds a DepthItem row: title, author-and-date line, read count with the 已阅读 suffix, and an
 * optional thumbnail loaded through ImageHelper. A new DepthItemClickListener is attached on each
 * bind, so a tap opens the item currently shown.
 */
package app.information.holder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageHelper;
import app.image.ImageRequest;
import app.information.model.DepthItem;
import app.util.DateFormatter;
import app.util.ViewUtils;

// 科创深度
@ItemLayout(R.layout.info_item_depth)
public class DepthViewHolder extends BaseViewHolder<DepthItem> {

    public DepthViewHolder(View convertView, BaseMultiTypeAdapter adapter) {
        super(convertView, adapter);
    }

    @Override
    public void bind(DepthItem data, int position) {
        TextView title = findView(R.id.title);
        ImageView imageView = findView(R.id.info_depth_image);
        CardView cardView = findView(R.id.info_depth_card);
        TextView readCntText = findView(R.id.info_depth_read_count);

        // 标题
        title.setText(data.title);

        // 发布时间 + 作者
        DateFormatter formatter = new DateFormatter(data.createTime * 1000);
        formatter.setPattern("MM-dd HH:mm");
        // The author gets two trailing spaces to separate it from the date, and is cut to eight
        // characters plus an ellipsis when longer. For example, author abc becomes abc with two
        // spaces, five characters in all, so it stays whole.
        String authorStr = data.author == null ? "" : data.author + "  ";
        if (authorStr.length() > 8) {
            authorStr = String.format("%s...", authorStr.substring(0, 8));
        }
        TextView dateText = findView(R.id.info_depth_date);
        String dateStr = String.format("%s%s", authorStr, formatter.format(false));
        dateText.setText(dateStr);

        // 阅读数
        String readCountStr = ViewUtils.formatCount(data.readingNum);
        readCntText.setText(String.format("%s%s", readCountStr, "已阅读"));

        // 缩略图
        if (data.image != null && !data.image.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);

            ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest(imageView, data.image);
            // The same square placeholder is shown while loading and when loading fails.
            builder.setPlaceholderRes(R.drawable.common_no_pic_sqar);
            builder.setErrorRes(R.drawable.common_no_pic_sqar);
            builder.build().load();
        } else {
            imageView.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new DepthItemClickListener(this, data));
    }
}
