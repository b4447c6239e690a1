/*
 * Records all arguments of one FollowingScreen call, namely a FollowingTabStore, a modifier,
 * sixteen callbacks, a list state and two flag words, and calls
 * FollowingComponents.FollowingScreen again with them when invoked with a Composer. It has the
 * same shape as FollowingContentLambda but starts from the store instead of a view property and
 * adds a sixteenth callback. invoke reads nothing from the int it receives and builds both flag
 * words from the captured fields.
 */
package app.screen;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.following.flux.FollowingTabStore;
import app.util2.ListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class FollowingScreenLambda implements Function2 {
    public final FollowingTabStore store;
    public final Modifier modifier;
    public final Function1 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function1 onAction5;
    public final Function0 onAction6;
    public final Function1 onAction7;
    public final Function1 onAction8;
    public final Function1 onAction9;
    public final Function2 onAction10;
    public final Function0 onAction11;
    public final Function0 onAction12;
    public final Function1 onAction13;
    public final Function1 onAction14;
    public final Function2 onAction15;
    /**
     * Sixteenth callback, a Function1, passed right after onAction15 and just before the list
     * state.
     */
    public final Function1 onAction16;
    /**
     * List state forwarded unchanged as the argument after the callbacks.
     */
    public final ListState listState;
    /**
     * Changed flags captured at construction; invoke forces their lowest bit before updating them.
     */
    public final int changed;
    /**
     * Default-argument mask, passed through updateChangedFlags without the forced bit.
     */
    public final int changedDefault;

    /**
     * Sixteen callbacks are passed by position, and many share a type. Swapping two
     * Function0 arguments still compiles but wires the wrong handler, so order must match
     * FollowingScreen.
     */
    public FollowingScreenLambda(FollowingTabStore store,
            Modifier modifier,
            Function1 onAction1,
            Function0 onAction2,
            Function0 onAction3,
            Function0 onAction4,
            Function1 onAction5,
            Function0 onAction6,
            Function1 onAction7,
            Function1 onAction8,
            Function1 onAction9,
            Function2 onAction10,
            Function0 onAction11,
            Function0 onAction12,
            Function1 onAction13,
            Function1 onAction14,
            Function2 onAction15,
            Function1 onAction16,
            ListState listState,
            int changed,
            int changedDefault) {
        this.store = store;
        this.modifier = modifier;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
        this.onAction9 = onAction9;
        this.onAction10 = onAction10;
        this.onAction11 = onAction11;
        this.onAction12 = onAction12;
        this.onAction13 = onAction13;
        this.onAction14 = onAction14;
        this.onAction15 = onAction15;
        this.onAction16 = onAction16;
        this.listState = listState;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = (Integer) o2;
        // ORing in 1 sets the lowest changed bit, which Compose reads as a forced recomposition of
        // FollowingScreen.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The default mask is only updated, never forced, so captured defaults are kept as they
        // were.
        int changedDefaultFlags = RecomposeScopeImplKt.updateChangedFlags(changedDefault);
        ListState state = listState;
        // The composer and the two flag words come last, after the list state, matching the
        // parameter order FollowingScreen takes.
        FollowingComponents.FollowingScreen(store, modifier, onAction1, onAction2,
                onAction3, onAction4, onAction5, onAction6, onAction7,
                onAction8, onAction9, onAction10, onAction11, onAction12,
                onAction13, onAction14, onAction15, onAction16, state,
                $composer, changedFlags, changedDefaultFlags);
        return Unit.INSTANCE;
    }
}
