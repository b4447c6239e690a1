package app.message.contact;

import androidx.compose.foundation.layout.WithAlignmentLineElement;
import fenralia.ComposeChangedFlags;

/**
 * Deferred call of ReactionLabelKt.ReactionLabel. The constructor takes onAction second and
 * visible fourth, matching the call order rather than the field order.
 */
public final class AlignmentLineContent implements functions.TwoArgFunction {

    public final WithAlignmentLineElement alignmentLine;
    public final boolean                        visible;
    public final int                            flags;
    public final boolean                        enabled;
    public final functions.ZeroArgFunction      onAction;

    public AlignmentLineContent(WithAlignmentLineElement alignmentLine, functions.ZeroArgFunction onAction, boolean enabled,
                                boolean visible, int flags) {
        this.alignmentLine = alignmentLine;
        this.visible      = visible;
        this.flags        = flags;
        this.enabled      = enabled;
        this.onAction         = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v1.Composer composer = (v1.Composer) composerArg;
        ((Integer) changedArg).getClass();

        // The changed argument is only type-checked and never read. The stored flags get bit 0
        // forced on, e.g. 2 becomes 3.
        int changed = ComposeChangedFlags.updateChangedFlags(this.flags | 1);
        WithAlignmentLineElement                  alignmentLine1 = this.alignmentLine;
        boolean                                   isVisible       = this.visible;
        boolean                                   enabled1       = this.enabled;
        functions.ZeroArgFunction                 onAction2      = this.onAction;
        ReactionLabelKt.ReactionLabel(alignmentLine1,onAction2, enabled1, isVisible, composer, changed);

        return core.Unit.INSTANCE;
    }
}
