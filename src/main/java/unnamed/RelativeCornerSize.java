/*
 * Gives a Material shape corner a radius scaled to the shape's height, not a fixed size. For
 * example, percent 0.5 on bounds 40 px tall yields a 20 px radius, which rounds the short sides
 * fully. Equality and hashing both depend only on percent.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * Corner size given as a fraction of the bounds' height.
 */
public final class RelativeCornerSize implements CornerSize {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return percent * bounds.height();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeCornerSize)) {
            return false;
        }

        RelativeCornerSize that = (RelativeCornerSize) o;
        return percent == that.percent;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed percent, so two instances that compare equal produce the same hash.
        return Arrays.hashCode(new Object[]{percent});
    }
}
