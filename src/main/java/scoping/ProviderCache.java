package scoping;

import dagger.internal.DoubleCheck;

/** Keeps the first value a provider gives, for as long as the injector holding it lives. */
public final class ProviderCache {
    private ProviderCache() {
    }

    public static <T> ValueProvider<T> wrap(ValueProvider<T> provider) {
        javax.inject.Provider<T> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
