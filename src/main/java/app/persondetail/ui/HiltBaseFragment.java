package app.persondetail.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Base fragment that lazily creates its component managers and injects itself once on attach.
 */
public abstract class HiltBaseFragment extends Fragment implements y90.b_2 {
    public v90.f_2 viewComponentManager;
    public boolean disableGetContext;
    public volatile v90.e_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object B() {
        // Double-checked locking on the volatile field, so only one manager is created across
        // threads.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new v90.e_2(this);
                }
            }
        }
        return this.generatedComponentManager.B();
    }

    public final void initializeComponentManager() {
        if (this.viewComponentManager == null) {
            this.viewComponentManager = new v90.f_2(super.getContext(), this);
            // Computed once, together with the wrapper, from the context present at first
            // initialization.
            this.disableGetContext = s90.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContext is set. Otherwise callers get the
        // wrapper, not the raw context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentManager();
        return this.viewComponentManager;
    }

    @Override
    public final androidx.lifecycle.r1_2 getDefaultViewModelProviderFactory() {
        return u90.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        // The flag makes injection run once, although both onAttach overloads attempt it. The
        // subclass must be a ContactDetailHost, or the cast throws.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentInjector) B()).inject((ContactDetailHost) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapping context so that inflated views see that wrapper.
        return onGetLayoutInflater.cloneInContext(new v90.f_2(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        v90.f_2 contextWrapper = this.viewComponentManager;
        // The condition holds on first attach, when there is no wrapper yet, or when v90.e_2.b
        // returns this same activity.
        bb0.k_2.t(contextWrapper == null || v90.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentInjector) B()).inject((ContactDetailHost) this);
        }
    }
}
