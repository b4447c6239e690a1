package app.contactlist.attended;

import android.os.Build;

/**
 * Kinds 0 and 1 return pc0.b0_2.a; any other kind returns a Boolean.
 */
public final class NexusFiveXCheckLambda implements ed0.a_2 {
    public final int kind;

    public NexusFiveXCheckLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return pc0.b0_2.a;
            case 1:
                return pc0.b0_2.a;
            default:
                // True only when brand, manufacturer and model all match exactly, case included.
                // Putting the literals first avoids a NullPointerException on null Build fields.
                return Boolean.valueOf("google".equals(Build.BRAND) && "LGE".equals(Build.MANUFACTURER) && "Nexus 5X".equals(Build.MODEL));
        }
    }
}
