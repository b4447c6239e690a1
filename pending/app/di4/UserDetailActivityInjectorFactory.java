package app.di4;

import com.welrerio.legacy.presentation.userdetail.UserDetailActivity;

import dagger.android.AndroidInjector;

public final class UserDetailActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public UserDetailActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call creates its own members injector, with the Companion as the module. A non-UserDetailActivity argument
     * throws ClassCastException.
     */
    @Override
    public AndroidInjector create(Object arg) {
        UserDetailActivity.Companion marker = UserDetailActivity.Companion;
        return new UserDetailActivityMembersInjector(appComponent, marker, (UserDetailActivity) arg);
    }
}
