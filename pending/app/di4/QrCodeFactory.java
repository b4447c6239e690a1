package app.di4;

import com.welrerio.feature.virtualcard.main.qrcode.QrCodeFragment;
import dagger.android.AndroidInjector;

public final class QrCodeFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public QrCodeFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // Each QrCodeFragment gets its own injector, with the companion as the module; the argument must be a
        // QrCodeFragment.
        return new QrCodeFragmentInjector(this.component, QrCodeFragment.Companion, (QrCodeFragment) instance);
    }
}
