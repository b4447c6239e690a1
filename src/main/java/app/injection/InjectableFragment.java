/*
 * A Hilt-style fragment base shared by three fragment families, selected by kind. With 0 it
 * injects an AnalysisReportFragment or FinanceInfoFragment through FragmentInjector, with 1 a
 * PageFragment through PageFragmentInjector, and with any other value an OwnTelvaViaFragment
 * through CompanyNewsCompanyNewsItemBinding. On attach it wraps the host context once with
 * FragmentComponentManager.createContextWrapper and then injects once, guarded by injected.
 * getContext and onGetLayoutInflater hand out the wrapped context rather than the bare host. Apart
 * from the injection target, the branches of each switch do the same work.
 */
package app.injection;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.PageFragment;
import app.fragment.PageFragmentInjector;
import app.persondetail.ui.CompanyNewsCompanyNewsItemBinding;

import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created by the first initComponentContext* call and reused afterwards. While it is still
     * null, the onAttach(Activity) check treats the attach as the first one.
     */
    public ContextWrapper contextWrapper;

    /**
     * Fixed at construction; every switch below branches on it, and any value other than 0 or 1
     * takes the default branch.
     */
    public final int kind;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host. When true,
     * getContext returns the existing wrapper even while super.getContext() is null.
     */
    public boolean componentEnabled;

    /**
     * The lock that guards the lazy creation of componentManager.
     */
    public final Object componentLock;

    /**
     * Volatile, so the double-checked creation in generatedComponent() hands other threads a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set true before the inject call, so a second attach, or both onAttach overloads running for
     * one attach, inject only once.
     */
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0: {
                // This is double-checked creation: the unlocked test avoids locking once a manager
                // exists, and the locked re-test keeps racing threads from building two.
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 1: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            default: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
        }
    }

    /**
     * Builds the wrapper from the host context only when none exists. Later calls, including those
     * from getContext, keep the first wrapper and flag.
     */
    public void initComponentContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // This is read only alongside the first wrapper, so it does not change for the
            // fragment's lifetime.
            this.componentEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as initComponentContext, used by kind 1.
     */
    public void initComponentContextAlt() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as initComponentContext, used by kinds other than 0 and 1.
     */
    public void initComponentContextDefault() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null only when the host context is null and componentEnabled is false. Otherwise it
     * makes sure the wrapper exists and returns it. For example, an unhosted fragment whose flag
     * is true gets the wrapper made at attach.
     */
    @Override
    public final Context getContext() {
        switch (kind) {
            case 0: {
                if (super.getContext() == null && !this.componentEnabled) {
                    return null;
                }
                initComponentContext();
                return this.contextWrapper;
            }
            case 1: {
                if (super.getContext() == null && !this.componentEnabled) {
                    return null;
                }
                initComponentContextAlt();
                return this.contextWrapper;
            }
            default: {
                if (super.getContext() == null && !this.componentEnabled) {
                    return null;
                }
                initComponentContextDefault();
                return this.contextWrapper;
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every kind passes the superclass factory to DefaultViewModelFactories.getFragmentFactory
        // and returns the result.
        switch (kind) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Each kind casts generatedComponent() to a different injector and this to a different fragment type. The cast
     * fails unless the subclass matches its kind.
     */
    @Override
    public void onAttach(Context context) {
        switch (kind) {
            case 0: {
                super.onAttach(context);
                initComponentContext();
                // On a later attach injected is already true, so only the wrapper setup above
                // runs.
                if (!this.injected) {
                    this.injected = true;
                    // Kind 0 serves two fragment types. An AnalysisReportFragment takes the first
                    // inject overload; anything else is cast to FinanceInfoFragment and throws if
                    // it is neither.
                    if (this instanceof app.detail.AnalysisReportFragment) {
                        ((FragmentInjector) generatedComponent()).inject((app.detail.AnalysisReportFragment) this);
                        return;
                    }
                    ((FragmentInjector) generatedComponent()).inject((FinanceInfoFragment) this);
                    return;
                }
                return;
            }
            case 1: {
                super.onAttach(context);
                initComponentContextAlt();
                if (!this.injected) {
                    this.injected = true;
                    ((PageFragmentInjector) generatedComponent()).inject((PageFragment) this);
                    return;
                }
                return;
            }
            default: {
                super.onAttach(context);
                initComponentContextDefault();
                if (!this.injected) {
                    this.injected = true;
                    ((CompanyNewsCompanyNewsItemBinding) generatedComponent()).inject((OwnTelvaViaFragment) this);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Clones the superclass inflater into a wrapper bound to this fragment, so layouts inflated
     * through it see the wrapped context. Every kind does the same.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (kind) {
            case 0: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
            }
        }
    }

    /**
     * The check's condition holds when no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is this same
     * activity. The message passed with it concerns an attach with a different Context.
     */
    @Override
    public final void onAttach(Activity activity) {
        // Repeats the onAttach(Context) steps for the Activity overload. It first requires that
        // any existing wrapper resolves to this same activity, so a retained fragment re-attached
        // elsewhere fails the check.
        switch (kind) {
            case 0: {
                super.onAttach(activity);
                ContextWrapper wrapper = this.contextWrapper;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentContext();
                if (!this.injected) {
                    this.injected = true;
                    if (this instanceof app.detail.AnalysisReportFragment) {
                        ((FragmentInjector) generatedComponent()).inject((app.detail.AnalysisReportFragment) this);
                        return;
                    }
                    ((FragmentInjector) generatedComponent()).inject((FinanceInfoFragment) this);
                    return;
                }
                return;
            }
            case 1: {
                super.onAttach(activity);
                ContextWrapper wrapper = this.contextWrapper;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentContextAlt();
                if (!this.injected) {
                    this.injected = true;
                    ((PageFragmentInjector) generatedComponent()).inject((PageFragment) this);
                    return;
                }
                return;
            }
            default: {
                super.onAttach(activity);
                ContextWrapper wrapper = this.contextWrapper;
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentContextDefault();
                if (!this.injected) {
                    this.injected = true;
                    ((CompanyNewsCompanyNewsItemBinding) generatedComponent()).inject((OwnTelvaViaFragment) this);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Every branch sets up the same state, a fresh lock and injected false. Only the switches in
     * the other methods tell kinds apart, and there 2 falls to the default branch.
     */
    public InjectableFragment(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.componentLock = new Object();
                this.injected = false;
                break;
            case 2:
                this.componentLock = new Object();
                this.injected = false;
                break;
            default:
                this.componentLock = new Object();
                this.injected = false;
                break;
        }
    }
}
