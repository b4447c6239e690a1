/*
 * Injects one of two activity types, chosen by the integer fixed at construction. Both branches
 * give the target a dispatching injector and a newly built presenter. That presenter's view is the
 * activity passed to the constructor, not the object passed to inject. Only the input language
 * branch also sets a tracker. A new presenter is created on every inject call, with no caching.
 */
package app.di4;

import app.jalderio.JaldeRioProvider;
import base.BaseActivity;
import com.welrerio.feature.information.InformationListActivity;
import com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity;
import dagger.android.AndroidInjector;
import app.information.InformationListLoader;
import inputlanguage.singleselect.InputLanguageParams;
import app.location.LocaleSetting;
import app.network.transport.InformationUseCase;

public final class ActivityInjector implements AndroidInjector {
    // Selects which activity type this injector serves: 0 is the information list, any other value the input language picker.
    public final int injectorType;
    public final AppComponent component;
    /**
     * Despite its name, this holds the activity the presenter will talk to. Each branch casts it
     * to that branch's activity type, so it must match injectorType.
     */
    public final BaseActivity factory;

    public ActivityInjector(AppComponent component2, BaseActivity factory2, int i) {
        this.injectorType = i;
        this.component = component2;
        this.factory = factory2;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.injectorType) {
            case 0: {
                InformationListActivity target = (InformationListActivity) obj;
                target.androidInjector = this.component.createDispatchingInjector();
                // The use case combines the information repository with the current locale
                // setting. The event logger, error handler and action dispatcher come from the
                // component's static helpers.
                target.presenter = new InformationListLoader(
                        (InformationListActivity) this.factory,
                        new InformationUseCase(this.component.informationRepositoryProvider.get(), LocaleSetting.INSTANCE.invoke(0)),
                        AppComponent.createEventLogger(this.component),
                        AppComponent.createErrorHandler(this.component),
                        AppComponent.getActionDispatcher(this.component)
                );
                break;
            }

            default: {
                SingleSelectInputLanguageActivity target2 = (SingleSelectInputLanguageActivity) obj;
                target2.androidInjector = this.component.createDispatchingInjector();
                target2.presenter = new InputLanguageParams(
                        (SingleSelectInputLanguageActivity) this.factory,
                        new JaldeRioProvider(LocaleSetting.INSTANCE.invoke(0))
                );
                target2.tracker = AppComponent.getActionDispatcher(this.component);
                break;
            }
        }
    }
}
