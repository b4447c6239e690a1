package telvavia.memo;

import android.os.Bundle;

import androidx.lifecycle.r1_2;

import app.viewmodel.j_2;

public abstract class BaseMemoActivity
extends h.e_2
implements y90.b_2 {
    /**
     * volatile plus the double check in getComponentManager means one manager is created and other
     * threads see it fully built.
     */
    public volatile v90.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;
    public j_2 viewModelHolder;

    public BaseMemoActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so it is in place before the context becomes available and
        // injection runs.
        MemoActivityContextListener memoActivityContextListener = new MemoActivityContextListener(this);
        this.addOnContextAvailableListener(memoActivityContextListener);
    }

    @Override
    public final Object B() {
        v90.a_2 activityComponentManager = this.getComponentManager();
        return activityComponentManager.B();
    }

    public final v90.a_2 getComponentManager() {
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
    public final r1_2 getDefaultViewModelProviderFactory() {
        return u90.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application is not a y90.b_2, viewModelHolder stays null.
        if (!(this.getApplication() instanceof y90.b_2)) return;
        this.viewModelHolder = this.getComponentManager().b();
        if (!this.viewModelHolder.h()) return;
        this.viewModelHolder.a = this.getDefaultViewModelCreationExtras();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        j_2 creationExtrasHolder = this.viewModelHolder;
        // Null when onCreate returned early.
        if (creationExtrasHolder == null) return;
        creationExtrasHolder.a = null;
    }
}
