package app.screen;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Deferred call to FilterChip with arguments captured at construction.
 */
public final class FilterChipLambda implements Function2 {
    public final String text;
    public final boolean checked;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public FilterChipLambda(int changed, Modifier modifier, Function0 onClick, String text,
            boolean checked) {
        this.text = text;
        this.checked = checked;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // FilterChip takes (label, selected, modifier, onClick), then the composer, the changed
        // flags and the default mask (none defaulted), so its order differs from this constructor's.
        FollowingComponentsKt.FilterChip(text, checked, modifier, onClick, (Composer) o, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
