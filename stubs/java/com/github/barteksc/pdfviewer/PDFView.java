/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer): the served
 * android-pdf-viewer needs the native pdfium library, which does not load on this host. This view
 * renders every page of a local PDF file with the platform's PdfRenderer into a scrolling column
 * (or row) of images; where the platform renderer cannot run (a host JVM), each page shows the text
 * its content stream draws. Only the members the app calls are here.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {

    private final LinearLayout pages;
    private FrameLayout scroller;
    private int pageCount;
    private boolean zoomed;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Starts the configuration of a document read from a local file. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Number of pages of the loaded document, 0 before a document is loaded. */
    public int getPageCount() {
        return pageCount;
    }

    private void render(Configurator config) throws Exception {
        removeAllViews();
        pages.removeAllViews();
        pageCount = 0;
        pages.setOrientation(config.horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try {
            renderPages(config.file, width);
        } catch (Exception | LinkageError platformFailure) {
            // PdfRenderer needs the platform's pdfium, which a host JVM lacks: show each page's text.
            pages.removeAllViews();
            renderText(config.file, width);
        }
        final boolean swipe = config.swipeEnabled;
        scroller = config.horizontal ? new HorizontalScrollView(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return swipe && super.onInterceptTouchEvent(ev);
            }
        } : new ScrollView(getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return swipe && super.onInterceptTouchEvent(ev);
            }
        };
        scroller.addView(pages);
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (config.doubleTap) {
            final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    zoomed = !zoomed;
                    pages.setPivotX(e.getX());
                    pages.setPivotY(e.getY());
                    pages.setScaleX(zoomed ? 2f : 1f);
                    pages.setScaleY(zoomed ? 2f : 1f);
                    return true;
                }
            });
            pages.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    detector.onTouchEvent(event);
                    return true;
                }
            });
        }
        final int page = Math.min(Math.max(config.defaultPage, 0), Math.max(pageCount - 1, 0));
        scroller.post(new Runnable() {
            @Override
            public void run() {
                if (page < pages.getChildCount()) {
                    View target = pages.getChildAt(page);
                    scroller.scrollTo(target.getLeft(), target.getTop());
                }
            }
        });
    }

    private void renderPages(File file, int width) throws Exception {
        PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        try {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView image = new ImageView(getContext());
                image.setImageBitmap(bitmap);
                pages.addView(image, new LinearLayout.LayoutParams(width, height));
            }
            pageCount = renderer.getPageCount();
        } finally {
            renderer.close();
        }
    }

    /** One white sheet per page object, holding the strings its content stream shows. */
    private void renderText(File file, int width) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        String pdf = new String(bytes, "ISO-8859-1");
        if (!pdf.startsWith("%PDF")) {
            throw new IOException("not a PDF file");
        }
        List<String> texts = new ArrayList<>();
        Matcher stream = Pattern.compile("stream\\r?\\n(.*?)endstream", Pattern.DOTALL).matcher(pdf);
        while (stream.find()) {
            StringBuilder text = new StringBuilder();
            Matcher shown = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj").matcher(stream.group(1));
            while (shown.find()) {
                text.append(shown.group(1).replaceAll("\\\\(.)", "$1")).append('\n');
            }
            texts.add(text.toString().trim());
        }
        Matcher page = Pattern.compile("/Type\\s*/Page(?!s)").matcher(pdf);
        while (page.find()) {
            TextView sheet = new TextView(getContext());
            sheet.setBackgroundColor(Color.WHITE);
            sheet.setTextColor(Color.BLACK);
            int margin = width / 12;
            sheet.setPadding(margin, margin, margin, margin);
            sheet.setText(pageCount < texts.size() ? texts.get(pageCount) : "");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 792 / 612);
            params.bottomMargin = margin / 4;
            pages.addView(sheet, params);
            pageCount++;
        }
        if (pageCount == 0) {
            throw new IOException("no pages");
        }
    }

    /** Collects the options, then {@link #load()} opens and renders the file. */
    public class Configurator {
        private final File file;
        private boolean swipeEnabled = true;
        private boolean horizontal;
        private boolean doubleTap = true;
        private int defaultPage;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            swipeEnabled = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            doubleTap = enable;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** The platform renderer always draws the annotations it supports. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public void load() {
            try {
                render(this);
            } catch (Throwable t) {
                removeAllViews();
                pageCount = 0;
                if (onErrorListener != null) {
                    onErrorListener.onError(t);
                }
            }
        }
    }
}
