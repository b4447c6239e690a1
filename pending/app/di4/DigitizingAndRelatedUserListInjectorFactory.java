package app.di4;

import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity;
import com.welrerio.feature.virtualcard.registration.digitization.DigitizingTelvaViaFragment;
import dagger.android.AndroidInjector;

/**
 * Two bindings share this factory. Index 0 means DigitizingTelvaViaFragment and any other index
 * means RelatedUserListActivity.
 */
public final class DigitizingAndRelatedUserListInjectorFactory implements AndroidInjector.Factory {
    public final int index;
    public final AppComponent component;

    public DigitizingAndRelatedUserListInjectorFactory(final AppComponent component, final int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {

        // The index picks the binding this shared factory stands for.
        switch (index) {
            case 0:
                final DigitizingTelvaViaFragment fragment = (DigitizingTelvaViaFragment) instance;
                // The injector's index must line up with its case order, or its cast throws
                // ClassCastException.
                return new DigitizingAndRelatedUserListMembersInjector(component, 0);
            default:
                final RelatedUserListActivity activity = (RelatedUserListActivity) instance;
                return new DigitizingAndRelatedUserListMembersInjector(component, 1);
        }
    }
}
