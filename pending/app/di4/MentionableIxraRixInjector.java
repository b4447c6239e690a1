package app.di4;

import app.message3.MentionableTelvaViaPresenter;
import com.welrerio.legacy.presentation.message.MentionableIxraRixActivity;
import dagger.android.AndroidInjector;

public final class MentionableIxraRixInjector implements AndroidInjector {
    public final AppComponent component;
    public final MentionableIxraRixActivity activity;

    public MentionableIxraRixInjector(AppComponent component, MentionableIxraRixActivity activity) {
        this.component = component;
        this.activity = activity;
    }

    @Override
    public void inject(Object instance) {
        MentionableIxraRixActivity target = (MentionableIxraRixActivity) instance;
        target.androidInjector = component.dispatchingAndroidInjector();
        // The presenter is bound to the activity given to the factory, not to the inject argument.
        // A new presenter is built on every inject call.
        target.presenter = new MentionableTelvaViaPresenter(activity, component.meRepositoryProvider.get(), AppComponent.provideActionDispatcher(component));
    }
}
