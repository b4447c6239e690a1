package app.ui.injection;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;
import app.injection.ActivityContextListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base activity that creates its component manager lazily and routes view-model creation through
 * the Hilt factory.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder stateHolder;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return this.createComponentManager().generatedComponent();
    }

    public final ActivityComponentManager createComponentManager() {
        // Double-checked locking. The volatile field publishes a fully built manager. The second
        // check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory ownFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, ownFactory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        // When the application is not a component owner, stateHolder stays null. onDestroy allows
        // for that.
        if (app instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = this.createComponentManager();
            SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
            this.stateHolder = holder;
            if (holder.isInvalid()) {
                // Extras are stored only when the holder reports it has none yet.
                this.stateHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder stateHolderTemp = this.stateHolder;
        if (stateHolderTemp != null) {
            // Drops the extras reference so it is not kept after the activity is destroyed.
            stateHolderTemp.clear();
        }
    }
}
