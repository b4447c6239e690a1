/*
 * Fills the injected fields of one of two target types from the shared AppComponent, with the
 * index fixed at construction choosing which cast and field set inject uses.
 */
package app.di4;

import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity;
import com.welrerio.feature.virtualcard.registration.digitization.DigitizingTelvaViaFragment;
import dagger.android.AndroidInjector;

/**
 * Serves two target types. Index 0 injects DigitizingTelvaViaFragment, and any other index injects
 * RelatedUserListActivity.
 */
public final class DigitizingAndRelatedUserListMembersInjector implements AndroidInjector {
    public final int index;
    public final AppComponent component;

    public DigitizingAndRelatedUserListMembersInjector(final AppComponent component, final int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final void inject(final Object target) {

        // The index picks the target type this shared injector serves.
        switch (index) {
            case 0:
                // A target of the wrong type fails here with ClassCastException before any field
                // is set.
                final DigitizingTelvaViaFragment fragment1 = (DigitizingTelvaViaFragment) target;

                // Each inject call asks the component for a new dispatching injector, and the
                // action dispatcher and navigator come from static AppComponent helpers that take
                // the component.
                fragment1.injector = component.createDispatchingInjector();
                fragment1.actionDispatcher = AppComponent.provideActionDispatcher(component);
                fragment1.navigator = AppComponent.provideNavigator(component);
                break;
            default:
                final RelatedUserListActivity activity1 = (RelatedUserListActivity) target;

                activity1.injector = component.createDispatchingInjector();
                // The presenter comes from the component's provider, so whether targets share it
                // depends on that provider's scoping.
                activity1.presenter = component.relatedUserListPresenterProvider.get();
                activity1.navigator = AppComponent.provideNavigator(component);
                break;
        }
    }
}
