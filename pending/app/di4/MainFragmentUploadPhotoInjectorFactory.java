/*
 * Creates the injector for one of two Android targets that share this factory type: index 0 casts
 * the instance to MainFragment and any other index to UploadCroppedPhotoActivity, each passed with
 * the component to its own injector.
 */
package app.di4;

import com.welrerio.feature.virtualcard.main.MainFragment;
import com.welrerio.legacy.presentation.setting.account.UploadCroppedPhotoActivity;
import dagger.android.AndroidInjector;

public final class MainFragmentUploadPhotoInjectorFactory implements AndroidInjector.Factory {
    public final int index;
    public final AppComponent component;

    public MainFragmentUploadPhotoInjectorFactory(final AppComponent component, final int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final AndroidInjector create(final Object instance) {

        // The index picks the binding this shared factory stands for.
        switch (index) {
            case 0:
                return new MainFragmentInjector(component, (MainFragment) instance);
            default:
                // Every index besides 0, negative ones included, lands here.
                return new UploadCroppedPhotoActivityInjector(component, (UploadCroppedPhotoActivity) instance);
        }
    }
}
