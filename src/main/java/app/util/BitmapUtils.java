/*
 * Converts between views, bitmaps, files and byte arrays. Views are measured, drawn onto a Canvas
 * backed by a new bitmap and returned. Bitmaps are encoded as JPEG or PNG into files or byte
 * arrays, and images are shrunk either by decoding with a sample size or by lowering JPEG quality
 * step by step. The static helpers share no state, so callers chain them, for example capturing
 * views, stacking them with mergeVertical and then encoding the result.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Encodes the input as JPEG in memory, then decodes it again as RGB_565 with a sample size
     * taken from the longer side, so the copy uses less memory. The input bitmap is left as it is
     * and is not recycled.
     */
    public static Bitmap scaleBitmap(Bitmap inputBitmap, float minWidth,
            float maxHeight) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The size is in KiB. Above 1024 KiB the intermediate JPEG is written at quality 50;
        // otherwise it is written at 100.
        int bitmapSize = getAllocationSize(inputBitmap)/1024;
        inputBitmap.compress(Bitmap.CompressFormat.JPEG, bitmapSize > 1024 ? 50 : 100, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = null;
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = false;
        newOpts.inTempStorage = new byte[16 * 1024];
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        int sampleSize = 1;
        // Landscape images are sampled against minWidth and portrait images against maxHeight.
        // Square images, and images within their limit, keep a sample size of 1. For example,
        // 2000x1000 with minWidth 400 gives (int)(1.5 * 5.0) = 7, which the decoder rounds down to
        // the power of two 4.
        if ((float) width > (float) height && (float) width > minWidth) {
            sampleSize = (int) (1.5 * (width / minWidth));
        } else if (width < height && height > maxHeight) {
            sampleSize = (int) (1.5 * (height / maxHeight));
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        newOpts.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        try {
            baos.close();
            isBm.close();
        } catch (Exception e) {
        }
        return bitmap;
    }

    public static int getAllocationSize(Bitmap inputBitmap) {
        return inputBitmap.getAllocationByteCount();
    }

    /**
     * Writes the bitmap as JPEG at quality 70, truncating any existing file at the path. If the
     * file cannot be opened, the method returns without writing. Flush and close errors are only
     * printed, so the caller gets no failure signal.
     */
    public static void saveJpeg(Bitmap bm, String path) {
        File f = new File(path);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (out == null) {
            return;
        }
        bm.compress(Bitmap.CompressFormat.JPEG, 70, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Draws the view into a new ARGB_8888 bitmap. Returns null for a null view, a zero-size
     * measure, a view not yet laid out (zero width), or repeated OutOfMemoryError.
     */
    public static Bitmap captureView(View view) {
        if(view == null){
            return null;
        }
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        int size = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(size, size);
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return null;
        }
        Log.d("BitmapUtils","viewShot view.getMeasuredWidth="+view.getMeasuredWidth()+",view.getMeasuredHeight="+view.getMeasuredHeight()+",view.getWidth="+view.getWidth());
        // Takes the smaller of the laid-out width and the measured width. A view that has never
        // been laid out has width 0 and so yields null.
        int width = view.getWidth() > view.getMeasuredWidth() ? view.getMeasuredWidth() : view.getWidth() ;
        if (width <= 0) {
            return null;
        }
        try {
            bitmap = Bitmap.createBitmap(width, view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            System.gc();
            try {
                bitmap = Bitmap.createBitmap(width, view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError localError) {
                return null;
            }
        }
        Canvas c = new Canvas(bitmap);
        Paint paint = new Paint();
        c.drawBitmap(bitmap,0,bitmap.getHeight(),paint);
        view.draw(c);
        return bitmap;
    }



    /**
     * Encodes the bitmap as PNG at the given path and returns a File for that path. It returns
     * null if opening the stream or compressing throws; the stream is closed in finally in every
     * case.
     */
    public static File savePng(Bitmap bm , String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        File f = new File(path);
        return f;
    }

    /**
     * Returns the input unchanged when it is null or already fits within maxLength. Otherwise it
     * decodes the bytes and re-encodes them as JPEG at falling quality until the output is shorter
     * than maxLength, trying at most ten qualities.
     */
    public static byte[] compressBytes(byte[] bytes, int maxLength) {
        if (bytes == null || bytes.length <= maxLength) {
            return bytes;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int index = 1;
        boolean isCompressed = false;
        while (!isCompressed && index <= 10) {
            // The quality is 100 * 0.8^index, truncated: 80, 64, 51, 40, 32, 26, 20, 16, 13 and 10
            // for index 1 through 10.
            double coefficient = Math.pow(0.8, index);
            int numberQuality = (int) (100 * coefficient);
            bitmap.compress(Bitmap.CompressFormat.JPEG, numberQuality, stream);
            byte[] resultBytes = stream.toByteArray();
            if (resultBytes.length < maxLength) {
                isCompressed = true;
            } else {
                stream.reset();
                index++;
            }
        }
        byte[] resultBytes = stream.toByteArray();

        // The decoded bitmap exists only inside this method, so it is recycled here to free its
        // pixels.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resultBytes;
    }

    /**
     * Returns JPEG bytes at quality 100. It returns null when the bitmap is null, already
     * recycled, or compression throws.
     */
    public static byte[] toBytes(Bitmap bm) {
        Log.e("BitmapUtils","bitmap2Bytes byteArrayOutputStream ");
        if(bm == null || bm.isRecycled()){
            Log.e("BitmapUtils","bitmap2Bytes bitmap == null or bitmap.isRecycled()");
            return null;
        }
        byte[] result =null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            Log.e("BitmapUtils","bitmap2Bytes compress ");
            if(baos.toByteArray() == null){
                Log.e("BitmapUtils","bitmap2Bytes byteArrayOutputStream toByteArray=null");
            }
            result = baos.toByteArray();
        }catch (Exception e){
            Log.e("BitmapUtils",e.toString());
            result = null;
        }
        finally {
            try {
                if(baos != null){
                    baos.close();
                }
            }catch (IOException e){
                Log.e("BitmapUtils","IOException "+e.toString());
            }

        }
        return result;
    }

    /**
     * Measures the view group at exactly width with any height, lays it out at that size, then
     * draws it through a scaling matrix into a bitmap. Large layouts therefore end up with a
     * capped pixel count.
     */
    public static Bitmap layoutToBitmap(ViewGroup view, int width) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // (1 << 30) - 1 is the largest size a MeasureSpec can carry, because its top two bits hold
        // the mode. With AT_MOST, this lets the content choose its own height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec , heightSpec);
        Log.i("BitmapUtils", "layout2Bitmap3: view.getMeasuredWidth() = " + view.getMeasuredWidth() + "  view.getMeasuredHeight() = " + view.getMeasuredHeight());
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, measuredWidth, measuredHeight);

        // r aims at about 21,000,000 output pixels (350 * 60000). For 1080x30000, scale is
        // sqrt(21000000 / 32400000) ≈ 0.805, which gives about 869x24150. Smaller layouts get a
        // scale of at least 1 and are drawn at 0.8 instead, so 1080x4000 becomes 864x3200.
        double scale = Math.sqrt(350.0f * 60000 / measuredWidth / measuredHeight);
        float r = (float) scale;
        if (scale >= 1.0) {
            r = 0.8f;

        }
        int bitmapWidth = (int) (view.getWidth() * r);
        int bitmapHeight = (int) (view.getHeight() * r);
        Log.i("BitmapUtils", "layout2Bitmap3: r = " + r + " bitmapWidth = " + bitmapWidth + "  bitmapHeight = " + bitmapHeight);
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(r, r);
        canvas.concat(matrix);
        view.draw(canvas);
        Log.i("BitmapUtils", "layout2Bitmap3: getRowBytes" + bitmap.getRowBytes() + " getHeight = " + bitmap.getHeight() + " getByteCount = " + bitmap.getByteCount());

        return bitmap;

    }

    /**
     * Measures the view at its natural size, lays it out from the origin, builds the drawing cache
     * and returns a bitmap created from that cache, so the view does not need to have been laid
     * out beforehand.
     */
    public static Bitmap viewToBitmap(View view){
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap b = Bitmap.createBitmap(view.getDrawingCache());
        return b;
    }


    /**
     * 上下拼接两张图片
     *
     * @param ifMax true最大  false最小
     */
    public static Bitmap mergeVertical(Bitmap topBitmap, Bitmap bottomBitmap, boolean ifMax) {
        //判断合成对象是否为空
        if (topBitmap == null || topBitmap.isRecycled()
                || bottomBitmap == null || bottomBitmap.isRecycled()) {
            Log.d("BitmapUtils", "topBitmap=" + topBitmap + ";bottomBitmap=" + bottomBitmap);
            return null;
        }
        int width;
        if (ifMax) {
            width = topBitmap.getWidth() > bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
        } else {
            width = topBitmap.getWidth() < bottomBitmap.getWidth() ? topBitmap.getWidth() : bottomBitmap.getWidth();
        }
        //以选定宽度为基准，缩放另一个
        if (topBitmap.getWidth() != width) {//缩放顶
            // Only one bitmap can differ from the chosen width, because width was taken from one
            // of the two, so a single if/else covers the scaling. The new height keeps the aspect
            // ratio and is truncated.
            topBitmap = Bitmap.createScaledBitmap(topBitmap, width,
                    (int) (topBitmap.getHeight() * 1f / topBitmap.getWidth() * width), false);

        } else if (bottomBitmap.getWidth() != width) {//缩放底
            bottomBitmap = Bitmap.createScaledBitmap(bottomBitmap, width,
                    (int) (bottomBitmap.getHeight() * 1f / bottomBitmap.getWidth() * width), false);
        }
        // Example: top 1080x500 and bottom 720x300 with ifMax true give width 1080; the bottom
        // becomes 1080x450, and the result is 1080x950. With ifMax false, the width is 720 and the
        // top becomes 720x333, giving 720x633.
        int height = topBitmap.getHeight() + bottomBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bitmap);
        Rect baseRect = new Rect(0, 0, topBitmap.getWidth(), topBitmap.getHeight());//左上角x坐标 左上角y坐标 右下角x坐标 右下角y坐标
        Rect frontRect = new Rect(0, 0, bottomBitmap.getWidth(), bottomBitmap.getHeight());
        Rect bottomFrontRect = new Rect(0, topBitmap.getHeight(), width, height);
        cv.drawBitmap(topBitmap, baseRect, baseRect, null);
        cv.drawBitmap(bottomBitmap, frontRect, bottomFrontRect, null);
        return bitmap;
    }





}
