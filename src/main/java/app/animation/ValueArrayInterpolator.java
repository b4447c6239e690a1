/*
 * Interpolator over evenly spaced samples; inputs at or past 0 or 1 return exactly 0 or 1.
 */
package app.animation;

import android.view.animation.Interpolator;

import mathutil.MathUtils;

public abstract class ValueArrayInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public ValueArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // With five values and f = 0.6, the index is 2 and the fraction is (0.6 - 0.5) / 0.25 =
        // 0.4. The length - 2 cap keeps index + 1 in range, so fewer than two values cannot work.
        int min = Math.min((int) (((float) (values.length - 1)) * f), values.length - 2);
        float position = (float) min;
        float step = this.step;
        return MathUtils.lerp(values[min + 1], values[min], (f - (position * step)) / step, values[min]);
    }
}
