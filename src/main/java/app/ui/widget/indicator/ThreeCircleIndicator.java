/*
 * Loading indicator of three circles that shrink and regrow in turn; the values in alphas are used
 * to scale each circle, not to change its transparency.
 */
package app.ui.widget.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class ThreeCircleIndicator extends BaseIndicator {
    public float[] alphas = new float[]{1f, 1f, 1f};

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        // Three diameters plus two 4 px gaps fit the shorter side. With a 68 by 68 box the radius
        // is 10, the first centre is at 34 - 24 = 10, then 34 and 58.
        float radius = (Math.min(getWidth(), getHeight()) - 8f) / 6f;
        float x = getWidth() / 2 - (radius * 2 + 4);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + 4 * i;
            float translateY = getHeight() / 2;
            canvas.translate(translateX, translateY);
            canvas.scale(alphas[i], alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each circle goes 1 to 0.3 and back over 750 ms, repeating forever, starting 120 ms
            // after the one before.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            putUpdateListener(scaleAnim, new ThreeCircleUpdateListener(
                    this, index));
            animators.add(scaleAnim);
        }
        return animators;
    }

    public static float[] getAlphas(ThreeCircleIndicator indicator) {
        return indicator.alphas;
    }
}
