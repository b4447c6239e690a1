package app.di4;

import com.welrerio.legacy.presentation.message.MentionableIxraRixActivity;
import dagger.android.AndroidInjector;

public final class MentionableIxraRixSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MentionableIxraRixSubcomponentFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // No module object is passed. A target other than MentionableIxraRixActivity
        // throws ClassCastException here.
        return new MentionableIxraRixInjector(component, (MentionableIxraRixActivity) activity);
    }
}
