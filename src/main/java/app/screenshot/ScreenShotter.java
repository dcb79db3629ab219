package app.screenshot;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import app.util.BitmapUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;

/**
 * Captures one screen frame through MediaProjection, writes it as a JPEG in the external cache
 * dir, then reports to a ShotListener.
 */
public class ScreenShotter {
    public ShotListener listener;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    /**
     * The context is held softly, so getContext can return null once the context has been
     * reclaimed.
     */
    public final SoftReference<Context> contextRef;
    public String path = "";
    public android.media.ImageReader imageReader;

    public ScreenShotter(Context context, int mResultCode, Intent mResultData) {
        contextRef = new SoftReference<>(context);

        // Below Lollipop, projection and reader both stay null and startCapture does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaProjection = getMediaProjectionManager().getMediaProjection(mResultCode, mResultData);
            // maxImages is 1, so the reader holds a single frame, and that frame must be closed
            // before another can be acquired.
            imageReader = ImageReader.newInstance(getScreenWidth(), getScreenHeight(), PixelFormat.RGBA_8888, 1);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void startCapture(ShotListener listener) {
        this.listener = listener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createVirtualDisplay();
            // The delay gives the virtual display time to render a frame into the reader before it
            // is read.
            new Handler().postDelayed(new ImageCaptureTask(this), 500);
        }
    }

    public interface ShotListener {
        void onShotSaved();
    }

    public class SaveBitmapTask extends AsyncTask<Image, Void, Bitmap> {
        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public Bitmap doInBackground(Image... params) {
            if (params == null || params.length < 1 || params[0] == null) {
                return null;
            }

            Image image = params[0];
            int width = image.getWidth();
            int height = image.getHeight();
            final Image.Plane[] planes = image.getPlanes();
            final ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Rows may carry padding. For example, width 1080, pixelStride 4 and rowStride 4352
            // give 4352 - 4320 = 32 bytes of rowPadding.
            int rowPadding = rowStride - pixelStride * width;
            // create bitmap
            Bitmap bmp = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(buffer);
            bmp = Bitmap.createBitmap(bmp, 0, 0, width, height);
            // Closing frees the reader's only image slot.
            image.close();

            if (bmp != null) {
                // Every shot is written to the same file name, replacing the previous one.
                String fileName = new File(getContext().getExternalCacheDir(), "newsapp_share_image_97702.jpeg").getPath();
                try {
                    BitmapUtils.saveJpeg(bmp, fileName);
                    bmp.recycle();
                } catch (Exception e) {
                    // The bitmap is recycled whether or not saving throws.
                    bmp.recycle();
                }
            }

            // This always returns null, so onPostExecute receives null and its recycle branch does
            // not run.
            return null;
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            // The virtual display is released after the single shot, which stops the mirroring.
            if (virtualDisplay != null) {
                virtualDisplay.release();
            }

            // The listener is called even when no image was saved.
            if (listener != null) {
                Log.d("Shotter path:", "" + path);
                listener.onShotSaved();
            }

        }
    }

    public final MediaProjectionManager getMediaProjectionManager() {
        return (MediaProjectionManager) getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    //宽、高分辨率
    public final int getScreenHeight() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public final int getScreenWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels;
    }

    //创建虚拟显示器
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void createVirtualDisplay() {
        // Uses the same size as imageReader, so each frame matches the reader's buffers. Needs the
        // mediaProjection created in the constructor.
        virtualDisplay = mediaProjection.createVirtualDisplay(
                "screen-mirror",
                getScreenWidth(),
                getScreenHeight(),
                Resources.getSystem().getDisplayMetrics().densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader.getSurface(),
                null,
                null);
    }

    public final Context getContext() {
        return contextRef.get();
    }
}
