/*
 * Keeps a list, a click callback and a modifier for one ListComposable call, and repeats that call
 * each time invoke receives a Composer.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListComposableWrapper implements Function2 {
    public final List items;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public ListComposableWrapper(int changedFlags, Modifier modifier, Function1 onClick, List items) {
        this.items = items;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // ListComposable takes the flags first and the composer last. The list reference is passed
        // exactly as stored; this class does not copy it.
        ListComposableKt.ListComposable(flags, this.modifier, onClick, items, composer);
        return Unit.INSTANCE;
    }
}
