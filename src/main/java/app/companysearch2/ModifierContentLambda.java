package app.companysearch2;

import app.companydetail.ui.ContactsState;
import app.companydetail2.ContactViewsKt;
import c4.c_2;
import ed0.a_2;
import ed0.p_2;
import ed0.q_2;
import search.ui.ScreenState;
import v1.j_2;

/**
 * Replays one of two composables with the captured arguments. The int that picks the branch is the
 * last constructor parameter, after flags.
 */
public final class ModifierContentLambda implements p_2 {
    // Selects which composable this lambda renders: 0 for the recently viewed section, otherwise the contact card
    public final int kind;
    public final androidx.compose.ui.f_2 modifier;
    public final Object state;
    public final pc0.f_2 leadingSlot;
    public final pc0.f_2 trailingSlot;
    public final int flags;

    public ModifierContentLambda(androidx.compose.ui.f_2 scrollModifier, Object viewModel, pc0.f_2 dependencies, pc0.f_2 destinationFactory, int flags, int i) {
        this.kind = i;
        this.modifier = scrollModifier;
        this.state = viewModel;
        this.leadingSlot = dependencies;
        this.trailingSlot = destinationFactory;
        this.flags = flags;
    }

    @Override
    public final Object y(Object p0, Object p1) {
        switch (kind) {
            case 0:
                j_2 composer = (j_2) p0;
                ((Integer) p1).intValue();
                // The casts depend on kind. Passing a Contact2 state or a_2 slots with kind 0
                // throws ClassCastException here, not at construction.
                RecentlyViewedSectionKt.RecentlyViewedSection(this.modifier, (ScreenState.Recent) this.state, (q_2) this.leadingSlot, (q_2) this.trailingSlot, composer, c_2.A(this.flags | 1));
                return pc0.b0_2.a;
            default:
                j_2 composer3 = (j_2) p0;
                ((Integer) p1).intValue();
                ContactViewsKt.ContactCard(this.modifier, (ContactsState.Contact2) this.state, (a_2) this.leadingSlot, (a_2) this.trailingSlot, composer3, c_2.A(this.flags | 1));
                return pc0.b0_2.a;
        }
    }
}
