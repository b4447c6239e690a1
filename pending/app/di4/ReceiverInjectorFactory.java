/*
 * Picks an injector by the caseIndex fixed at construction. Index 0 returns a
 * CompanyNewsReceiverInjector for a CompanyNewsBroadcastReceiver, and any other value returns a
 * PasswordSettingInjector bound to a PasswordSettingActivity.
 */
package app.di4;

import com.welrerio.legacy.presentation.setting.passwordsetting.PasswordSettingActivity;
import com.welrerio.webbrowser.inappbrowser.companynews.CompanyNewsBroadcastReceiver;
import dagger.android.AndroidInjector;

public final class ReceiverInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final int caseIndex;

    public ReceiverInjectorFactory(AppComponent appComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        switch (caseIndex) {
            case 0:
                CompanyNewsBroadcastReceiver receiver = (CompanyNewsBroadcastReceiver) instance;
                return new CompanyNewsReceiverInjector(appComponent);
            default:
                // Unlike case 0, this branch hands the cast activity to the injector. A caseIndex
                // that does not match the instance type throws ClassCastException.
                PasswordSettingActivity activity = (PasswordSettingActivity) instance;
                return new PasswordSettingInjector(appComponent, activity);
        }
    }
}
