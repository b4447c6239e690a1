package app.di4;

import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity;
import dagger.android.AndroidInjector;

public final class SelectObvaTecActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public SelectObvaTecActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // Pairs each SelectObvaTecWithSuggestionActivity with its Companion as the module.
        // Any other instance type makes this cast throw ClassCastException.
        SelectObvaTecWithSuggestionActivity activity = (SelectObvaTecWithSuggestionActivity) instance;
        SelectObvaTecWithSuggestionActivity.Companion module = SelectObvaTecWithSuggestionActivity.Companion;
        return new SelectObvaTecActivityInjector(appComponent, module, activity);
    }
}
