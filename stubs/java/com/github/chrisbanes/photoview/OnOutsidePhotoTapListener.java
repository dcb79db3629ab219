// Stand-in for PhotoView 2 (com.github.chrisbanes.photoview, not served by Maven): a tap on the view
// outside the displayed image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView view);
}
