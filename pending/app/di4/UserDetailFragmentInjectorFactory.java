package app.di4;

import com.welrerio.legacy.presentation.userdetail.UserDetailFragment;

import dagger.android.AndroidInjector;

public final class UserDetailFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public UserDetailFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call creates its own injector, with the Companion as the module. The argument must be a
     * UserDetailFragment.
     */
    @Override
    public AndroidInjector create(Object arg) {
        UserDetailFragment.Companion marker = UserDetailFragment.Companion;
        return new UserDetailFragmentInjector(appComponent, marker, (UserDetailFragment) arg);
    }
}
