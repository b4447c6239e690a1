/*
 * Acts as a two-argument function that reruns one of two composables with the stored arguments,
 * the callback and adjusted changed flags, and returns UnitResult.INSTANCE. Its first argument
 * must be the ComposeContext; the second is ignored.
 */
package app.fenralia;

import com.google.android.gms.internal.measurement.h1_2;

import composeflags.ComposeChangedFlags;
import core.UnitResult;
import function.OneArgFunction;
import kotlin.jvm.functions.Function2;
import functions.ZeroArgFunction;
import runtime.ComposeContext;
import uicomponents.EntryComponents;
import uimodel.ListState;

// One class for two composable restart lambdas; variant selects which composable is called again.
public final class ComposeLambdaWrapper implements Function2 {
    /**
     * A value of 0 selects the h1_2.b call; any other value selects EntryComponents.EntryRow.
     */
    public final int variant;
    /**
     * These fields are untyped so both variants can share them. Each branch casts them, so a
     * mismatched type throws ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;
    public final OneArgFunction callback;
    public final int $$changed;

    public ComposeLambdaWrapper(Object first, Object second, OneArgFunction callback, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        ComposeContext composer = (ComposeContext) o;
        switch (variant) {
            case 0:
                {
                    // The low bit is set on the stored flags before they go through
                    // updateChangedFlags, the same in both branches.
                    int changedFlags = ComposeChangedFlags.updateChangedFlags(this.$$changed | 1);
                    String title = (String) this.second;
                    OneArgFunction callback = this.callback;
                    // In this branch, first must be a ZeroArgFunction and second a String.
                    h1_2.b((ZeroArgFunction) first, title, callback, composer, changedFlags);
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    int changedFlags = ComposeChangedFlags.updateChangedFlags(this.$$changed | 1);
                    // In this branch, first must be a ListState.Entry.
                    EntryComponents.EntryRow((ListState.Entry) first, (androidx.compose.ui.f_2) this.second, this.callback, composer, changedFlags);
                    return UnitResult.INSTANCE;
                }
        }
    }
}
