/*
 * A full-screen image pager that takes its url list, current name and start position from the
 * ViewerState singleton. It fills a ViewPager with one PhotoViewWithLoad per url and shows an
 * "n/total" counter. The static accessors let other classes read pageCount, indexView and
 * canSavePic, and call showSaveDialog, when given the activity. showSaveDialog connects
 * SaveOptionsDialog to SaveOptionsCallback for the tapped photo. savePicture writes the shown
 * bitmap as a JPEG under external storage and asks the media scanner to index it.
 */
package com.mellaren.kechuangban.photoview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellaren.kechuangban.R;
import com.mellaren.kechuangban.base.BaseActivity;
import com.mellaren.kechuangban.photoview.glideokhhtp.SectorProgressView;
import com.github.chrisbanes.photoview.PhotoView;

import app.image.ImageHelper;
import app.image.ImageRequest;
import photo.viewer.DownloadProgressListener;
import photo.viewer.ItemClickListener;
import photo.viewer.PageIndicatorListener;
import photo.viewer.PhotoLongClickListener;
import photo.viewer.PhotoTapFinishListener;
import photo.viewer.SaveOptionsCallback;
import photo.viewer.SavedToastRunnable;
import photo.viewer.ViewTapFinishListener;
import photo.viewer.ViewerState;
import photo.viewer.dialog.SaveOptionsDialog;
import app.util.StatusBarHelper;
import app.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Describe：图片预览
 */

public class PhotoViewPagerActivity extends BaseActivity {

    public static final String TAG = "PhotoViewPagerActivity";

    /**
     * 总页面数
     */
    public int pageCount;
    /**
     * 底部指示器
     */
    public TextView indexView;

    /**
     * Read from the intent extra "canSavePic", which defaults to true; it keeps Java's false if
     * getIntent returns null.
     */
    public boolean canSavePic;

    public static int getPageCount(PhotoViewPagerActivity activity) {
        return activity.pageCount;
    }

    public static TextView getIndexView(PhotoViewPagerActivity activity) {
        return activity.indexView;
    }

    public static boolean isSavePicAllowed(PhotoViewPagerActivity activity) {
        return activity.canSavePic;
    }

    public static String getTag() {
        return TAG;
    }

    public static void openSaveDialog(PhotoViewPagerActivity activity, PhotoView photoView) {
        activity.showSaveDialog(photoView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.photo_view_pager_layout);
        StatusBarHelper.setDarkIcon(this, false);
        ArrayList<String> bitmapUrls = ViewerState.getInstance().urls;
        // pageCount is fixed here and used as the total in the counter, so it matches the adapter
        // only while the shared url list is not changed afterwards.
        pageCount = bitmapUrls.size();

        String title = ViewerState.getInstance().currentUrl;
        Log.d(TAG, "onCreate title=" + title);

        TextView titleView = (TextView) findViewById(R.id.photo_pager_title);
        titleView.setText(title);

        indexView = (TextView) findViewById(R.id.index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(this));

        String currentImgUrl = ViewerState.getInstance().currentName;
        int position = ViewerState.getInstance().position;

        TextView downloadView = (TextView) findViewById(R.id.download_btn);
        // The download button is shown only when currentName is not blank, but its listener is
        // attached either way, with the name and position as they were at creation.
        if (StringUtils.isNotBlank(currentImgUrl)) {
            downloadView.setVisibility(View.VISIBLE);
        } else {
            downloadView.setVisibility(View.GONE);
        }
        // The download listener receives the activity, currentImgUrl (taken from ViewerState's
        // currentName) and position.
        downloadView.setOnClickListener(new ItemClickListener(this, currentImgUrl, position));

        //创建viewpager并设置适配器
        PhotoPagerAdapter pageAdapter = new PhotoPagerAdapter(bitmapUrls);
        // The adapter keeps the same list object that ViewerState holds, not a copy.
        viewPager.setAdapter(pageAdapter);
        overridePendingTransition(R.anim.file_open_in, R.anim.file_open_out);

        Intent intent = getIntent();
        if (intent != null) {
            // index defaults to 0, so the counter starts at "1/N"; for example, index 2 with 5
            // urls shows "3/5". setCurrentItem comes after setAdapter, so the target page exists.
            int index = intent.getIntExtra("bitmaps_index", 0);
            indexView.setText((index + 1) + "/" + pageCount);
            canSavePic = intent.getBooleanExtra("canSavePic", true);
            Log.d(TAG, "intent index=" + index);
            viewPager.setCurrentItem(index);

        }

    }


    /**
     * viewpager的适配器
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public PhotoViewPagerActivity activity = PhotoViewPagerActivity.this;
        public ArrayList<String> urls;
        /**
         * One PhotoViewWithLoad is cached per position and never removed, so returning to a page
         * reuses its view; the cache grows to at most the number of pages.
         */
        public SparseArray<PhotoViewWithLoad> photoViews;

        public PhotoPagerAdapter(ArrayList<String> urls) {
            this.urls = urls;
            photoViews = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            PhotoViewWithLoad photoViewWithLoad;
            if (photoViews.get(position) == null) {
                photoViewWithLoad = new PhotoViewWithLoad(container.getContext());
                photoViews.put(position, photoViewWithLoad);
            } else {
                photoViewWithLoad = photoViews.get(position);
            }

            SectorProgressView sectorProgressView = photoViewWithLoad.getSectorProgressView();
            PhotoView photoView = photoViewWithLoad.getPhotoView();
            // The listeners are set again and the image reloaded each time a page is instantiated,
            // including for cached views.
            photoView.setOnOutsidePhotoTapListener(new PhotoTapFinishListener(this));
            photoView.setOnPhotoTapListener(new ViewTapFinishListener(this));
            photoView.setOnLongClickListener(new PhotoLongClickListener(this, photoView));
            ImageRequest.ImageRequestBuilder builder = ImageHelper.createRequest(photoView, urls.get(position));
            builder.setProgressListener(new DownloadProgressListener(this, position, sectorProgressView));
            // The same drawable serves as the placeholder while loading and as the error image.
            builder.setPlaceholderRes(R.drawable.zwt);
            builder.setErrorRes(R.drawable.zwt);
            builder.build().load();
            // ViewPager needs instantiateItem to add the view itself. Because destroyItem removes
            // the cached view from the container, it has no parent when re-added here; otherwise
            // addView would throw IllegalStateException.
            container.addView(photoViewWithLoad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoViewWithLoad;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so comparing identities is
            // enough.
            return view == object;
        }

    }


    @Override
    public void finish() {
        super.finish();
        // The same transition is applied when closing, after super.finish.
        overridePendingTransition(R.anim.file_open_in, R.anim.file_open_out);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 显示保存图片的dialog
    public final void showSaveDialog(final PhotoView photoView) {
        SaveOptionsDialog saveDialog = new SaveOptionsDialog(this);
        if (!saveDialog.isShowing()) {
            // The callback gets this activity, the dialog and the photo it was opened for.
            saveDialog.setListener(new SaveOptionsCallback(this, saveDialog, photoView));
            saveDialog.show();
        }
    }

    /**
     * @param photoView 当前显示的图片
     */
    public void savePicture(PhotoView photoView) {
        Bitmap bitmap = null;

        Drawable drawable = photoView.getDrawable();
        // Only a BitmapDrawable yields a bitmap; any other drawable type leaves bitmap null, and
        // the method just logs and returns.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        if (bitmap == null) {
            Log.e("bitmap", "null");
            return;
        }

        // Nothing is written unless external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e("bitmap", "success***********");
            String saveToPath = Environment.getExternalStorageDirectory().getPath();
            File file = new File(saveToPath + "/ClsKeChuangBan/DownLoad");
            if (!file.exists()) {
                file.mkdirs();
            }

            // Files are named by the second they are saved, so two saves in the same second use
            // the same name, and the second overwrites the first.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String curTime = sDateFormat.format(new Date());

            File fileTemp = new File(file.getAbsolutePath(), curTime + ".jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(fileTemp);
                // Quality 100 is the JPEG maximum; JPEG keeps no alpha channel, so transparent
                // areas are not preserved.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // The toast is posted through runOnUiThread, so this method can be called off the
                // main thread; it is passed the folder, not the file.
                runOnUiThread(new SavedToastRunnable(PhotoViewPagerActivity.this, file));
                // The scan broadcast lets media apps see the new file.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileTemp));
                sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream when an exception skipped the close inside
                // the try.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

    }
}
