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
        // A fresh PasswordResetActivity.Module is built per activity, so no module state carries
        // between instances.
        return new PasswordResetActivityInjector(this.component, new PasswordResetActivity.Module(), (PasswordResetActivity) instance);
    }
}
