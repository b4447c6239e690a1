package app.di4;

import com.welrerio.legacy.presentation.signin.PasswordResetActivity;
import dagger.android.AndroidInjector;

public final class PasswordResetFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PasswordResetFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // PasswordResetActivity.Companion is the module for each activity; it holds no state, so none carries
        // between instances.
        return new PasswordResetActivityInjector(this.component, PasswordResetActivity.Companion, (PasswordResetActivity) instance);
    }
}
