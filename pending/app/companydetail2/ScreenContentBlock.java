/*
 * Keeps everything one ContactSection call needs: the modifier, the contacts state, three
 * one-argument callbacks, a back callback and flags. The Compose runtime can then invoke it again
 * with a composer to recompose that section on its own.
 */
package app.companydetail2;

import androidx.compose.ui.Modifier;
import app.companydetail.ui.ContactsState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.ZeroArgFunction;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentBlock implements Function2 {
    public final Modifier modifier;
    public final ContactsState state;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final ZeroArgFunction onBack;
    public final int flags;

    public ScreenContentBlock(Modifier modifier, ContactsState state, Function1 onAction, Function1 onSelect, Function1 onDismiss, ZeroArgFunction onBack, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The changed flags are the stored flags with bit 0 set. For example, 2 becomes 3. The
        // callbacks pass through unchanged, so ContactSection gets the same instances on every
        // recomposition.
        int stamp = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ContactViewsKt.ContactSection(modifier, state, onAction, onSelect, onDismiss, onBack, c, stamp);
        return Unit.INSTANCE;
    }
}
