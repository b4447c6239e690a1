/*
 * Base activity that lazily creates one ActivityComponentManager, exposes its generated component,
 * and routes view-model creation through HiltViewModelFactory. The constructor registers an
 * ActivityInjectListener of kind 0, which uses generatedComponent and the injected flag to inject
 * once when the context is available. onCreate hands the default view-model creation extras to the
 * manager's CreationExtrasHolder, and onDestroy clears them.
 */
package activities;

import android.os.Bundle;

import androidx.lifecycle.r1_2;

import base.ComponentActivity;
import components.GeneratedComponentManagerOwner;
import lifecycle.HiltViewModelFactory;
import managers.ActivityComponentManager;
import app.viewmodel.CreationExtrasHolder;

public abstract class InjectableActivity extends ComponentActivity implements GeneratedComponentManagerOwner {
    public CreationExtrasHolder uiComponentManager;
    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager generatedComponentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public final r1_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched and stored only when the application is a
        // GeneratedComponentManagerOwner; otherwise it stays null and onDestroy skips clearing.
        if ((getApplication() instanceof GeneratedComponentManagerOwner) && (this.uiComponentManager = getComponentManager().getCreationExtrasHolder()).isReady()) {
            this.uiComponentManager.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CreationExtrasHolder creationExtrasHolder = this.uiComponentManager;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.creationExtras = null;
        }
    }
}
