package app.screen;

import androidx.compose.ui.Modifier;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;
import app.following.flux.FollowingTabStore;
import app.util2.ListState;
import compose.ComposeChangedFlags;
import runtime.Composer;
import core.Unit;

/**
 * Defers a FollowingScreen call with everything captured at construction.
 */
public final class FollowingScreenLambda implements TwoArgFunction {
    public final FollowingTabStore store;
    public final Modifier modifier;
    public final OneArgFunction onAction1;
    public final ZeroArgFunction onAction2;
    public final ZeroArgFunction onAction3;
    public final ZeroArgFunction onAction4;
    public final OneArgFunction onAction5;
    public final ZeroArgFunction onAction6;
    public final OneArgFunction onAction7;
    public final OneArgFunction onAction8;
    public final OneArgFunction onAction9;
    public final TwoArgFunction onAction10;
    public final ZeroArgFunction onAction11;
    public final ZeroArgFunction onAction12;
    public final OneArgFunction onAction13;
    public final OneArgFunction onAction14;
    public final TwoArgFunction onAction15;
    public final OneArgFunction onAction16;
    public final ListState listState;
    public final int changed;
    public final int changedDefault;

    /**
     * Sixteen callbacks are passed by position, and many share a type. Swapping two
     * ZeroArgFunction arguments still compiles but wires the wrong handler, so order must match
     * FollowingScreen.
     */
    public FollowingScreenLambda(FollowingTabStore store,
            Modifier modifier,
            OneArgFunction onAction1,
            ZeroArgFunction onAction2,
            ZeroArgFunction onAction3,
            ZeroArgFunction onAction4,
            OneArgFunction onAction5,
            ZeroArgFunction onAction6,
            OneArgFunction onAction7,
            OneArgFunction onAction8,
            OneArgFunction onAction9,
            TwoArgFunction onAction10,
            ZeroArgFunction onAction11,
            ZeroArgFunction onAction12,
            OneArgFunction onAction13,
            OneArgFunction onAction14,
            TwoArgFunction onAction15,
            OneArgFunction onAction16,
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
        // Only changed gets bit 0 forced; e.g. changed 8 becomes 9.
        int changedFlags = ComposeChangedFlags.changedFlags(changed | 1);
        // changedDefault goes through changedFlags unmodified; e.g. 0 stays the input as given.
        int changedDefaultFlags = ComposeChangedFlags.changedFlags(changedDefault);
        ListState state = listState;
        // Arguments follow the constructor's order exactly, with composer and the two flag words
        // last.
        FollowingComponents.FollowingScreen(store, modifier, onAction1, onAction2,
                onAction3, onAction4, onAction5, onAction6, onAction7,
                onAction8, onAction9, onAction10, onAction11, onAction12,
                onAction13, onAction14, onAction15, onAction16, state,
                $composer, changedFlags, changedDefaultFlags);
        return Unit.INSTANCE;
    }
}
