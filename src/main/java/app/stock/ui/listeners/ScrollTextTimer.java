/*
 * Drives a two-TextView vertical text ticker from a countdown. On each tick it advances the
 * layout's current index, wrapping to 0 past the end of its text list. It writes that string into
 * the TextView that is not showing, then slides both views up by the layout's scroll interval over
 * 300 ms. The layout's showing-first flag records which view is visible and is flipped after every
 * tick. When the countdown finishes, the layout's scroll timer is reset and started again with a
 * delay, so the cycle repeats.
 */
package app.stock.ui.listeners;

import android.animation.ObjectAnimator;

import app.information.CountDownTimer;

import com.mellaren.kechuangban.stock.widgets.ScrollTextLayout;

public class ScrollTextTimer extends CountDownTimer {

    public final ScrollTextLayout layout;

    public ScrollTextTimer(ScrollTextLayout layout, long millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.layout = layout;
    }

    @Override
    public void onTick(int millisUntilFinished) {
        ScrollTextLayout.incrementCurrentIndex(layout);
        // Wraps once the index reaches the list size; with three texts, successive ticks give
        // indexes 1, 2, 0, 1.
        if (ScrollTextLayout.getCurrentIndex(layout)
                >= ScrollTextLayout.getTextList(layout).size()) {
            ScrollTextLayout.setCurrentIndex(layout, 0);
        }

        int firstFrom, firstTo, secondFrom, secondTo;
        // If the first view is visible, the new text goes into the second view. The second view
        // moves from +interval (below) to 0 while the first moves from 0 to -interval (above); an
        // interval of 40 gives second 40→0 and first 0→-40. The else branch mirrors this with the
        // roles swapped.
        if (ScrollTextLayout.isShowingFirst(layout)) {
            ScrollTextLayout.getSecondTextView(layout)
                    .setText((CharSequence) ScrollTextLayout.getTextList(layout)
                            .get(ScrollTextLayout.getCurrentIndex(layout)));
            secondFrom = ScrollTextLayout.getScrollInterval(layout);
            secondTo = 0;
            firstFrom = 0;
            firstTo = -ScrollTextLayout.getScrollInterval(layout);
        } else {
            ScrollTextLayout.getFirstTextView(layout)
                    .setText((CharSequence) ScrollTextLayout.getTextList(layout)
                            .get(ScrollTextLayout.getCurrentIndex(layout)));
            secondFrom = 0;
            secondTo = -ScrollTextLayout.getScrollInterval(layout);
            firstFrom = ScrollTextLayout.getScrollInterval(layout);
            firstTo = 0;
        }

        ObjectAnimator.ofFloat(ScrollTextLayout.getFirstTextView(layout), "translationY",
                new float[]{firstFrom, firstTo})
                .setDuration(300)
                .start();
        ObjectAnimator.ofFloat(ScrollTextLayout.getSecondTextView(layout), "translationY",
                new float[]{secondFrom, secondTo})
                .setDuration(300)
                .start();

        // Flipped after both animations start, so the next tick loads its text into the view that
        // has just scrolled out.
        ScrollTextLayout.setShowingFirst(layout, !ScrollTextLayout.isShowingFirst(layout));
    }

    @Override
    public void onFinish() {
        ScrollTextLayout.getScrollTimer(layout).reset();
        ScrollTextLayout.getScrollTimer(layout).startDelayed();
    }
}
