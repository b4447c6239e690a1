package app.search;

import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity;

/**
 * The listener casts generatedComponent() to this type before calling inject.
 */
public interface SimpleSearchActivityInjector {
    void inject(SimpleSearchActivity activity);
}
