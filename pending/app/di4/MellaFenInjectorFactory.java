/*
 * Chooses the injector to build from the integer fixed at construction. Type 0 yields a
 * MellaFenInjector holding the given MellaFenActivity, and any other value yields a
 * VirtualCardSimpleCameraFragmentInjector holding the fragment.
 */
package app.di4;

import com.welrerio.feature.contactdetail.MellaFenActivity;
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment;
import dagger.android.AndroidInjector;

public final class MellaFenInjectorFactory implements AndroidInjector.Factory {
    // Selects the target: 0 the colleague picker, otherwise the virtual card camera fragment.
    public final int injectorType;
    public final AppComponent component;

    public MellaFenInjectorFactory(AppComponent component2, int i) {
        this.injectorType = i;
        this.component = component2;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Each branch does its own cast, so the object passed to create must match the type picked
        // by injectorType, or a ClassCastException is thrown.
        switch (this.injectorType) {
            case 0:
                return new MellaFenInjector(this.component, (MellaFenActivity) obj);
            default:
                return new VirtualCardSimpleCameraFragmentInjector(this.component, (VirtualCardSimpleCameraFragment) obj);
        }
    }
}
