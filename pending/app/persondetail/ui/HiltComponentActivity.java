/*
 * Base activity that lazily builds one v90.a_2 for itself and forwards B() to it. The constructor
 * registers a context-available listener before any context exists. onCreate fetches a ce.j_2 from
 * that manager only when the application is a y90.b_2, and fills its a field with the default
 * view-model creation extras when h() is true. onDestroy sets that field back to null.
 */
package app.persondetail.ui;

import android.os.Bundle;

public abstract class HiltComponentActivity extends h.e_2 implements y90.b_2 {
    public ce.j_2 savedStateHolder;
    public volatile v90.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltComponentActivity() {
        addOnContextAvailableListener(new ActivityContextAvailableListener(this, 0));
    }

    @Override
    public final Object B() {
        return getComponentManager().B();
    }

    /**
     * Double-checked locking: the volatile field makes the unlocked read see a fully built
     * manager, and the lock lets only one thread create it when calls race.
     */
    public final v90.a_2 getComponentManager() {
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
    public final androidx.lifecycle.r1_2 getDefaultViewModelProviderFactory() {
        return u90.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof y90.b_2) {
            ce.j_2 holder = getComponentManager().b();
            this.savedStateHolder = holder;
            if (holder.h()) {
                this.savedStateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ce.j_2 holder = this.savedStateHolder;
        // The holder stays null when the application is not a y90.b_2, because onCreate then never
        // assigns it.
        if (holder != null) {
            holder.a = null;
        }
    }
}
