package tellevan.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.j_2;

public abstract class InjectableTelleVanActivity extends h.e_2 implements y90.b_2 {
    public j_2 creationExtrasHolder;
    public volatile v90.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableTelleVanActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final Object B() {
        return getComponentManager().B();
    }

    public final v90.a_2 getComponentManager() {
        // Double-checked locking: the volatile field lets a thread that skips the lock still see a
        // fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v90.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u90.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hand the view model creation extras to the holder when it asks for them.
        if (getApplication() instanceof y90.b_2) {
            j_2 creationExtrasCache = getComponentManager().b();
            this.creationExtrasHolder = creationExtrasCache;
            if (creationExtrasCache.h()) {
                this.creationExtrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2 creationExtrasCache = this.creationExtrasHolder;
        if (creationExtrasCache != null) {
            // Drops the stored extras so the holder keeps nothing from this activity once it is
            // destroyed.
            creationExtrasCache.a = null;
        }
    }
}
