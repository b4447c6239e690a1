/*
 * Gives an activity a lazily built component manager, exposes that manager's generated component,
 * and wraps the inherited default ViewModel factory with HiltViewModelFactory. The constructor
 * registers a context-available listener. On create, when the application is a
 * GeneratedComponentManagerOwner, the manager's CreationExtrasHolder is stored and is given the
 * default creation extras if it needs them. On destroy, those extras are set to null.
 */
package app.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.CreationExtrasHolder;

import app.companynews.CompanyNewsItem;

import app.activity.ComponentActivity;

import app.inject.viewmodel.HiltViewModelFactory;

import app.inject.manager.ActivityComponentManager;

import app.inject.component.GeneratedComponentManagerOwner;

public abstract class InjectedActivity extends ComponentActivity implements GeneratedComponentManagerOwner {
    /**
     * Volatile so that the unlocked read in componentManager sees a manager that was fully built
     * under componentLock.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock;
    public CreationExtrasHolder savedStateHolder;
    public boolean injected;

    public InjectedActivity() {
        this.componentLock = new Object();
        this.injected = false;

        addOnContextAvailableListener(new CompanyNewsItem(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two threads that both saw null from each
                // building a manager.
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
        if (getApplication() instanceof GeneratedComponentManagerOwner) {
            CreationExtrasHolder g = componentManager().getCreationExtrasHolder();
            savedStateHolder = g;
            if (g.needsExtras()) {
                savedStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This is null when onCreate skipped the holder lookup, so there is nothing to clear.
        CreationExtrasHolder g = savedStateHolder;
        if (g != null) {
            g.extras = null;
        }
    }
}
