/*
 * Hilt base fragment that creates its component manager lazily and injects itself once on attach.
 * initializeComponentManager wraps the first host context it sees, and getContext and the layout
 * inflater hand out that wrapper instead of the raw context. Both onAttach overloads run the same
 * steps, and the injected flag makes sure the injector runs only once. The Activity overload also
 * checks that a later attach uses the same activity as the stored wrapper.
 */
package app.persondetail.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once in initializeComponentManager and returned by getContext in place of the
     * fragment's own context.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the stored wrapper even after the fragment's own
     * context has become null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens once even when the framework calls
     * both for one attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so concurrent callers end up with one
        // FragmentComponentManager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void initializeComponentManager() {
        // Runs only on the first call. Later attaches keep the first wrapper, which is why the
        // Activity overload of onAttach checks it against the new activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a fragment whose own context is null reports null, the same as a
        // plain Fragment.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentManager();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentInjector) generatedComponent()).accept((ContactDetailHost) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around itself, so views inflated by this fragment get
        // a context that carries this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds on first attach, when there is no wrapper yet, or when the wrapper
        // finds this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentInjector) generatedComponent()).accept((ContactDetailHost) this);
        }
    }
}
