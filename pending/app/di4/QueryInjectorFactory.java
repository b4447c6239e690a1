package app.di4;

import dagger.android.AndroidInjector;
import person.share.ShareImagePreviewDialogFragment;

public final class QueryInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public QueryInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // Serves ShareImagePreviewDialogFragment. Each call builds a new injector bound to that
        // fragment, with the fragment's companion as the module.
        ShareImagePreviewDialogFragment fragment = (ShareImagePreviewDialogFragment) instance;
        ShareImagePreviewDialogFragment.ShareImagePreviewCompanion module = ShareImagePreviewDialogFragment.ShareImagePreviewCompanion;
        return new ShareImagePreviewFragmentInjector(appComponent, module, fragment);
    }
}
