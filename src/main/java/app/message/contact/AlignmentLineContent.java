/*
 * Captures the arguments of ReactionLabelKt.ReactionLabel and replays them when invoked as a
 * Compose content function with a Composer and a changed Integer, returning kotlin.Unit. The
 * constructor's argument order (alignment line, action, enabled, visible, flags) matches the call,
 * so the fields pass straight through.
 */
package app.message.contact;

import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlignmentLineContent implements Function2<Object, Object, Object> {

    public final WithAlignmentLineElement alignmentLine;
    public final boolean                        visible;
    public final int                            flags;
    public final boolean                        enabled;
    public final Function0                      onAction;

    public AlignmentLineContent(WithAlignmentLineElement alignmentLine, Function0 onAction, boolean enabled,
                                boolean visible, int flags) {
        this.alignmentLine = alignmentLine;
        this.visible      = visible;
        this.flags        = flags;
        this.enabled      = enabled;
        this.onAction         = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer, or the cast or getClass throws. Its value is then
        // discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags is called, so flags 2 goes
        // in as 3, and flags 3 stays 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WithAlignmentLineElement                  alignmentLine1 = this.alignmentLine;
        boolean                                   isVisible       = this.visible;
        boolean                                   enabled1       = this.enabled;
        Function0                                 onAction2      = this.onAction;
        ReactionLabelKt.ReactionLabel(alignmentLine1,onAction2, enabled1, isVisible, composer, changed);

        return Unit.INSTANCE;
    }
}
