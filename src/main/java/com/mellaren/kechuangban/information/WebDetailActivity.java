package com.mellaren.kechuangban.information;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mellaren.kechuangban.MainActivity;
import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.account.LoginActivity;
import com.mellaren.kechuangban.photoview.PhotoViewPagerActivity;
import com.mellaren.kechuangban.social.widgets.SmartImageView;
import com.mellaren.kechuangban.swipebacklayout.SwipeBackActivity;
import com.mellaren.kechuangban.topic.widgets.FollowView;
import com.mellaren.kechuangban.widgets.ErrorView;
import com.mellaren.kechuangban.widgets.NoScrollWebView;
import com.mellaren.kechuangban.widgets.ObservableScrollView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.account.callback.UserSession;
import app.account.event.LoginEvent;
import app.config.AppConfig;
import app.config.AppConstants;
import app.information.RefreshClickListener;
import app.information.FollowSuccessCallback;
import app.information.FollowCancelCallback;
import app.information.JsResultLogger;
import app.information.CollectCancelCallback;
import app.information.CollectCallback;
import app.information.DetailHandler;
import app.information.ArticleActionListener;
import app.information.ArticleDetailCallback;
import app.information.ShareClickListener;
import app.information.DetailBackListener;
import app.information.CollectClickListener;
import app.information.SubjectClickListener;
import app.information.ScrollListener;
import app.information.ProgressChromeClient;
import app.information.DetailWebClient;
import app.information.NoopClickListener;
import photo.viewer.ViewerState;
import app.rolling.detail.RollApi;
import app.share.ShareContent;
import app.share.SharePlatform;
import app.share.ShareManager;
import app.share.platform2.ImageShareData;
import app.share.platform2.TitledShareData;
import app.subject.ui.SubjectApi;
import app.util.StringUtils;
import app.util.BitmapUtils;
import app.util.ViewUtils;
import app.util.AnalyticsUtils;
import app.util.SchemeRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebDetailActivity extends SwipeBackActivity {
    /**
     * Scheme of the in-page links; handleFollowAction strips exactly this many characters, and the
     * image click script builds links with the same prefix.
     */
    public final String SCHEME_PREFIX = "chinastarmarket://";
    public String TAG = "InformationDetail";
    public WebDetailActivity mActivity;
    public NoScrollWebView mWebView;
    /**
     * True when the intent's AppConstants.HOME_PAGE_FLAG extra was set; onBackPressed then reopens
     * MainActivity before finishing.
     */
    public boolean mBackToHome;

    public ObservableScrollView mScrollView;
    public ProgressBar mProgressBar;
    public RelativeLayout mLoadingLayout;
    public LottieAnimationView animationView;
    public TextView mTitleTxt;
    public String mArticleId;

    public RelativeLayout mBottomBar;
    public ImageView mCollectBtn;
    public TextView mSubjectTitleTxt;
    public TextView mSourceTxt;
    public FollowView mFollowView;

    public FrameLayout mMaskLayout;
    public ErrorView mErrorView;
    public RelativeLayout mHeaderView;
    public RelativeLayout mTopbar;

    //动画显示状态
    public boolean mIsBottomBarShow;
    public boolean mIsBottombarHide;
    public ObjectAnimator mShowAnimator;
    public ObjectAnimator mHideAnimator;

    //网页加载状态
    public boolean mIsLoading;
    public boolean mHasError;
    public boolean mIsRefreshing;

    public ImageView mBackBtn;
    public ImageView mShareBtn;
    public ImageView mSubjectCloseBtn;

    //滚动位置
    public int mLastScrollX;
    public int mLastScrollY;
    /**
     * Tall share image built by shareWebView and reused by shareToPlatform until the activity is
     * destroyed, so later shares skip the rebuild.
     */
    public Bitmap mShareBitmap = null;
    /**
     * File the share image was saved to; it is also passed as the title or text of the share
     * content.
     */
    public String mSharePath;

    /**
     * Both clients get this activity so they can reach its state through the static accessors.
     */
    public final void setWebClients() {
        mWebView.setWebChromeClient(new ProgressChromeClient(this));
        mWebView.setWebViewClient(new DetailWebClient(this));
    }

    /**
     * The id goes under the "article_id" extra, the same key onCreate reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, WebDetailActivity.class);
        intent.putExtra("article_id", id);
        context.startActivity(intent);
    }

    public static void openScheme(Context context, String scheme) {
        handleSchemeUri(context, scheme);
    }

    /**
     * The order matters: initViews creates the web view that loadUrl uses, and showLoading needs
     * the views it finds. The activity registers on EventBus last, so onLogin can only fire once
     * the page has started loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        mActivity = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mArticleId = extras.getString("article_id");
            //开启detail的来源
            mBackToHome = extras.getBoolean(AppConstants.HOME_PAGE_FLAG, false);
        }
        initViews();
        showLoading();
        loadUrl();

        EventBus.getDefault().register(this);
    }


    /**
     * Unregisters from EventBus so no LoginEvent reaches the finished activity, then detaches and
     * destroys the web view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mShareBitmap = null;
        releaseWebView();
    }

    /**
     * Finishes in every case. When the detail was opened from the home page, MainActivity is
     * started first.
     */
    @Override
    public void onBackPressed() {
        if (mBackToHome) {
            MainActivity.start(this, 1, false);
        }

        finish();
    }

    /**
     * Delivered on the main thread after a login and reloads the page, which is fetched uncached
     * and so can reflect the new session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        loadUrl();
    }

    public final void bindListeners() {
        mShareBtn.setOnClickListener(new ShareClickListener(this));
        mBackBtn.setOnClickListener(new DetailBackListener(this));
        mCollectBtn.setOnClickListener(new CollectClickListener(this));
        mBottomBar.setOnClickListener(new SubjectClickListener(this));
        setScrollListener();
        initOverlayViews();
    }

    /**
     * The web view found here is replaced by initWebView. After this method, mWebView refers to
     * the view created in code.
     */
    public void initViews() {
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mCollectBtn = (ImageView) findViewById(R.id.collectBtn);
        mBottomBar = (RelativeLayout) findViewById(R.id.bottomBarLayout);
        mTopbar = (RelativeLayout) findViewById(R.id.topbarLayout);

        mLoadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        mHeaderView = (RelativeLayout) findViewById(R.id.headerlayout);

        animationView = (LottieAnimationView) findViewById(R.id.animationView);
        mBackBtn = (ImageView) findViewById(R.id.backBtn);
        mShareBtn = (ImageView) findViewById(R.id.shareBtn);
        mTitleTxt = (TextView) findViewById(R.id.titleTxt);

        mWebView = (NoScrollWebView) findViewById(R.id.detailWebView);
        mSubjectCloseBtn = (ImageView) findViewById(R.id.closeBtn);

        mSubjectTitleTxt = (TextView) findViewById(R.id.subjectTitleText);
        mSourceTxt = (TextView) findViewById(R.id.sourceText);

        mFollowView = (FollowView) findViewById(R.id.followView);

        initWebView();
        bindListeners();
    }

    /**
     * The layout's web view is taken out of the scroll view and a new NoScrollWebView is put in
     * its place, filling the parent. The settings that follow turn on JavaScript and DOM storage,
     * fit wide pages to the screen and disable both the HTTP cache and the app cache, so each load
     * fetches the page again.
     */
    public final void initWebView() {
        if (mWebView != null) {
            mScrollView.removeView(mWebView);
        }

        mWebView = new NoScrollWebView(this);
        if(mWebView.getX5WebViewExtension()!=null){
            mWebView.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        mWebView.setLayoutParams(params);
        mScrollView.addView(mWebView);

        WebSettings ws = mWebView.getSettings();
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAppCacheEnabled(false);
        ws.setSaveFormData(false);
        ws.setLoadsImagesAutomatically(true);
        // 0: always allow mixed content
        ws.setMixedContentMode(0);
        setWebClients();
    }

    /**
     * The URL is built with ViewUtils.buildShareText from AppConfig.quoteBaseUrl and the article
     * id. A null or blank id makes no request.
     */
    public final void loadUrl() {
        Log.i(TAG, "loadUrl: mArticleId = " + mArticleId);
        if (StringUtils.isNotBlank(mArticleId)) {
            String url = ViewUtils.buildShareText(AppConfig.quoteBaseUrl, mArticleId);
            Log.d(TAG, "loadUrl: url = " + url);
            mWebView.loadUrl(url);
        }
    }

    /**
     * Fetches the article detail for the native bottom bar, and ArticleDetailCallback handles the
     * reply.
     */
    public final void loadArticle() {
        RollApi.getMorningPost(mArticleId, new ArticleDetailCallback(this));
    }

    /**
     * Returns the text between the first and second '='. For example, "id=12" gives "12" and
     * "a=b=c" gives "b". Input without '=' throws.
     */
    public final String getQueryValue(String value) {
        return value.split("=")[1];
    }

    public final void setScrollListener() {
        mScrollView.setScrollViewListener(new ScrollListener(this));
    }

    /**
     * The view is taken out of its parent before destroy() and the field is cleared, so later null
     * checks on mWebView skip the released view.
     */
    public void releaseWebView() {
        if (mWebView != null) {
            mWebView.removeAllViews();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.setTag(null);
            mWebView.destroy();
            mWebView = null;

        }
    }

    public final void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
        animationView.cancelAnimation();
    }

    public final void showLoading() {
        mLoadingLayout.setVisibility(View.VISIBLE);
        animationView.playAnimation();
    }

    /**
     * The mask gets a listener that swallows taps on the content under it. The error view gets a
     * listener that retries the load.
     */
    public final void initOverlayViews() {
        mMaskLayout = (FrameLayout) findViewById(R.id.mask_layout);
        mMaskLayout.setOnClickListener(new NoopClickListener(this));

        mErrorView = (ErrorView) findViewById(R.id.errorView);
        mErrorView.setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * Runs only when the bar is visible and not already hidden, so repeated scroll events do not
     * restart the animation. The bar slides 400 pixels down over 400 ms, and the animator is
     * created once and reused.
     */
    public final void hideBottomBar() {
        if (!mIsBottombarHide && mBottomBar.getVisibility() == View.VISIBLE) {
            mIsBottombarHide = true;
            mIsBottomBarShow = false;

            mBottomBar.clearAnimation();
            if (mHideAnimator == null) {
                mHideAnimator = ObjectAnimator.ofFloat(mBottomBar, "translationY", 0, 400);
            }
            mHideAnimator.setDuration(400);
            mHideAnimator.start();
        }
    }

    /**
     * Does nothing while the bar is already shown. Both flags start false, so the first call
     * slides the bar in from 400 pixels below. The check does not look at the bar's visibility.
     */
    public final void showBottomBar() {
        if (mBottomBar == null) {
            return;
        }

        if (!mIsBottomBarShow) {
            mIsBottomBarShow = true;
            mIsBottombarHide = false;

            mBottomBar.clearAnimation();

            if (mShowAnimator == null) {
                mShowAnimator = ObjectAnimator.ofFloat(mBottomBar, "translationY", 400, 0);
            }
            mShowAnimator.setDuration(400);
            mShowAnimator.start();
        }
    }

    public final void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public final void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void updateProgress(int newProgress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(newProgress);
        }
    }

    public final void setMaskVisibility(int visible) {
        if (mMaskLayout != null) {
            mMaskLayout.setVisibility(visible);
        }
    }

    /**
     * 1 cancels the collection of the article, 0 collects it; asks for login when logged out.
     */
    public final void handleCollect(int type) {
        // While logged in, a type other than 0 or 1 does nothing. A logged-out user is sent to
        // login and no request is made.
        if (UserSession.isLoggedIn()) {
            if (type == 1) {
                RollApi.deleteCollection(mArticleId, false, new CollectCancelCallback(this));
            } else if (type == 0) {
                RollApi.addCollection(mArticleId, false, new CollectCallback(this));
            }
        } else {
            LoginActivity.start((Context) mActivity);
        }
    }

    /**
     * Evaluates the given script in the web view.
     */
    public final void evaluateScript(String script) {
        mWebView.evaluateJavascript(script, new JsResultLogger(this));
    }

    /**
     * FollowCancelCallback handles the server reply for the unfollow.
     */
    public final void unfollowSubject(String subjectId) {
        SubjectApi.unfollowSubject(subjectId, new FollowCancelCallback(this));

    }

    public final void followSubject(String subjectId) {
        SubjectApi.followSubject(subjectId, new FollowSuccessCallback(this));
    }

    public final void openPhotoViewer(String url) {
        String split[] = url.split("\\?", 2);
        if (split.length == 2) {
            int sep = split[1].lastIndexOf("&index=");
            String param[] = {split[1].substring(0, sep), split[1].substring(sep + 1)};
            String arr[] = param[0].split("=", 2)[1].split(",http");
            ArrayList<String> list = new ArrayList<String>();
            for (String a : arr) {
                if (!a.startsWith("http")) {
                    a = "http" + a;
                }
                Collections.addAll(list, a);
            }
            // Expects the last &-parameter to be "index=N". If it is missing or not a number,
            // this throws before the viewer opens.
            int index = Integer.parseInt(param[1].split("=")[1]);
            if (list.size() > 0) {
                // The viewer reads its list from the shared ViewerState singleton, so the list is
                // reset before this page's URLs are added. Only the start index travels in the
                // intent.
                ViewerState.getInstance().reset();
                ViewerState.getInstance().urls.addAll(list);
                Intent intent = new Intent(mActivity, PhotoViewPagerActivity.class);
                intent.putExtra("bitmaps_index", index);
                startActivity(intent);
            }
        }
    }

    /**
     * Percent-escapes are decoded before routing, so "%3D" arrives at SchemeRouter as "=".
     * openScheme and dealSchemaUrl both come here.
     */
    public static void handleSchemeUri(Context context, String uri) {
        String decodedUrl = Uri.decode(uri);
        SchemeRouter.handleSchemeSimple(decodedUrl, context);
    }

    public final void handleFollowAction(String name, String params) {

        if (UserSession.isLoggedIn()) {
            String decodedUrl = Uri.decode(params);
            String subjectId = decodedUrl.substring(SCHEME_PREFIX.length());
            if (subjectId.contains("&")) {
                String[] params2 = subjectId.split("&");
                subjectId = getQueryValue(params2[0]);

            } else {
                subjectId = subjectId.split("=")[1];

            }

            // A name other than "subjectfollow" or "subjectunfollow" parses the id but sends
            // nothing.
            if ("subjectfollow".equals(name)) {

                followSubject(subjectId);
            } else if ("subjectunfollow".equals(name)) {
                unfollowSubject(subjectId);
            }
        } else {

            // For a logged-out user, the page's subjectFollowResume script function is called
            // before the login screen opens.
            evaluateScript("javascript:subjectFollowResume()");
            LoginActivity.start((Context) mActivity);
        }
    }

    /**
     * Stacks three images with BitmapUtils.mergeVertical: the QR view and the picture view from
     * the share layout, plus a capture of the whole scroll view. The result is saved under the
     * external cache directory. A what-0 message then goes to the share handler after 500 ms.
     */
    public final void shareWebView(SharePlatform platformType) {
        try {
            View view = View.inflate(this, R.layout.include_webview_share, null);
            ImageView qrView = (ImageView) view.findViewById(R.id.img_list_loger);

            SmartImageView ivPic1 = (SmartImageView) view.findViewById(R.id.iv_pic1);
            Bitmap bitmap = BitmapUtils.captureView(mScrollView);

            Bitmap bitmap2 = BitmapUtils.viewToBitmap(qrView);
            Bitmap bitmap3 = BitmapUtils.viewToBitmap(ivPic1);

            Bitmap mergedBitmap1 = BitmapUtils.mergeVertical(bitmap2, bitmap, true);
            mShareBitmap = BitmapUtils.mergeVertical(mergedBitmap1, bitmap3, true);

            mSharePath = new File(mActivity.getExternalCacheDir(),
                    "newsdesk_share_image_97702" + ".jpeg").getPath();

            Log.d(TAG, "shareWebView mSharePath=" + mSharePath);
            BitmapUtils.savePng(mShareBitmap, mSharePath);

            Message message = Message.obtain();
            message.what = 0;
            message.obj = platformType;

            shareHandler.sendMessageDelayed(message, 500);

            // The two view images and the intermediate merge are recycled once the final bitmap
            // exists. The message posted above only carries the platform, not these bitmaps.
            bitmap2.recycle();
            bitmap3.recycle();
            if (mergedBitmap1 != null) {
                mergedBitmap1.recycle();
            }

        } catch (OutOfMemoryError e) {
            Log.d(TAG, "shareWebView OutOfMemoryError");
            ViewUtils.showImageFailed(mActivity);
            mLoadingLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorSplash));
            hideLoading();
        } catch (Exception e) {
            Log.d(TAG, "shareWebView Exception e=" + e.toString());
            ViewUtils.showImageFailed(mActivity);
            mLoadingLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorSplash));
            hideLoading();
        }
    }

    /**
     * Covers the page with a gray loading overlay while the share is prepared. An unknown share
     * type falls back to WeChat friends and records no analytics event.
     */
    public final void shareToPlatform(String shareType) {
        mLoadingLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.drawable_gray));

        showLoading();
        SharePlatform platformType = SharePlatform.WEIXIN;
        switch (shareType) {
            case "wechat": {
                platformType = SharePlatform.WEIXIN;
                AnalyticsUtils.trackShare(this, "微信好友", "文章");
                break;
            }
            case "moments": {
                platformType = SharePlatform.WEIXIN_CIRCLE;

                AnalyticsUtils.trackShare(this, "朋友圈", "文章");
                break;
            }
            case "qq": {
                platformType = SharePlatform.QQ;
                AnalyticsUtils.trackShare(this, "QQ", "文章");
                break;
            }
            case "weibo": {
                platformType = SharePlatform.SINA_WB;
                AnalyticsUtils.trackShare(this, "微博", "文章");
                break;
            }
            default:
                break;
        }

        // A cached image is shared directly with what 0. Otherwise a "generating" notice is shown
        // and what 1 builds the image first, which then posts its own what 0.
        if (mShareBitmap != null) {

            Message message = Message.obtain();
            message.what = 0;
            message.obj = platformType;

            shareHandler.sendMessageDelayed(message, 500);

        } else {
            ViewUtils.showImageGenerating(this);
            final Message message = Message.obtain();
            message.what = 1;
            message.obj = platformType;

            shareHandler.sendMessageDelayed(message, 500);

        }
    }

    /**
     * The overlay is removed before any early return, so it never stays up when the activity is
     * finishing or the image is missing.
     */
    public final void shareWithPlatform(SharePlatform platformType) {
        mLoadingLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorSplash));

        hideLoading();
        if (isFinishing()) {
            return;
        }

        ShareContent content;
        if (mShareBitmap == null) {
            ViewUtils.showImageFailed(mActivity);
            return;
        }
        Log.d(TAG, "--------- -   enter !!!!!!  shareW platformType=" + platformType);

        // Weibo gets titled content with a fixed promotional description. The other platforms get
        // image content. In both cases the saved file path goes into the text field.
        if (platformType == SharePlatform.SINA_WB) {
            TitledShareData d = new TitledShareData();
            content = d;
            d.setDescription("下载示例资讯APP，获取第一手科创板消息，不再错过投资机会");
            d.setImage(mShareBitmap);
            d.setTitle(mSharePath);
        } else {
            ImageShareData d = new ImageShareData();
            content = d;
            d.setImage(mShareBitmap);
            d.setText(mSharePath);
        }

        ShareManager.getInstance(this)
                .share(this, platformType, content, new ArticleActionListener(this));
    }

    /**
     * Routes delayed share messages by their what code, 0 or 1, to onShareStart and onShareResult.
     */
    public Handler shareHandler = new DetailHandler(this);

    /**
     * For every img under .content, the script joins the data-src values with commas and gives
     * each image its position. Images that have no onclick yet get a handler that navigates to an
     * imgclick link. Because urls is a single variable read at click time, every image sends the
     * full list. Running the script again leaves existing handlers in place.
     */
    public final void injectImageClick(WebView webView) {
        String js = "javascript:(function(){" +
                "var objs = document.querySelectorAll(\".content img\"); " +
                "var urls =\"\";" +
                "for(var i=0;i<objs.length;i++){" +
                "objs[i].i = i;" +
                "if(i==0){  urls = urls +objs[i].getAttribute('data-src');}" +
                "else{  urls = urls+\",\"+objs[i].getAttribute('data-src');}" +
                "if(!objs[i].onclick) {   " +
                " objs[i].onclick=function()      " +
                "{          location.href = 'chinastarmarket://imgclick?urls='+urls+'&index='+this.i;      " +
                "}" +
                "  }" +
                "}" +

                "})()";

        webView.loadUrl(js);
    }

    //页面状态：加载完成、最近一次加载结果（0 失败）、是否重定向
    public boolean mPageLoaded;
    public int mLoadState;
    public boolean mIsRedirect;
    //底部栏的专栏和收藏状态（0 未收藏，1 已收藏）
    public int mSubjectId;
    public int mCollectState;

    /**
     * Runs once the page has finished: image taps are hooked and the native bottom bar is loaded.
     */
    public final void setupPage(WebView webView) {
        // The click hooks are injected before the native detail is requested.
        injectImageClick(webView);
        loadArticle();
    }

    /**
     * Static access for the clients, callbacks and listeners of app.information.
     */
    public static Context getContext(WebDetailActivity activity) {
        return activity;
    }

    public static String getLogTag(WebDetailActivity activity) {
        return activity.TAG;
    }

    public static WebView getWebView(WebDetailActivity activity) {
        return activity.mWebView;
    }

    public static ErrorView getErrorView(WebDetailActivity activity) {
        return activity.mErrorView;
    }

    public static ImageView getCollectButton(WebDetailActivity activity) {
        return activity.mCollectBtn;
    }

    public static RelativeLayout getBottomBar(WebDetailActivity activity) {
        return activity.mBottomBar;
    }

    public static FollowView getFollowView(WebDetailActivity activity) {
        return activity.mFollowView;
    }

    /**
     * Returns the source text view.
     */
    public static TextView getDescText(WebDetailActivity activity) {
        return activity.mSourceTxt;
    }

    /**
     * Returns the subject title text view.
     */
    public static TextView getNameText(WebDetailActivity activity) {
        return activity.mSubjectTitleTxt;
    }

    /**
     * The article id: collect events and the share screen identify the article by it.
     */
    public static String getCurrentUrl(WebDetailActivity activity) {
        return activity.mArticleId;
    }

    public static boolean isError(WebDetailActivity activity) {
        return activity.mHasError;
    }

    public static void setError(WebDetailActivity activity, boolean hasError) {
        activity.mHasError = hasError;
    }

    public static void setLoadState(WebDetailActivity activity, int loadState) {
        activity.mLoadState = loadState;
    }

    public static void setPageLoaded(WebDetailActivity activity, boolean pageLoaded) {
        activity.mPageLoaded = pageLoaded;
    }

    public static void setRedirect(WebDetailActivity activity, boolean redirect) {
        activity.mIsRedirect = redirect;
    }

    public static int getSubjectId(WebDetailActivity activity) {
        return activity.mSubjectId;
    }

    public static void setSubjectId(WebDetailActivity activity, int subjectId) {
        activity.mSubjectId = subjectId;
    }

    public static int getCollectState(WebDetailActivity activity) {
        return activity.mCollectState;
    }

    public static void setCollectState(WebDetailActivity activity, int collectState) {
        activity.mCollectState = collectState;
    }

    /**
     * A new navigation starts: the page counts as loaded again only when onPageFinished says so.
     */
    public static void resetPageState(WebDetailActivity activity) {
        activity.mPageLoaded = false;
        // Load state 1 marks the new load as not failed, since 0 stands for failure.
        activity.mLoadState = 1;
    }

    /**
     * The native bottom bar and its actions show only over a page that loaded without error.
     */
    public static boolean canShowActions(WebDetailActivity activity) {
        return activity.mPageLoaded && !activity.mHasError;
    }

    /**
     * Sharing needs a non-blank article id and a page without an error. It does not wait for the
     * page to finish.
     */
    public static boolean canShare(WebDetailActivity activity) {
        return StringUtils.isNotBlank(activity.mArticleId) && !activity.mHasError;
    }

    /**
     * Same as loadArticle: requests the article detail that fills the bottom bar.
     */
    public static void bindNativeActions(WebDetailActivity activity) {
        activity.loadArticle();
    }

    /**
     * Hides the bar with GONE rather than moving it. hideBottomBar runs only on a visible bar, so
     * the bar stays put until this shows it again.
     */
    public static void updateNativeState(WebDetailActivity activity) {
        activity.mBottomBar.setVisibility(canShowActions(activity) ? View.VISIBLE : View.GONE);
    }

    public static void setupPage(WebDetailActivity activity, WebView webView) {
        activity.setupPage(webView);
    }

    public static void hideLoading(WebDetailActivity activity) {
        activity.hideLoading();
    }

    public static void showBottomBar(WebDetailActivity activity) {
        activity.showBottomBar();
    }

    public static void hideBottomBar(WebDetailActivity activity) {
        activity.hideBottomBar();
    }

    public static void setProgress(WebDetailActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    public static void handleCollect(WebDetailActivity activity, int type) {
        activity.handleCollect(type);
    }

    public static void evaluateJs(WebDetailActivity activity, String script) {
        activity.evaluateScript(script);
    }

    public static void handleFollow(WebDetailActivity activity, String name, String params) {
        activity.handleFollowAction(name, params);
    }

    public static void handleShare(WebDetailActivity activity, String shareType) {
        activity.shareToPlatform(shareType);
    }

    public static void openImage(WebDetailActivity activity, String url) {
        activity.openPhotoViewer(url);
    }

    public static void dealSchemaUrl(Context context, String uri) {
        handleSchemeUri(context, uri);
    }

    /**
     * what 0 of the share handler: the share image is ready, share it.
     */
    public static void onShareStart(WebDetailActivity activity, SharePlatform platform) {
        activity.shareWithPlatform(platform);
    }

    /**
     * what 1 of the share handler: the share image has still to be made from the page.
     */
    public static void onShareResult(WebDetailActivity activity, SharePlatform platform) {
        activity.shareWebView(platform);
    }
}
