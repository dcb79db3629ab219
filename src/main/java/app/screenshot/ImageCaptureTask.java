package app.screenshot;

import android.media.Image;

public class ImageCaptureTask implements Runnable {
    public final ScreenShotter shotter;

    public ImageCaptureTask(ScreenShotter shotter) {
        this.shotter = shotter;
    }

    @Override
    public void run() {
        // acquireLatestImage returns null if no frame has arrived yet; the save task then saves
        // nothing but still notifies the listener.
        Image image = shotter.imageReader.acquireLatestImage();
        shotter.new SaveBitmapTask().execute(image);
    }
}
