/*
 * Shows one Article in one of two layouts. If the article has articleRec entries, the tag layout
 * shows an icon, a main title and up to two sub-titles. Otherwise FamousPeopleView shows the
 * title, image, author and time, and the read count. The constructor looks up the views and sets
 * their sizes and default colors once, and bind fills in content and visibility for each article.
 * A holder keeps whatever an earlier bind set until a later bind changes it, so any visibility or
 * color set in one branch stays in place until some branch sets it again.
 */
package figure.ui.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.personage.widget.FamousPeopleView;
import com.mellaren.kechuangban.personage.widget.PeopleTopView;

import app.adapter.BaseMultiTypeAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemLayout;
import app.image.ImageRequest;
import app.information.model.Article;
import app.rolling.binding.TitleUtils;
import app.util.DateFormatter;
import app.util.DensityUtils;
import app.util.ViewUtils;

/**
 * 人物条目
 */
@ItemLayout(R.layout.figure_item_layout)
public class FigureViewHolder extends BaseViewHolder<Article> {

    public ImageView icon;
    public PeopleTopView mainTitle;
    public PeopleTopView subTitleLeft;
    public PeopleTopView subTitleRight;
    public FamousPeopleView famousView;
    public LinearLayout tagLayout;

    public FigureViewHolder(View itemView, BaseMultiTypeAdapter adapter) {
        super(itemView, adapter);
        mainTitle = (PeopleTopView) itemView.findViewById(R.id.title);
        subTitleLeft = (PeopleTopView) itemView.findViewById(R.id.left_title);
        subTitleRight = (PeopleTopView) itemView.findViewById(R.id.right_title);
        icon = (ImageView) itemView.findViewById(R.id.icon);
        famousView = (FamousPeopleView) itemView.findViewById(R.id.famous_view);
        tagLayout = (LinearLayout) itemView.findViewById(R.id.tag_layout);


        // These sizes and colors are set once per holder. bind later overrides the title colors
        // for each article.
        mainTitle.setTitleSize(15);
        subTitleLeft.setTitleSize(13);
        subTitleRight.setTitleSize(13);
        // setTagLayout receives values passed through dip2px: 5, 14 and 5 for the main title, and
        // 3, 3 and 7 for both sub-titles.
        mainTitle.setTagLayout(DensityUtils.dip2px(getContext(), 5), DensityUtils.dip2px(getContext(), 14),
                DensityUtils.dip2px(getContext(), 5));
        subTitleLeft.setTagLayout(DensityUtils.dip2px(getContext(), 3), DensityUtils.dip2px(getContext(), 3),
                DensityUtils.dip2px(getContext(), 7));
        subTitleRight.setTagLayout(DensityUtils.dip2px(getContext(), 3), DensityUtils.dip2px(getContext(), 3),
                DensityUtils.dip2px(getContext(), 7));

        mainTitle.setTitleColor(R.color.color_19);
        subTitleLeft.setTitleColor(R.color.color_19);
        subTitleRight.setTitleColor(R.color.color_19);

        mainTitle.setTagColor(R.color.color_14);
        subTitleLeft.setTagColor(R.color.color_14);
        subTitleRight.setTagColor(R.color.color_14);

        famousView.setTitleSize(15);
        famousView.setReadSize(11);
        famousView.setReadColor(R.color.color_A7A5A7);
        famousView.setTimeSize(11);
        famousView.setTimeColor(R.color.color_6E9FB4);
    }


    @Override
    public void bind(Article data, int position) {
        // Which layout is used depends only on whether articleRec is non-null and non-empty. A
        // null or empty list goes to the famous-view branch.
        if (data.articleRec != null && data.articleRec.size() > 0) {
            famousView.setVisibility(View.GONE);
            tagLayout.setVisibility(View.VISIBLE);
            if (data.type == -1) {
                // For type -1, only the first entry of a comma-separated imageUrl is loaded. For
                // example, "a.jpg,b.jpg" loads a.jpg. Other types pass imageUrl as it is.
                if (data.imageUrl.contains(",")) {
                    String[] urls = data.imageUrl.split(",");
                    ImageRequest.ImageRequestBuilder builder = ImageRequest.newBuilder(icon, urls[0]);
                    builder.setPlaceholderRes(R.drawable.topic_defaults_icon);
                    builder.build().load();
                } else {
                    ImageRequest.ImageRequestBuilder builder = ImageRequest.newBuilder(icon, data.imageUrl);
                    builder.setPlaceholderRes(R.drawable.topic_defaults_icon);
                    builder.build().load();
                }
                // A level of "A" makes the main title red, and any other level, including null,
                // keeps the default color.
                mainTitle.setTitleColor("A".equals(data.level) ? R.color.background_red : R.color.color_19);
                mainTitle.setTitle(data.title);
            } else {
                mainTitle.setTitle(data.title);
                mainTitle.setTitleColor(R.color.color_19);
                ImageRequest.ImageRequestBuilder builder = ImageRequest.newBuilder(icon, data.imageUrl);
                builder.setPlaceholderRes(R.drawable.topic_defaults_icon);
                builder.build().load();
            }
            mainTitle.bindClickUrl(data.schema);
            // The right sub-title is made visible again here, because the single-entry case with
            // an empty name hides it.
            subTitleRight.setViewVisible(View.VISIBLE);

            // With exactly one entry, the single-entry branch runs once. With two or more, i == 0
            // fills the left sub-title from entry 0, and every later pass fills the right one from
            // entry 1. For example, with three entries, passes 1 and 2 both write entry 1, and
            // entry 2 is never shown.
            for (int i = 0; i < data.articleRec.size(); i++) {
                if (data.articleRec.size() == 1) {
                    if (data.articleRec.get(0).type == -1) {
                        // A single type -1 entry with no name shows its brief on the left over up
                        // to four lines and hides the right sub-title.
                        if (TextUtils.isEmpty(data.articleRec.get(0).name)) {
                            subTitleLeft.setTitle(data.articleRec.get(0).brief);
                            subTitleLeft.bindClickUrl(data.articleRec.get(0).schema);
                            subTitleLeft.setTitleMaxLines(4);
                            subTitleRight.setViewVisible(View.GONE);
                            subTitleRight.setTagVisible(View.GONE);
                            subTitleLeft.setTitleColor(
                                    "A".equals(data.articleRec.get(0).level) ? R.color.background_red : R.color.color_19);
                        } else {
                            // A single named type -1 entry puts its name on the left and its brief
                            // on the right, with any bracket prefix stripped. Both sub-titles use
                            // the entry's schema and its level color.
                            subTitleLeft.setTitle(data.articleRec.get(0).name);
                            subTitleLeft.bindClickUrl(data.articleRec.get(0).schema);
                            subTitleLeft.setTitleMaxLines(2);
                            subTitleLeft.setTitleColor(
                                    "A".equals(data.articleRec.get(0).level) ? R.color.background_red : R.color.color_19);
                            subTitleRight.setTitle(TitleUtils.stripBracketPrefix(data.articleRec.get(0).brief));
                            subTitleRight.setTagVisible(View.GONE);
                            subTitleRight.bindClickUrl(data.articleRec.get(0).schema);
                            subTitleRight.setTitleColor(
                                    "A".equals(data.articleRec.get(0).level) ? R.color.background_red : R.color.color_19);

                            subTitleRight.setTagVisible(View.VISIBLE);
                        }
                    } else {
                        // A single entry of any other type shows its name on the left and its
                        // brief on the right. The right tag is made INVISIBLE, so it keeps its
                        // space but is not drawn.
                        subTitleLeft.setTitle(data.articleRec.get(0).name);
                        subTitleLeft.bindClickUrl(data.articleRec.get(0).schema);
                        subTitleLeft.setTitleMaxLines(2);
                        subTitleLeft.setTitleColor(R.color.color_19);

                        subTitleRight.setTitle(data.articleRec.get(0).brief);
                        subTitleRight.setTagVisible(View.INVISIBLE);
                        subTitleRight.bindClickUrl(data.articleRec.get(0).schema);
                    }

                } else {
                    if (i == 0) {
                        subTitleLeft.setTitle(data.articleRec.get(0).name);
                        subTitleLeft.bindClickUrl(data.articleRec.get(0).schema);
                        subTitleLeft.setTitleMaxLines(2);
                        subTitleLeft.setTagVisible(View.VISIBLE);
                        // With several entries, a sub-title turns red only when its entry is type
                        // -1 and has level "A".
                        subTitleLeft.setTitleColor(
                                data.articleRec.get(0).type == -1 && "A".equals(data.articleRec.get(0).level) ? R.color.background_red :
                                        R.color.color_19);
                    } else {
                        subTitleRight.setTagVisible(View.VISIBLE);
                        subTitleRight.setTitle(data.articleRec.get(1).name);
                        subTitleRight.bindClickUrl(data.articleRec.get(1).schema);
                        subTitleRight.setTitleColor(
                                data.articleRec.get(1).type == -1 && "A".equals(data.articleRec.get(1).level) ? R.color.background_red :
                                        R.color.color_19);
                    }
                }
            }
        } else {
            if (data.type == -1) {
                // For type -1 in the famous view, the title gets a leading color drawable 5 dp by
                // 14 dp, and the image URL is set to empty. Other types get no icon and the
                // article image.
                famousView.setTitleColor("A".equals(data.level) ? R.color.background_red : R.color.color_19);
                Drawable drawable = getContext().getDrawable(R.color.color_14);
                drawable.setBounds(0, 0, DensityUtils.dip2px(getContext(), 5), DensityUtils.dip2px(getContext(), 14));
                famousView.setTitleWithIcon(data.title, drawable);
                famousView.setImageUrl("");
            } else {
                famousView.setTitleColor(R.color.color_19);
                famousView.setTitleWithIcon(data.title, null);
                famousView.setImageUrl(data.imageUrl);
            }
            famousView.setVisibility(View.VISIBLE);
            // A new listener is made on every bind, so a click always opens the currently bound
            // article. Only this branch sets a click listener, because the tag branch uses
            // bindClickUrl instead.
            famousView.setOnClickListener(new FigureClickListener(this, data));
            tagLayout.setVisibility(View.GONE);
            // 底部阅读量时间轴
            DateFormatter formatter = new DateFormatter(data.createTime * 1000L);
            formatter.setPattern("MM-dd HH:mm");
            // The author name gets two trailing spaces. Anything over 8 characters is cut to 8 and
            // followed by "...". For example, "ABCDEFGH" becomes "ABCDEFGH  " (10 characters) and
            // then "ABCDEFGH...", while "AB" stays "AB  ". A null author gives an empty prefix, so
            // only the time is shown.
            String name = data.author == null ? "" : data.author + "  ";
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            famousView.setTimeText(String.format("%s%s", name, formatter.format(false)));
            famousView.setReadText(String.format("%s已阅读", ViewUtils.formatCount(data.readingNum)));
        }
    }
}
