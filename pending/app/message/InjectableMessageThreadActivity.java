/*
 * An abstract activity base that creates one v90.a_2 for its lifetime and routes B() and the
 * default ViewModel factory through the component layer. Its constructor registers a
 * MessageThreadContextListener, which performs the one-time injection guarded by injected. In
 * onCreate, and only when the application is a y90.b_2, it keeps the j_2 holder returned by the
 * manager's b(). onDestroy clears that holder's field a.
 */
package app.message;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.j_2;

public abstract class InjectableMessageThreadActivity extends h.e_2 implements y90.b_2 {

    /**
     * Volatile, so the double-checked creation in getComponentManager hands other threads a fully
     * built manager.
     */
    public volatile v90.a_2 componentManager;

    public final Object componentManagerLock;

    public j_2 savedStateHolder;

    public boolean injected;

    public InjectableMessageThreadActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new MessageThreadContextListener(this));
    }

    @Override
    public final Object B() {
        return getComponentManager().B();
    }

    public final v90.a_2 getComponentManager() {
        // The unlocked check skips locking once a manager exists. The locked re-check stops two
        // threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        if (getApplication() instanceof y90.b_2) {
            j_2 holder = getComponentManager().b();
            this.savedStateHolder = holder;
            if (holder.h()) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2 holder = this.savedStateHolder;
        // The holder stays null when the application is not a y90.b_2, so this guard is needed.
        // Clearing field a drops the extras stored in onCreate.
        if (holder != null) {
            holder.a = null;
        }
    }
}
