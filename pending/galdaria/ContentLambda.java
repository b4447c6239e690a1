/*
 * Function2 that replays one composable call with captured arguments. invoke takes the Composer,
 * ignores the changed argument's value, and passes flags from updateChangedFlags(changed | 1).
 */
package galdaria;

import base.Unit;
import composition.Composer;
import kotlin.jvm.functions.Function2;
import functions.ZeroArgFunction;
import support.ChangedFlags;

/**
 * Calls TelvaViaCountButton again with the captured arguments. Its flags go first, unlike
 * TextLambda and LabelLambda, which pass them last.
 */
public final class ContentLambda implements Function2 {
    public final androidx.compose.ui.f_2 modifier;
    public final String label;
    public final ZeroArgFunction onClick;
    /**
     * Flags captured from the first call; bit 0 is forced on before each replay, e.g. 6 becomes 7.
     */
    public final int changed;

    public ContentLambda(int changed, androidx.compose.ui.f_2 modifier, ZeroArgFunction onClick, String label) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        TelvaViaComposablesKt.TelvaViaCountButton(updatedFlags, this.modifier, this.onClick, this.label, composer);
        return Unit.INSTANCE;
    }
}
