package app.rolling.detail;

import static app.rolling.detail.RollTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.rolling.RollDetailActivity;
import com.mellaren.kechuangban.rolling.widget.CommonFavLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.article.listener.RollDetailItemHolder;
import app.article.model.Article;

/**
 * Telegram detail against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class RollDetailTest {

    static RollDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RollDetailActivity.class).putExtra("article_id", id);
        RollDetailActivity activity = Robolectric.buildActivity(RollDetailActivity.class, intent).setup().get();
        await(() -> activity.articles.size() > 0);
        return activity;
    }

    static RollDetailItemHolder item(RollDetailActivity activity) throws Exception {
        RecyclerView list = activity.refreshLayout.getRecyclerView();
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return (RollDetailItemHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void showsTheTelegramWithRecommendedReading() throws Exception {
        RollDetailActivity activity = open("9001");
        Article article = (Article) activity.articles.get(0);
        assertEquals("9001", article.id);
        assertEquals("bottom", activity.articles.get(1));
        assertTrue(activity.articles.get(2) instanceof Article.RecommendedItem);
        assertEquals("抄底成功", activity.articles.get(activity.articles.size() - 1));
        TextView header = item(activity).itemView.findViewById(R.id.content);
        assertTrue(header.getText().toString().endsWith(article.title));
    }

    @Test
    public void favouriteTogglesBothWaysAndStays() throws Exception {
        RollTestSupport.login();
        for (int state : new int[]{1, 0}) {
            RollDetailActivity activity = open("9004");
            CommonFavLayout fav = item(activity).itemView.findViewById(R.id.fav_layout);
            assertEquals(1 - state, fav.favState);
            fav.performClick();
            await(() -> fav.favState == state);
            assertEquals(state == 1 ? "已收藏" : "收藏", fav.favText.getText().toString());
            // reopened, the detail reads the state back from the server
            assertEquals(state, ((Article) open("9004").articles.get(0)).collection);
        }
    }

    @Test
    public void shareButtonRendersTheTelegramToJpeg() throws Exception {
        RollDetailActivity activity = open("9004");
        File image = new File(activity.getExternalCacheDir(), "cailianpress_share_image_97702.jpeg");
        image.delete();
        item(activity).itemView.findViewById(R.id.wechat_session_share).performClick();
        await(() -> image.length() > 0);
    }
}
