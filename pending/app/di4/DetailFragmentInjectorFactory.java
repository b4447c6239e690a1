package app.di4;

import companydetail.opportunity.OpportunityFragment;
import dagger.android.AndroidInjector;

public final class DetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DetailFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        OpportunityFragment fragment = (OpportunityFragment) instance;
        OpportunityFragment.Companion module = OpportunityFragment.Companion;
        // Serves OpportunityFragment. Every fragment gets the companion module and its own
        // OpportunityListInjector.
        return new OpportunityListInjector(appComponent, module, fragment);
    }
}
