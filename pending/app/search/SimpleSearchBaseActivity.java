package app.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.CreationExtrasHolder;

import app.activity.ComponentActivity;

import app.inject.viewmodel.HiltViewModelFactory;

import app.inject.manager.ActivityComponentManager;

import app.inject.component.GeneratedComponentManagerOwner;

/**
 * Caches its component like other injected activities. SimpleSearchActivityListener reads and sets
 * injected to do the injection.
 */
public abstract class SimpleSearchBaseActivity extends ComponentActivity implements GeneratedComponentManagerOwner {
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock;
    public boolean injected;
    public CreationExtrasHolder savedStateHolder;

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
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a GeneratedComponentManagerOwner application, no holder is fetched and
        // savedStateHolder stays null.
        if (getApplication() instanceof GeneratedComponentManagerOwner) {
            CreationExtrasHolder g = componentManager().getCreationExtrasHolder();
            savedStateHolder = g;
            // Extras are attached only when the holder asks for them.
            if (g.needsExtras()) {
                savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder g = savedStateHolder;
        // Guards against onCreate having skipped the holder. Extras are dropped when the activity
        // is destroyed.
        if (g != null) {
            g.extras = null;
        }
    }
}
