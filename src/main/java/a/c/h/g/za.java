/*
 * Quintic ease-out interpolator that computes (t-1)^5+1, so 0 maps to 0, 0.5 to 0.96875 and 1 to
 * 1.
 */
package a.c.h.g;

import android.view.animation.Interpolator;

public final class za implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        input -= 1.0f;
        return input * input * input * input * input + 1.0f;
    }
}
