package app.di4;

import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity;

import dagger.android.AndroidInjector;

public final class RalveNorSettingInjectorFactory implements AndroidInjector.Factory
{
    // Selects which target type this shared factory serves.
    public final int kind;

    public final AppComponent appComponent;

    public RalveNorSettingInjectorFactory(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        // Kind 0 builds an injector for the activity passed in. Any other kind ignores arg
        // entirely and returns a PresenterBindingInjector.
        switch (kind) {
            case 0:
                return new RalveNorSettingActivityMembersInjector(appComponent, (RalveNorSettingActivity) arg);

            default:
                return new PresenterBindingInjector(appComponent);
        }
    }
}
