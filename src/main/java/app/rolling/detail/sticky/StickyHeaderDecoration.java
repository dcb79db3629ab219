package app.rolling.detail.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first item of each section and, when sticky, keeps the current
 * section's header pinned to the top until the next section's header pushes it out.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public final StickyHeaders.StickyHeaderProvider provider;
    public int headerHeight;
    public boolean sticky;
    public final Paint paint = new Paint();
    /**
     * Header views by section title, measured once per width.
     */
    public final Map<String, View> headerViews = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderBuilder builder) {
        this.provider = builder.provider;
        this.headerHeight = builder.headerHeight;
        this.sticky = builder.sticky;
        paint.setColor(builder.backgroundColor);
    }

    public final boolean isFirstInSection(int position) {
        String title = provider.getSectionTitle(position);
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        return position == 0 || !title.equals(provider.getSectionTitle(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // The top of the next section's header; the pinned header stops above it.
        int nextHeaderTop = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isFirstInSection(position)) {
                continue;
            }
            int top = child.getTop() - headerHeight;
            if (i > 0 || top > 0 || !sticky) {
                drawHeader(c, position, left, top, right);
            }
            if (i > 0 && nextHeaderTop == Integer.MAX_VALUE) {
                nextHeaderTop = top;
            }
        }
        if (sticky && childCount > 0) {
            int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (firstPosition != RecyclerView.NO_POSITION && !TextUtils.isEmpty(provider.getSectionTitle(firstPosition))) {
                View first = parent.getChildAt(0);
                if (!isFirstInSection(firstPosition) || first.getTop() - headerHeight <= 0) {
                    int top = Math.min(0, nextHeaderTop - headerHeight);
                    drawHeader(c, firstPosition, left, top, right);
                }
            }
        }
    }

    public final void drawHeader(Canvas c, int position, int left, int top, int right) {
        String title = provider.getSectionTitle(position);
        View header = headerViews.get(title);
        if (header == null || header.getWidth() != right - left) {
            header = provider.getSectionView(position);
            if (header == null) {
                return;
            }
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, right - left, headerHeight);
            headerViews.put(title, header);
        }
        c.drawRect(left, top, right, top + headerHeight, paint);
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    public static class StickyHeaderBuilder {
        public final StickyHeaders.StickyHeaderProvider provider;
        public int backgroundColor;
        public int headerHeight;
        public boolean sticky;

        public StickyHeaderBuilder(StickyHeaders.StickyHeaderProvider provider) {
            this.provider = provider;
        }

        public static StickyHeaderBuilder create(StickyHeaders.StickyHeaderProvider provider) {
            return new StickyHeaderBuilder(provider);
        }

        public StickyHeaderBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public StickyHeaderBuilder setHeaderHeight(int height) {
            this.headerHeight = height;
            return this;
        }

        public StickyHeaderBuilder setSticky(boolean sticky) {
            this.sticky = sticky;
            return this;
        }

        public StickyHeaderDecoration build() {
            return new StickyHeaderDecoration(this);
        }
    }
}
