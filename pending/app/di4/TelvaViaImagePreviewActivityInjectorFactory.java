package app.di4;

import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity;
import dagger.android.AndroidInjector;

public final class TelvaViaImagePreviewActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public TelvaViaImagePreviewActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        TelvaViaImagePreviewActivity activity = (TelvaViaImagePreviewActivity) instance;
        TelvaViaImagePreviewActivity.Companion module = TelvaViaImagePreviewActivity.Companion;
        // Builds one injector per activity instance, with the companion as the module. The factory keeps no
        // state besides the app component.
        return new TelvaViaImagePreviewActivityInjector(appComponent, module, activity);
    }
}
