package mathutil;

/**
 * Float helpers for the interpolators.
 */
public final class MathUtils {

    private MathUtils() {
    }

    /**
     * The point at fraction of the way from start to end, counted from base (base is start in the
     * interpolators, which pass it twice): base + fraction * (end - start).
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
