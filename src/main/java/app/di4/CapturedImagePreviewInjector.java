/*
 * Fills a CapturedImagePreviewActivity with a dispatching injector and the capture view model from
 * the app component. It keeps no activity reference, so it fills whichever instance is passed to
 * inject; other types fail the cast.
 */
package app.di4;

import com.welrerio.legacy.presentation.capture.CapturedImagePreviewActivity;
import dagger.android.AndroidInjector;

public final class CapturedImagePreviewInjector implements AndroidInjector {
    public final AppComponent component;

    public CapturedImagePreviewInjector(AppComponent component2) {
        this.component = component2;
    }

    @Override
    public final void inject(Object object) {
        CapturedImagePreviewActivity target = (CapturedImagePreviewActivity) object;
        target.androidInjector = this.component.createDispatchingInjector();
        target.captureViewModel = AppComponent.captureViewModel(this.component);
    }
}
