/*
 * No-argument predicate that returns a boxed true when the captured float is at most 0.5; for
 * example, 0.5 gives true and 0.51 gives false.
 */
package app.companydetail2;

public final class ThresholdCheckAction implements kotlin.jvm.functions.Function0 {
    public final float threshold;

    public ThresholdCheckAction(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public final Object invoke() {
        return threshold <= 0.5F;
    }
}
