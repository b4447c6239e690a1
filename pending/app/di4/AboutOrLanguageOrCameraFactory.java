/*
 * Builds the members injector for one of three targets, chosen by the caseId fixed at
 * construction. A caseId of 0 gives an AboutWelrerioActivity injector, 1 gives a
 * DefaultInputLanguageActivity injector, and any other value gives a QRCodeScanFragment injector.
 * The instance is cast to the matching type, so pairing a caseId with the wrong instance throws
 * ClassCastException.
 */
package app.di4;

import com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity;
import com.welrerio.legacy.presentation.capture.camera.QRCodeScanFragment;
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity;
import dagger.android.AndroidInjector;

public final class AboutOrLanguageOrCameraFactory implements AndroidInjector.Factory {
    public final int caseId;
    public final AppComponent component;

    public AboutOrLanguageOrCameraFactory(AppComponent component, int caseId) {
        this.caseId = caseId;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.caseId) {
            case 0:
                return new AboutWelrerioInjector(this.component, (AboutWelrerioActivity) instance);
            case 1:
                return new DefaultInputLanguageActivityMembersInjector(this.component, (DefaultInputLanguageActivity) instance);
            default:
                return new CameraActivityInjector(this.component, (QRCodeScanFragment) instance);
        }
    }
}
