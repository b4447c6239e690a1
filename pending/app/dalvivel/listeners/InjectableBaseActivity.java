/*
 * A base activity that lazily builds one component manager and uses its B() result as the
 * injection source. Its constructor registers ActivityInjectionListener with id 0, so injection
 * runs once a context is available. When the application implements y90.b_2, onCreate keeps a
 * holder from the manager and, if h() is true, stores the default creation extras in its field a;
 * onDestroy clears that field.
 */
package app.dalvivel.listeners;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.r1_2;

public abstract class InjectableBaseActivity extends h.e_2 implements y90.b_2 {
    public volatile v90.a_2 componentManager;
    public ce.j_2 viewModelHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object B() {
        return componentManager().B();
    }

    public final v90.a_2 componentManager() {
        if (this.componentManager == null) {
            // Double-checked locking. The volatile field lets the unlocked read see a fully built
            // manager, and the second check under the lock stops two threads from each creating
            // one.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new v90.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final r1_2 getDefaultViewModelProviderFactory() {
        return u90.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public InjectableBaseActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Application application = getApplication();
        if (application instanceof y90.b_2) {
            ce.j_2 viewModelHolder = componentManager().b();
            this.viewModelHolder = viewModelHolder;
            if (viewModelHolder.h()) {
                this.viewModelHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ce.j_2 creationExtrasHolder = this.viewModelHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.a = null;
        }
    }
}
