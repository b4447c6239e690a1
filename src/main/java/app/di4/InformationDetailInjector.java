/*
 * Injects an InformationDetailActivity with a dispatching injector and an
 * InformationDetailPresenter. The Information the presenter needs comes from an
 * InformationDetailProvider, which reads the activity's informationLazy value and rejects null.
 * The presenter's use case pairs the component's information API with LocaleSetting, and its error
 * and forced-logout handlers come from static AppComponent providers.
 */
package app.di4;

import dagger.internal.Preconditions;
import app.information.InformationDetailPresenter;
import app.location.LocaleSetting;
import app.network.transport.InformationUseCase;
import com.welrerio.domain.entity.Information;
import com.welrerio.feature.information.InformationDetailActivity;
import dagger.android.AndroidInjector;
import scoping.ProviderCache;
import scoping.ValueProvider;

public final class InformationDetailInjector implements AndroidInjector {
    public final AppComponent component;
    public final InformationDetailActivity activity;
    public final InformationDetailActivity.Builder activityModule;
    public final ValueProvider<Information> information;

    public InformationDetailInjector(AppComponent component, InformationDetailActivity.Builder activityModule, InformationDetailActivity activity) {
        this.component = component;
        this.activity = activity;
        this.activityModule = activityModule;
        // The provider keeps this injector and reads its activity field when asked, so activity
        // must be set before this line.
        information = ProviderCache.wrap(new InformationDetailProvider<>(this));
    }

    @Override
    public void inject(Object instance) {
        InformationDetailActivity target = (InformationDetailActivity) instance;
        target.androidInjector = component.dispatchingAndroidInjector();
        // information.get() runs during inject, so informationLazy must already be able to yield a
        // non-null value when injection happens.
        target.presenter = new InformationDetailPresenter(activity, this.information.get(), new InformationUseCase(component.informationApiProvider.get(), LocaleSetting.INSTANCE.invoke(0)), AppComponent.provideApiErrorMessageHandler(component), AppComponent.provideForceLogoutHandler(component));
    }

    /**
     * Bridges the activity's informationLazy value to ValueProvider. The cast to T is unchecked.
     */
    public static final class InformationDetailProvider<T> implements ValueProvider<T> {
        public final InformationDetailInjector owner;

        public InformationDetailProvider(InformationDetailInjector owner) {
            this.owner = owner;
        }

        @Override
        public T get() {
            InformationDetailActivity.Builder module = owner.activityModule;
            Information value = (Information) owner.activity.informationLazy.getValue();
            // Throws NullPointerException when the lazy value is null, so injection fails instead
            // of giving the presenter a null Information.
            Preconditions.checkNotNull(value);
            return (T) value;
        }
    }
}
