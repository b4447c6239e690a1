/*
 * Stores every argument of one FollowingContent call, namely the view property, a modifier,
 * fifteen callbacks of mixed arity, a list state and two flag words, and replays that call when
 * invoked with a Composer. The constructor and the call both take the callbacks strictly by
 * position, so each slot must line up with the same slot in FollowingComponents.FollowingContent.
 * Several slots share a type, so a swap still compiles but hands a callback to the wrong
 * parameter.
 */
package app.screen;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.contacts.presentation.FollowingTabViewProperty;
import app.util2.ListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class FollowingContentLambda implements Function2 {
    public final FollowingTabViewProperty viewProperty;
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
     * List state handed through unchanged to FollowingContent.
     */
    public final ListState listState;
    /**
     * Changed flags captured for the call; invoke ORs in 1 before updating them.
     */
    public final int changed;
    /**
     * Default-argument mask, updated without the forced bit.
     */
    public final int changedDefault;

    public FollowingContentLambda(FollowingTabViewProperty viewProperty,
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
            ListState listState,
            int changed,
            int changedDefault) {
        this.viewProperty = viewProperty;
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
        this.listState = listState;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = (Integer) o2;
        // Only the changed word gets its lowest bit forced on, marking the call as forced; the
        // default mask keeps the bits it was captured with.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int changedDefaultFlags = RecomposeScopeImplKt.updateChangedFlags(changedDefault);
        FollowingTabViewProperty property = viewProperty;
        ListState state = listState;
        // Order mirrors the constructor: property, modifier, onAction1 to onAction15, list state,
        // then composer and the two flag words.
        FollowingComponents.FollowingContent(property, modifier, onAction1, onAction2,
                onAction3, onAction4, onAction5, onAction6, onAction7,
                onAction8, onAction9, onAction10, onAction11, onAction12,
                onAction13, onAction14, onAction15, state, $composer,
                changedFlags, changedDefaultFlags);
        return Unit.INSTANCE;
    }
}
