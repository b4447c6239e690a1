package app.di4;

import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity;
import dagger.android.AndroidInjector;

public final class AccountSettingSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AccountSettingSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // A new Builder is made per call. Any target other than AccountSettingActivity fails this
        // cast with ClassCastException.
        return new AccountSettingActivityInjector(component, new AccountSettingActivity.Builder(), (AccountSettingActivity) activity);
    }
}
