/*
 * Shows a subject's details in a list and turns the rendered scroll area into a JPEG for sharing.
 * onCreate wires the bottom share bar, builds one adapter and binds it to two refresh layouts,
 * then reads the SubjectDetail from the launching intent, fills the list and posts a delayed
 * message to the handler. captureScroll renders the scroll view at screen width into bitmap,
 * writes it to the given path and only then marks the bottom bar ready. The static methods launch
 * the activity and expose its bitmap and capture to code holding an instance, and onDestroy
 * recycles the bitmap.
 */
package com.mellaren.kechuangban.social.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.widgets.RefreshLoadingLayout;

import app.adapter.BaseMultiTypeAdapter;
import app.share.listener.ShareSubjectChannelListener;
import app.share.listener.ShareSubjectCloseListener;
import app.share.listener.ShareSubjectHandler;
import app.share.listener.ShareSubjectItemAdapter;
import app.subject.model.SubjectDetail;
import app.subject.model.SubjectInfo;
import app.util.BitmapUtils;
import app.util.DensityUtils;
import app.util.StatusBarHelper;
import app.util.ViewUtils;

import java.util.ArrayList;

public class ShareSubjectActivity extends BaseShareActivity {

  public SubjectDetail subjectData;
  public BaseMultiTypeAdapter<Object> adapter;
  public Bitmap bitmap;
  public Context activityContext;
  public ScrollView scrollView;
  public ShareBottomView bottomView;

  /**
   * Bound to this activity; startDelayedCheck sends it an empty message with what 0 after 500 ms.
   */
  @SuppressLint("HandlerLeak") public Handler handler = new ShareSubjectHandler(this);

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.e("ShareDialog", "onNewIntent  onActivityResult");
    // Every activity result is also forwarded to the inherited shareManager.
    shareManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share_subject);
    StatusBarHelper.setDarkIcon(this, false);
    activityContext = this;

    bottomView = (ShareBottomView) findViewById(R.id.view_share_bottom);
    bottomView.getShareCancelBtn().setOnClickListener(new ShareSubjectCloseListener(this));
    bottomView.setListener(new ShareSubjectChannelListener(this));

    // initAdapter has to run first: initBottomLayout and initScrollView pass adapter to
    // setAdapter, and fillShareData writes into it, so any earlier call would see a null adapter.
    initAdapter();
    initBottomLayout();
    initScrollView();

    Intent intent = getIntent();
    if (intent != null) {
      // The key matches the one start writes; with no intent at all the activity finishes instead
      // of filling the list.
      subjectData = (SubjectDetail) intent.getSerializableExtra("share_data_subject_bean");
      fillShareData();
      startDelayedCheck();
    } else {
      finish();
    }

    overridePendingTransition(R.anim.activity_open, R.anim.activity_no_anim);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The bitmap's pixels are freed and the field nulled, so getBitmap returns null after destroy.
    subjectData = null;
    shareManager = null;
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
  }

  /**
   * Builds the list from a pinned SubjectInfo header copied from subjectData, then the top article
   * when its articleId is nonzero, then a capped number of articles, then the "bottom" string;
   * image and name are also stored as adapter extras. subjectData and its articles list must be
   * non-null.
   */
  public final void fillShareData() {
    adapter.putExtra("adapter_subject_image", subjectData.img);
    adapter.putExtra("adapter_subject_name", subjectData.name);
    ArrayList<Object> list = new ArrayList<>();
    SubjectInfo subjectInfo = new SubjectInfo();
    subjectInfo.pinned = true;
    subjectInfo.id = subjectData.id;
    subjectInfo.push = subjectData.attention;
    subjectInfo.attention = subjectData.push;
    subjectInfo.name = subjectData.name;
    subjectInfo.content = subjectData.description;
    subjectInfo.img = subjectData.img;
    subjectInfo.attentionNum = subjectData.attentionNum;
    list.add(subjectInfo);
    SubjectDetail.Article topArticle = subjectData.topArticle;
    boolean hasTopArticle = false;
    if (topArticle != null && topArticle.articleId != 0) {
      list.add(topArticle);
      hasTopArticle = true;
    }
    // At most three articles, including the top article
    int showNum;
    // Example: 5 articles and a top article give showNum 3, cut to 2, so the list is header, top,
    // 2 articles, bottom; with 2 articles and a top article showNum stays 2, giving three articles
    // in total.
    if (subjectData.articles.size() > 3) showNum = 3;
    else showNum = subjectData.articles.size();
    if (hasTopArticle && showNum == 3) showNum = 2;
    for (int i = 0; i < showNum; i++) list.add(subjectData.articles.get(i));
    list.add("bottom");
    adapter.setItems(list);
  }

  public final void startDelayedCheck() {
    handler.sendEmptyMessageDelayed(0, 500L);
  }

  public final void initAdapter() {
    adapter = new ShareSubjectItemAdapter(this);
    // The adapter starts with an empty string list under this key.
    adapter.putExtra("subject_item_adapter_expaned", new ArrayList<String>());
  }

  public final void initScrollView() {
    scrollView = (ScrollView) findViewById(R.id.share_subject_scroll_view);
    // Both refresh layouts share the same adapter, so the single setItems in fillShareData fills
    // both; refresh and load-more are off because the list is fixed.
    RefreshLoadingLayout refreshLayout = (RefreshLoadingLayout) findViewById(R.id.share_subject_refresh_layout);
    refreshLayout.setAdapter(adapter);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableRefresh(false);
  }

  public final void initBottomLayout() {
    RelativeLayout container = (RelativeLayout) findViewById(R.id.lay_recycler);
    RefreshLoadingLayout refreshLayout = (RefreshLoadingLayout) container.findViewById(R.id.refresh_layout);
    refreshLayout.setAdapter(adapter);
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setEnableRefresh(false);
  }

  public final void captureScroll(String path) {
    try {
      // The view is rendered at the screen width; a null bitmap shows the failure message and
      // closes the activity.
      bitmap = BitmapUtils.layoutToBitmap(scrollView, DensityUtils.getScreenWidth(activityContext));
      if (bitmap == null) {
        ViewUtils.showImageFailed(activityContext);
        finish();
        return;
      }
      BitmapUtils.saveJpeg(bitmap, path);
      // The bar is marked ready only after the JPEG is written, so sharing is not enabled without
      // a file. OutOfMemoryError is caught too since a tall view can exhaust memory; in that case
      // the activity stays open, unlike the null case.
      bottomView.setReady(true);
    } catch (Exception | OutOfMemoryError e) {
      ViewUtils.showImageFailed(activityContext);
    }
  }

  public static void start(Context context, SubjectDetail subjectDetail) {
    Intent intent = new Intent(context, ShareSubjectActivity.class);
    // SubjectDetail is passed as a Serializable extra.
    intent.putExtra("share_data_subject_bean", subjectDetail);
    context.startActivity(intent);
  }

  public static Bitmap getBitmap(ShareSubjectActivity context) {
    return context.bitmap;
  }

  public static void captureToFile(ShareSubjectActivity context, String absolutePath) {
    context.captureScroll(absolutePath);
  }
}
