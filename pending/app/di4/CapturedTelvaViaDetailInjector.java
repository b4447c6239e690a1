/*
 * Sets five fields of a CapturedTelvaViaDetailActivity in one inject call. Everything is read from
 * the component passed to the constructor, which is the only state the injector keeps.
 */
package app.di4;

import app.binding.FcmTokenProvider;
import app.digitize.DigitizeOptions;
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity;
import dagger.android.AndroidInjector;

/**
 * Fills CapturedTelvaViaDetailActivity from component bindings plus a few objects built on each
 * call.
 */
public final class CapturedTelvaViaDetailInjector implements AndroidInjector {
    public final AppComponent component;

    public CapturedTelvaViaDetailInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        CapturedTelvaViaDetailActivity target = (CapturedTelvaViaDetailActivity) instance;
        target.androidInjector = this.component.createDispatchingInjector();
        target.captureSettings = AppComponent.createCaptureSettings(this.component);
        // DigitizeOptions and its FcmTokenProvider wrapper are new on every inject. Only the inner
        // value handed to FcmTokenProvider comes from the component's fcmTokenProvider binding.
        target.digitizeOptions = new DigitizeOptions(new FcmTokenProvider(this.component.fcmTokenProvider.get()));
        target.tracker = AppComponent.getActionDispatcher(this.component);
        this.component.telvaViaStoreProvider.get();
        // The use case comes from a static AppComponent helper that takes the component, like the
        // tracker and capture settings above.
        target.telvaViaUseCase = AppComponent.createTelvaViaUseCase(this.component);
    }
}
