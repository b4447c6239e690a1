package app.binding.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection.ContextInitializer;
import app.viewmodel.j_2;

public abstract class GeneratedComponentActivity extends h.e_2 implements y90.b_2 {
    public j_2 activityComponent;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile v90.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public GeneratedComponentActivity() {
        addOnContextAvailableListener(new ContextInitializer(this, 1));
    }

    @Override
    public final Object B() {
        return getComponentManager().B();
    }

    /**
     * Returns the component manager for this. If it doesn't exist, it will also create it.
     */
    public final v90.a_2 getComponentManager() {
        // The second null check under the lock keeps two racing threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new v90.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u90.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The assignment runs only when the application is a y90.b_2. Otherwise activityComponent
        // stays null and onDestroy skips it.
        if (getApplication() instanceof y90.b_2 && (activityComponent = getComponentManager().b()).h()) {
            activityComponent.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2 component = activityComponent;
        if (component != null) {
            // Cleared so the component does not keep the creation extras past the activity's life.
            component.a = null;
        }
    }
}
