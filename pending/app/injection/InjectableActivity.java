package app.injection;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;


/**
 * Base class for FinanceAndPerformanceActivity. The listener registered in the constructor injects
 * it once its context is available.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the double-checked creation in getComponentManager hands other threads a fully
     * built instance.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock;

    public SavedStateHandleHolder savedStateHolder;

    public boolean injected;

    public InjectableActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Created lazily and at most once. The second null check inside the lock stops two threads
     * from both creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        // Setup runs only when the application implements GeneratedComponentManager<Object>. Otherwise savedStateHolder
        // stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the extras stored in onCreate. The null check covers the case where onCreate
        // skipped setup.
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
