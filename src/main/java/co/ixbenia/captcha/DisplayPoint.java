package co.ixbenia.captcha;

import android.graphics.Point;

/**
 * A screen size in pixels (x, y) together with the display density it was measured at.
 */
class DisplayPoint extends Point {

    private final int density;

    DisplayPoint(int density) {
        super();
        this.density = density;
    }

    int getDensity() {
        return density;
    }

    @Override
    public boolean equals(Object o) {
        // If the object is compared with itself then return true
        if (o == this) {
            return true;
        }

        /* Only an object of exactly this class can be equal; null never is */
        if (o == null || o.getClass() != DisplayPoint.class) {
            return false;
        }

        // typecast o to DisplayPoint so that we can compare data members
        DisplayPoint dp = (DisplayPoint) o;

        // Compare the coordinates and density and return accordingly
        return super.equals(dp.x, dp.y) && density == dp.density;
    }

    @Override
    public int hashCode() {
        // Folds the density into the point's hash: a point hash of 10 with density 420 gives 3 *
        // 10 + 420 = 450.
        return 3 * super.hashCode() + density;
    }
}
