/*
 * Holds a Company entry, a modifier and changed flags, and on invoke calls FollowingItemRow again
 * with them and the given Composer.
 */
package app.screen;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.contacts.presentation.FollowingTabViewProperty;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class CompanyItemRowLambda implements Function2 {
    public final FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.Company item;
    public final Modifier modifier;
    public final int changed;

    public CompanyItemRowLambda(
            FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.Company item,
            Modifier modifier, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = (Integer) o2;
        // The flags come from the captured value with its lowest bit forced on, not from the int
        // passed in o2.
        $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // FollowingItemRow takes the composer before the flags, unlike the helpers that put flags
        // first.
        FollowingComponentsKt.FollowingItemRow(item, modifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
