/*
 * Stand-in for AndroidPdfViewer's OnErrorListener (com.github.barteksc.pdfviewer.listener): the
 * served android-pdf-viewer needs the native pdfium library, which does not load on this host.
 */
package com.github.barteksc.pdfviewer.listener;

/** Told when a document cannot be opened or rendered. */
public interface OnErrorListener {
    void onError(Throwable t);
}
