/*
 * Captures the arguments of one ContactTypeHeaders call and, when invoked with a Composer and an
 * int, calls FollowingComponents.ContactTypeHeaders again with them.
 */
package app.screen;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.contacts.presentation.FollowingTabViewProperty;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ContactTypeHeadersLambda implements Function2 {
    public final FollowingTabViewProperty.TargetControl targetControl;
    public final Modifier modifier;
    public final Function1 callback;
    public final int changed;

    public ContactTypeHeadersLambda(FollowingTabViewProperty.TargetControl targetControl,
            Modifier modifier,
            Function1 callback,
            int changed) {
        this.targetControl = targetControl;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = (Integer) o2;
        // ORing in 1 sets the lowest changed bit, which Compose reads as a forced recomposition,
        // before updateChangedFlags adjusts the word; the int passed as o2 is replaced by this
        // result.
        $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        FollowingComponents.ContactTypeHeaders(targetControl, modifier, callback, $composer, $changed);
        return Unit.INSTANCE;
    }
}
