/*
 * Returns Unit for kinds 0 and 1. Otherwise it reports whether the device's brand, manufacturer
 * and model all equal the three strings in the default branch.
 */
package app.contactlist.attended;

import android.os.Build;

/**
 * Kinds 0 and 1 return kotlin.Unit.INSTANCE; any other kind returns a Boolean.
 */
public final class NexusFiveXCheckLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public NexusFiveXCheckLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            default:
                // All three comparisons must succeed. String.equals compares exactly, so a
                // manufacturer that differs only in letter case gives false.
                return Boolean.valueOf("google".equals(Build.BRAND) && "LGE".equals(Build.MANUFACTURER) && "Nexus 5X".equals(Build.MODEL));
        }
    }
}
