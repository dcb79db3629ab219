/*
 * Loading indicator of five rounded bars that shrink and regrow vertically in a staggered wave;
 * each bar's scale lives in scales and is written by its own update listener.
 */
package app.ui.widget.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class FiveRectIndicator extends BaseIndicator {
    public float[] scales = new float[]{1, 1, 1, 1, 1};

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        // Width is split into 11 slots, and each bar fills one of the even slots 2 to 10. With
        // width 110 a slot is 10 and the bars centre at 15, 35 up to 95; integer division makes
        // 115 give the same slot.
        float width = getWidth() / 11;
        float translateY = getHeight() / 2;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            float translateX = (float) width * (2 + 2 * i) - width / 2;
            canvas.translate(translateX, translateY);
            canvas.scale(1, scales[i]);
            canvas.drawRoundRect(new RectF(-width / 2, -getHeight() / 2.5f, width /
                    2, getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = new long[]{100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            // Each bar goes 1 to 0.4 and back over a second, repeating forever, with starts 100 ms
            // apart.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            putUpdateListener(scaleAnim, new FiveRectUpdateListener(this, index));
            animators.add(scaleAnim);
        }
        return animators;
    }

}
