/*
 * Fills a FacePhotoActivity with a dispatching injector, the component's image loader and a
 * tracker. All three are taken from the component held since construction.
 */
package app.di4;

import com.welrerio.feature.imagepreview.facephoto.FacePhotoActivity;
import dagger.android.AndroidInjector;

public final class FacePhotoInjector implements AndroidInjector {
    public final AppComponent component;

    public FacePhotoInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        FacePhotoActivity target = (FacePhotoActivity) instance;
        target.androidInjector = this.component.createDispatchingInjector();
        target.imageLoader = this.component.imageLoaderImplProvider.get();
        target.tracker = AppComponent.getActionDispatcher(this.component);
    }
}
