/*
 * Lets one class serve two kinds of target. When kind is 0 it returns a
 * CapturedImagePreviewInjector, and for any other value it returns a
 * UserNameSettingActivityInjector.
 */
package app.di4;

import com.welrerio.legacy.presentation.capture.CapturedImagePreviewActivity;
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity;
import dagger.android.AndroidInjector;

public final class CapturedImagePreviewOrUserNameFactory implements AndroidInjector.Factory {
    /**
     * Set in the constructor and never changed, so a given factory instance always creates the
     * same kind of injector.
     */
    public final int kind;
    public final AppComponent component;

    public CapturedImagePreviewOrUserNameFactory(AppComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // kind selects which target type this factory creates injectors for
        switch (kind) {
            case 0:
                CapturedImagePreviewActivity previewActivity = (CapturedImagePreviewActivity) activity;
                return new CapturedImagePreviewInjector(component);
            // Every kind other than 0 lands here, for example 1 or -3, and the argument must then
            // be a UserNameSettingActivity or ClassCastException is thrown.
            default:
                return new UserNameSettingActivityInjector(component, (UserNameSettingActivity) activity);
        }
    }
}
