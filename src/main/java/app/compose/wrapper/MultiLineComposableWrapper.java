/*
 * Captures the arguments of one DateTimeRange call (five strings, a modifier and four callbacks)
 * and reissues that call each time invoke runs with a Composer. Only changedFlags is transformed.
 * Every other value reaches DateTimeRange exactly as the constructor received it.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiLineComposableWrapper implements Function2 {
    public final String title;
    public final String line1;
    public final String line2;
    public final String line3;
    public final String line4;
    public final Modifier modifier;
    public final Function0 leadingAction;
    public final Function0 trailingAction;
    public final Function0 action1;
    public final Function0 action2;
    public final int changedFlags;

    /**
     * Constructor order matches the DateTimeRange argument order, except that changedFlags moves
     * to the end.
     */
    public MultiLineComposableWrapper(String title, String line1, String line2, String line3, String line4, Modifier modifier, Function0 leadingAction, Function0 trailingAction, Function0 action1, Function0 action2, int changedFlags) {
        this.title = title;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.modifier = modifier;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.action1 = action1;
        this.action2 = action2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting the composer argument throws ClassCastException for anything that is not a
        // Composer. A null changed value throws at getClass.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is always added to the stored flags before updateChangedFlags. The modifier is
        // always passed, so no parameter takes its default (the last argument, 0).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DateTimeRangeEditorKt.DateTimeRange(title, line1, line2, line3, line4, modifier, leadingAction, trailingAction, action1, action2, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
