/*
 * Fills an AddedUserActivity's fields from the app component: a dispatching injector, a profile
 * image adapter built around the portrait loader, and the MeRepository. The matching factory
 * creates one injector per activity, and inject does all its work in one pass.
 */
package app.di4;

import com.welrerio.legacy.presentation.message.AddedUserActivity;
import dagger.android.AndroidInjector;
import data.local.MeRepository;
import userlist.ProfileImageAdapter;

public final class AddedUserActivityInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public AddedUserActivityInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Throws ClassCastException if any other type is passed in.
        AddedUserActivity activity = (AddedUserActivity) instance;
        activity.androidInjector = this.appComponent.createDispatchingInjector();
        injectAdapter(activity, new ProfileImageAdapter(this.appComponent.portraitLoaderProvider.get()));
        injectMeRepository(activity, this.appComponent.meRepositoryProvider.get());
    }

    private static void injectAdapter(AddedUserActivity instance, ProfileImageAdapter adapter) {
        instance.adapter = adapter;
    }

    private static void injectMeRepository(AddedUserActivity instance, MeRepository meRepository) {
        instance.meRepository = meRepository;
    }
}
