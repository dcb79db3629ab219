/*
 * Picks an image from the camera or the gallery and crops it to a square JPEG, then reports the
 * cropped file to a listener. Each step is a separate activity started for a result: first the
 * camera (101) or the gallery (102), then the crop (103). The host activity must therefore forward
 * its results to onActivityResult to move the chain along. The cropOutput field carries the crop
 * source between steps, and fromCamera records whether that source is a temporary capture.
 */
package app.account.callback;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import permission.PermissionUtil;

public class ImagePicker {

    public Activity activity;
    /**
     * cacheDir holds captured and cropped images. cropOutput is the crop source, either a camera
     * capture or a gallery file, and cropFile is the crop result.
     */
    public File cacheDir, cropFile, cropOutput;
    public ImageResultListener listener;
    public boolean fromCamera;

    public ImagePicker(Activity activity, ImageResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        cacheDir = new File(activity.getExternalCacheDir(), "pic_cache");
    }

    public void selectFromAlbum() {
        openGallery();
    }

    public void takePhoto() {
        // Goes through the permission check, so the camera opens at once when the permission is
        // already held, or later through CameraPermissionCallback once the user grants it.
        checkCameraPermission();
    }

    public final void checkCameraPermission() {
        if (PermissionUtil.lacksPermission(activity, Manifest.permission.CAMERA)) {
            PermissionUtil.requestPermission(activity, Manifest.permission.CAMERA,
                    new CameraPermissionCallback(this));
        } else {
            openCamera();
        }
    }

    public final void openCamera() {
        cacheDir.mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cropOutput = new File(cacheDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, cropOutput));
        activity.startActivityForResult(intent, 101);
    }

    public final void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 102);
    }

    /**
     * 需在Activity.onActivityResult()中调用
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent result) {
        // Cancelled or failed results return false, as do request codes this class never issues,
        // so the caller can handle them itself.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:
                    if (result != null && result.getData() != null) {
                        fromCamera = false;
                        // The crop result is written into cacheDir, so that directory must exist
                        // even though the source comes from the gallery.
                        cacheDir.mkdirs();
                        String path = getPathFromUri(activity, result.getData());
                        // When the URI cannot be resolved to a path, no crop is started, yet the
                        // request is still reported as handled.
                        if (path != null) {
                            cropOutput = new File(path);
                            cropImage();
                        }
                    }
                    return true;

                case 101:
                    fromCamera = true;
                    cropImage();
                    return true;

                case 103:
                    // Only a temporary camera capture is deleted; a gallery source is the user's
                    // own file and is kept.
                    if (fromCamera && cropOutput != null) {
                        cropOutput.delete();
                    }
                    if (listener != null) {
                        listener.onImageResult(cropFile);
                    }
                    return true;

                default:
                    break;

            }
        }
        return false;
    }

    /**
     * Asks an external crop activity for a 1:1 crop scaled to 512 by 512 pixels, written as JPEG
     * to a new timestamped cropFile. From Android N on, the source is a content URI, so read and
     * write grants are added for the cropping app.
     */
    public final void cropImage() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(getUriForFile(activity, cropOutput), "image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 512);
        intent.putExtra("outputY", 512);
        cropFile = new File(cacheDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, 103);
    }

    /**
     * From Android N on, file URIs may not be shared with other apps, so a FileProvider URI is
     * returned instead. Its authority is the package name plus ".fileprovider", which must match a
     * provider declared in the manifest.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Turns a picked URI into a file path through the MediaStore _data column. A media document id
     * such as "image:42" yields 42 for an Images query. A downloads document id is parsed as a
     * number and appended to the public downloads URI. Other content URIs are queried directly,
     * file URIs give their path, and everything else returns null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                String id = docId.split(":")[1];
                return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if (isDownloadsDocument(uri)) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return queryDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Reads _data from the first matching row. It returns null when there is no row or any
     * exception occurs, and the cursor is always closed.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        String result = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                result = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // the path stays null when the query fails
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public interface ImageResultListener {

        void onImageResult(File file);

    }

}
