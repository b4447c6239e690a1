/*
 * Replays TelvaViaCountText with its captured text and flags each time invoke is called with a
 * Composer.
 */
package galdaria;

import base.Unit;
import composition.Composer;
import kotlin.jvm.functions.Function2;
import support.ChangedFlags;

/**
 * Calls TelvaViaCountText again with the captured text and flags.
 */
public final class LabelLambda implements Function2 {
    public final String text;
    public final int changed;

    public LabelLambda(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the captured flags before updateChangedFlags, e.g. 4 becomes 5. The
        // changed argument passed to invoke is unused.
        int updatedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        TelvaViaComposablesKt.TelvaViaCountText(this.text, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
