package app.image;

/**
 * Download progress of one image url, called on the main thread.
 */
public interface ProgressListener {

    /**
     * @param progress 0..10000; 10000 means the whole body has been read.
     */
    void onProgress(int progress);
}
