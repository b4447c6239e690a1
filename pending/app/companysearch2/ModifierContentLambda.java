/*
 * One class renders either the recently viewed section or a contact card, chosen by kind. It
 * stores a modifier, a state object, two slot functions typed only as kotlin.Function, and the
 * changed flags. invoke casts the state and slots to the types of the chosen branch. Both branches
 * drop the Integer argument and pass the flags with bit 0 set through updateChangedFlags.
 */
package app.companysearch2;

import app.companydetail.ui.ContactsState;
import app.companydetail2.ContactViewsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import search.ui.ScreenState;
import androidx.compose.runtime.Composer;

public final class ModifierContentLambda implements Function2 {
    // Selects which composable this lambda renders: 0 for the recently viewed section, otherwise the contact card
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final Object state;
    public final kotlin.Function leadingSlot;
    public final kotlin.Function trailingSlot;
    public final int flags;

    /**
     * kind comes from the last parameter and the changed bits from the one before it. Swapping the
     * two ints makes the flags value pick the branch.
     */
    public ModifierContentLambda(androidx.compose.ui.Modifier scrollModifier, Object viewModel, kotlin.Function dependencies, kotlin.Function destinationFactory, int flags, int i) {
        this.kind = i;
        this.modifier = scrollModifier;
        this.state = viewModel;
        this.leadingSlot = dependencies;
        this.trailingSlot = destinationFactory;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only 0 selects the recently viewed section. Every other value, negative ones included,
        // goes to the contact card.
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The casts depend on kind. Passing a Contact2 state or Function0 slots with kind 0
                // throws ClassCastException here, not at construction.
                RecentlyViewedSectionKt.RecentlyViewedSection(this.modifier, (ScreenState.Recent) this.state, (Function3) this.leadingSlot, (Function3) this.trailingSlot, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                // Here both slots are cast to Function0, while the other branch casts them to
                // Function3.
                ContactViewsKt.ContactCard(this.modifier, (ContactsState.Contact2) this.state, (Function0) this.leadingSlot, (Function0) this.trailingSlot, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
