/*
 * Records the arguments of one TextItem call and replays it with the supplied Composer each time
 * invoke runs. The arguments are two strings, two booleans, a label and a modifier.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableWrapperA implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean selected;
    public final String label;
    public final int changedFlags;
    /**
     * Passed to TextItem unchanged after the flags. Unlike changedFlags, it is neither given bit 0
     * nor run through updateChangedFlags.
     */
    public final int extraFlags;

    public TextComposableWrapperA(String primaryText, String secondaryText, boolean enabled, Modifier modifier, boolean selected, String label, int changedFlags, int extraFlags) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.modifier = modifier;
        this.selected = selected;
        this.label = label;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changedFlags is adjusted here: bit 0 is set and the result passes through
        // updateChangedFlags. A null changed argument throws at getClass first.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FinanceInfoAnalysisReportFragmentBinding.TextItem(primaryText, secondaryText, enabled, modifier, selected, label, composer, flags, extraFlags);
        return Unit.INSTANCE;
    }
}
