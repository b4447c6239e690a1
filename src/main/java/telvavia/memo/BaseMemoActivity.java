/*
 * Base activity that wires Hilt injection into the memo screen. The constructor registers a
 * listener that injects once a context is available. The component manager is created lazily, and
 * the default view-model factory is wrapped by Hilt's activity factory. The saved-state holder
 * gets creation extras in onCreate and is cleared in onDestroy.
 */
package telvavia.memo;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.os.Bundle;



public abstract class BaseMemoActivity
extends AppCompatActivity
implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;
    public SavedStateHandleHolder viewModelHolder;

    public BaseMemoActivity() {
        this.componentLock = new Object();
        this.injected = false;
        MemoActivityContextListener memoActivityContextListener = new MemoActivityContextListener(this);
        this.addOnContextAvailableListener(memoActivityContextListener);
    }

    @Override
    public final Object generatedComponent() {
        ActivityComponentManager activityComponentManager = this.getComponentManager();
        return activityComponentManager.generatedComponent();
    }

    /**
     * The volatile field and the lock together ensure only one ActivityComponentManager is created
     * even under concurrent calls. The unlocked first check skips locking once it exists.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a GeneratedComponentManager, viewModelHolder stays null.
        if (!(this.getApplication() instanceof GeneratedComponentManager)) return;
        this.viewModelHolder = this.getComponentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid; a valid holder keeps what it
        // already has.
        if (!this.viewModelHolder.isInvalid()) return;
        this.viewModelHolder.setExtras(this.getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder creationExtrasHolder = this.viewModelHolder;
        // Null when onCreate returned early, so there is nothing to clear.
        if (creationExtrasHolder == null) return;
        creationExtrasHolder.clear();
    }
}
