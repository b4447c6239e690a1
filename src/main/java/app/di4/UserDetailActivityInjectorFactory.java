package app.di4;

import com.welrerio.legacy.presentation.userdetail.UserDetailActivity;

import dagger.android.AndroidInjector;

public final class UserDetailActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public UserDetailActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each call creates its own marker and members injector. A non-UserDetailActivity argument
     * throws ClassCastException.
     */
    @Override
    public AndroidInjector create(Object arg) {
        UserDetailActivity.UserDetailEmptyMarkerB marker = new UserDetailActivity.UserDetailEmptyMarkerB();
        return new UserDetailActivityMembersInjector(appComponent, marker, (UserDetailActivity) arg);
    }
}
