package app.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Caches its component like other injected activities. SimpleSearchActivityListener reads and sets
 * injected to do the injection.
 */
public abstract class SimpleSearchBaseActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock;
    public boolean injected;
    public SavedStateHandleHolder savedStateHolder;

    public SimpleSearchBaseActivity() {
        injected = false;
        componentLock = new Object();
        // The listener needs injected to start false, and it sets it before injecting.
        addOnContextAvailableListener(new SimpleSearchActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field, so only one manager is ever stored, even
        // with concurrent first calls.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a GeneratedComponentManager application, no holder is fetched and
        // savedStateHolder stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            SavedStateHandleHolder g = componentManager().getSavedStateHandleHolder();
            savedStateHolder = g;
            // Extras are attached only when the holder asks for them.
            if (g.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder g = savedStateHolder;
        // Guards against onCreate having skipped the holder. Extras are dropped when the activity
        // is destroyed.
        if (g != null) {
            g.clear();
        }
    }
}
