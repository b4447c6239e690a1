package app.screen;

import androidx.compose.ui.Modifier;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;
import compose.ComposeChangedFlags;
import runtime.Composer;
import core.Unit;

/**
 * Deferred call to FilterChip with arguments captured at construction.
 */
public final class FilterChipLambda implements TwoArgFunction {
    public final String text;
    public final boolean checked;
    public final Modifier modifier;
    public final ZeroArgFunction onClick;
    public final int changed;

    public FilterChipLambda(int changed, Modifier modifier, ZeroArgFunction onClick, String text,
            boolean checked) {
        this.text = text;
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int changedFlags = ComposeChangedFlags.changedFlags(changed | 1);
        // FilterChip takes checked after the composer, so its argument order differs from this
        // constructor's.
        FollowingComponents.FilterChip(changedFlags, modifier, onClick, text, (Composer) o, checked);
        return Unit.INSTANCE;
    }
}
