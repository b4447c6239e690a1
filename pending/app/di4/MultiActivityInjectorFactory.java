/*
 * Builds one of three injectors, chosen by the integer given at construction. 0 gives an
 * AdAuthenticationActivityInjector, 1 a FacePhotoInjector, and any other value a
 * RenewalTelvaViaNewsInjector.
 */
package app.di4;

import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity;
import com.welrerio.legacy.presentation.signin.AdAuthenticationActivity;
import dagger.android.AndroidInjector;

public final class MultiActivityInjectorFactory implements AndroidInjector.Factory {
    // Selects the target: 0 AD authentication, 1 face photo, otherwise the renewal biz card news screen.
    public final int injectorType;
    public final AppComponent component;

    public MultiActivityInjectorFactory(AppComponent component2, int i) {
        this.injectorType = i;
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.injectorType) {
            case 0:
                return new AdAuthenticationActivityInjector(this.component, (AdAuthenticationActivity) obj);
            case 1:
                // This case never reads obj, so this injector is bound to no instance. Case 0 and
                // the default cast obj and throw ClassCastException on a mismatched type.
                return new FacePhotoInjector(this.component);
            default:
                return new RenewalTelvaViaNewsInjector(this.component, (RenewalTelvaViaNewsActivity) obj);
        }
    }
}
