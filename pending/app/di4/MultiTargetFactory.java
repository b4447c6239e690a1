/*
 * Picks an injector by caseId: 0 serves a CapturedFenteLorActivity, 1 a ManualInputActivity, and
 * any other value a UserDetailFragment. The instance is cast here and kept by the injector as its
 * target.
 */
package app.di4;

import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity;
import com.welrerio.legacy.presentation.setting.ManualInputActivity;
import com.welrerio.legacy.presentation.userdetail.UserDetailFragment;
import dagger.android.AndroidInjector;

public final class MultiTargetFactory implements AndroidInjector.Factory {
    public final int caseId;
    public final AppComponent component;

    public MultiTargetFactory(AppComponent component, int caseId) {
        this.caseId = caseId;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        switch (this.caseId) {
            case 0:
                // The injector receives 0 here and 1 in the default branch, and uses that value to
                // choose between its activity and fragment branches. The factory's own caseId is
                // not passed through.
                return new MemoEditOrUserDetailInjector(this.component, (CapturedFenteLorActivity) instance, 0);
            case 1:
                return new ManualInputActivityInjector(this.component, (ManualInputActivity) instance);
            default:
                return new MemoEditOrUserDetailInjector(this.component, (UserDetailFragment) instance, 1);
        }
    }
}
