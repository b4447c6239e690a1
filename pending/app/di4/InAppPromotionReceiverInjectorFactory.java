/*
 * Hands out an injector for the in-app promotion broadcast receiver, built from the shared
 * component alone.
 */
package app.di4;

import com.welrerio.webbrowser.inappbrowser.inapppromotion.InAppPromotionBroadcastReceiver;
import dagger.android.AndroidInjector;

public final class InAppPromotionReceiverInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public InAppPromotionReceiverInjectorFactory(final AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {
        // The cast only rejects other types, and the receiver itself is not passed to the
        // injector.
        final InAppPromotionBroadcastReceiver receiver = (InAppPromotionBroadcastReceiver) instance;
        return new InAppPromotionReceiverInjector(component);
    }
}
