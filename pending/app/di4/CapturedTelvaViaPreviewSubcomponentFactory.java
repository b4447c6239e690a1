package app.di4;

import com.welrerio.feature.virtualcard.registration.digitization.preview.CapturedTelvaViaPreviewFragment;
import dagger.android.AndroidInjector;

public final class CapturedTelvaViaPreviewSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CapturedTelvaViaPreviewSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object fragment) {
        // The Companion is handed to the injector, a new one per call. Any argument that is not
        // a CapturedTelvaViaPreviewFragment throws ClassCastException here.
        return new CapturedTelvaViaPreviewInjector(component, CapturedTelvaViaPreviewFragment.Companion, (CapturedTelvaViaPreviewFragment) fragment);
    }
}
