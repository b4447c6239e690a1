/*
 * Holds the arguments of one showStringItemList call (an item list, two callbacks and a modifier),
 * so the call can be repeated through invoke with any Composer.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ItemListComposableWrapperB implements Function2 {
    /**
     * Passed to showStringItemList as the stored reference; this class neither reads nor modifies
     * the list.
     */
    public final ArrayList items;
    public final Function1 onItemClick;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public ItemListComposableWrapperB(ArrayList items, Function1 onItemClick, Function0 onAction, Modifier modifier, int changedFlags) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-null changed argument is all that is needed, since its value plays no part in the
        // flags computed below. The composer cast throws ClassCastException for anything that is
        // not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is always added to the stored flags before updateChangedFlags. The modifier is
        // always passed, so no parameter takes its default (the last argument, 0).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ItemListDialogs.INSTANCE.showStringItemList(items, onItemClick, onAction, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
