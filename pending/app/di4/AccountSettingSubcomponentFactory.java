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
        // The Companion is the module. Any target other than AccountSettingActivity fails this
        // cast with ClassCastException.
        return new AccountSettingActivityInjector(component, AccountSettingActivity.Companion, (AccountSettingActivity) activity);
    }
}
