/*
 * Binds a person-detail screen's loading, error, list and empty states to a view model. Three
 * LiveData booleans (isLoaded, hasItems, isLoading) decide the visibility of an included error
 * layout, two constraint layouts and a shimmer view, and two click callbacks send taps back to the
 * view model. Changes reach the binding through onFieldChange, which sets bits in dirtyFlags.
 * executeBindings() takes and clears those bits under the lock, reads only the LiveData it needs
 * and writes only the views whose masks match. The included error layout gets the same lifecycle
 * owner and is invalidated and rebound along with this one.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;

import app.persondetail.ui.Event;
import app.persondetail.ui.PersonDetailUiViewModel;

import callback.ClickCallback;

import java.util.List;

import tracking.ActionTapEvents;

/**
 * Implements ClickHandler so each ClickCallback created in the constructor calls onClick with its
 * own id.
 */
public final class PersonDetailErrorBinding extends PersonDetailErrorBaseBinding implements ClickCallback.ClickHandler {
    /**
     * Ten binding slots. Slot 0, the root, includes the error-with-retry layout, whose binding is
     * placed in slot 5.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts errorIncludeIds;
    /**
     * Maps the ids of views without expressions to slots 4 and 6 to 9 so mapBindings can place
     * them.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Callback id 2. It is attached to the included layout's click listener, and in onClick it
     * posts a navigation event.
     */
    public final ClickCallback reloadListener;
    /**
     * Slot 1. Its visibility is written from the list condition: loaded, has items and not
     * loading.
     */
    public final ConstraintLayout shimmerLayout;
    /**
     * Slot 3. It is shown only when loaded, with no items and not loading.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Callback id 1. It is set on messageView, and in onClick it sends the current item list.
     */
    public final ClickCallback retryListener;
    /**
     * Starts with every bit set so nothing is skipped before invalidateAll() runs. Bits 1, 2 and 4 are
     * isLoaded, hasItems and isLoading, 8 is the included layout, 16 the view model and 32 the
     * listeners. Higher bits are only branch markers inside executeBindings().
     */
    public long dirtyFlags = -1L;

    @Override
    public final void onClick(int sourceId) {
        // Id 1 comes from retryListener and id 2 from reloadListener. Any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The view model is read once into a local, so the null check and the use see the
                // same instance.
                PersonDetailUiViewModel personDetailUiViewModel = this.viewModel;
                if (personDetailUiViewModel != null) {
                    personDetailUiViewModel.navigationEvent.setValue(new Event<>(kotlin.Unit.INSTANCE));
                }
            }
        } else {
            PersonDetailUiViewModel personDetailUiViewModel2 = this.viewModel;
            if (personDetailUiViewModel2 != null) {
                // Reads the current item list via d(). If the list is null, nothing is tracked and
                // no event is sent.
                List list = (List) personDetailUiViewModel2.items.d();
                if (list != null) {
                    // The tap is tracked before the event is posted, and only when there is a list
                    // to send.
                    ActionTapEvents actionTapEvents = new ActionTapEvents(4);
                    personDetailUiViewModel2.tracker.track(actionTapEvents);
                    personDetailUiViewModel2.selectedItems.setValue(new Event<>(list));
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that onFieldChange, setViewModel and invalidateAll use to
            // write the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because its views are part of this
        // screen.
        if (this.included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask tested in executeBindings(), so setting only this bit recomputes and
            // writes every view, listeners included.
            this.dirtyFlags = 32;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately before
        // the rebind is requested.
        this.included.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the LiveData registered in executeBindings() for isLoaded,
        // hasItems and isLoading, and id 3 is the included binding. Only fieldId 0, a change of
        // the whole object, is handled. Any other fieldId returns false and requests no rebind.
        if (localFieldId == 0) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            androidx.lifecycle.LiveData liveData2 = (androidx.lifecycle.LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 2) {
            androidx.lifecycle.LiveData liveData3 = (androidx.lifecycle.LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId != 3) {
            return false;
        } else {
            ErrorWithRetryButtonBindingBase errorWithRetryButtonBindingBase = (ErrorWithRetryButtonBindingBase) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Bit 8 is in none of the masks executeBindings() tests, so it only makes a pass
                // happen. For this change, that pass's work is the executeBindingsOn(included)
                // call at its end.
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the LiveData observers of the included layout follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 122 is the only variable id accepted. A value of another type throws ClassCastException
        // at the cast.
        if (122 != variableId) {
            return false;
        }
        setViewModel((PersonDetailUiViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(PersonDetailUiViewModel personDetailUiViewModel) {
        this.viewModel = personDetailUiViewModel;
        // Bit 16 is in every mask tested in executeBindings(), so a new view model recomputes all views on the
        // next pass.
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Tells property-change listeners on this binding that variable 122 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(122);
        requestRebind();
    }

    static {
        // The size of 10 must equal the slot count passed to mapBindings in the constructor.
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        errorIncludeIds = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_person_detail_error_with_retry_button"}, new int[]{5}, new int[]{R.layout.item_person_detail_error_with_retry_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.shimmer, 4);
        sparseIntArray.put(R.id.label, 6);
        sparseIntArray.put(R.id.recyclerView, 7);
        sparseIntArray.put(R.id.labelEmpty, 8);
        sparseIntArray.put(R.id.emptyText, 9);
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means that a change arriving
            // mid-pass sets fresh bits and gets its own pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PersonDetailUiViewModel viewModel = this.viewModel;
        // Mask 0x37 covers bits 1, 2, 4, 16 and 32, which is every input except the included
        // layout's bit 8.
        long stateFlags = dirty & 0x37L;
        Boolean noValue = null;
        boolean loaded;
        boolean notLoaded;
        androidx.lifecycle.LiveData loadingData;
        Boolean loadingValue;
        int shimmerVisibility;
        if (stateFlags != 0L) {
            androidx.lifecycle.LiveData loadedData;
            if (viewModel != null) {
                loadedData = viewModel.isLoaded;
            } else {
                loadedData = null;
            }
            // Registering under id 0 makes later changes of isLoaded arrive as onFieldChange with
            // local id 0.
            updateLiveDataRegistration(0, loadedData);
            // safeUnbox turns a null value into false, so a LiveData with no value yet reads as
            // not loaded.
            loaded = androidx.databinding.ViewDataBinding.safeUnbox(loadedData != null ? (Boolean) loadedData.getValue() : null);
            if (stateFlags != 0L) {
                if (loaded) {
                    // 0x20000 and 0x200000 mark the loaded branch and gate the hasItems read
                    // below. 0x10000 and 0x100000 mark the other branch and gate nothing.
                    dirty |= 0x220000L;
                } else {
                    dirty |= 0x110000L;
                }
            }
            long notLoadedFlags = dirty & 0x35L;
            if (notLoadedFlags != 0L) {
                notLoaded = !loaded;
                if (notLoadedFlags != 0L) {
                    if (!loaded) {
                        // 0x2000 marks "not loaded" and triggers the second isLoading read, whose
                        // result feeds the error condition.
                        dirty |= 0x2000L;
                    } else {
                        dirty |= 0x1000L;
                    }
                }
            } else {
                notLoaded = false;
            }
            long loadingFlags = dirty & 0x34L;
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    loadingData = viewModel.isLoading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                if (loadingData != null) {
                    loadingValue = (Boolean) loadingData.getValue();
                } else {
                    loadingValue = null;
                }
                boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingValue);
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirty |= 0x80L;
                    } else {
                        dirty |= 0x40L;
                    }
                }
                // The shimmer is VISIBLE (0) while loading and GONE (8) otherwise.
                if (!loading) {
                    shimmerVisibility = 8;
                } else {
                    shimmerVisibility = 0;
                }
            } else {
                loadingData = null;
                loadingValue = null;
                shimmerVisibility = 0;
            }
        } else {
            loadingData = null;
            loadingValue = null;
            shimmerVisibility = 0;
            loaded = false;
            notLoaded = false;
        }
        boolean showItems;
        boolean showEmpty;
        // hasItems is read and registered only on the loaded branch.
        if ((0x220000L & dirty) != 0L) {
            androidx.lifecycle.LiveData hasItemsData;
            if (viewModel != null) {
                hasItemsData = viewModel.hasItems;
            } else {
                hasItemsData = null;
            }
            updateLiveDataRegistration(1, hasItemsData);
            // showItems is hasItems and showEmpty is its negation. Both are forced to false later
            // if the data is not loaded.
            showItems = androidx.databinding.ViewDataBinding.safeUnbox(hasItemsData != null ? (Boolean) hasItemsData.getValue() : noValue);
            if ((dirty & 0x20000L) != 0L) {
                showEmpty = !showItems;
            } else {
                showEmpty = false;
            }
        } else {
            showItems = false;
            showEmpty = false;
        }
        boolean notLoading;
        // Reached only when not loaded. The notLoading it yields feeds the error condition below.
        if ((0x2000L & dirty) != 0L) {
            if (viewModel != null) {
                loadingData = viewModel.isLoading;
            }
            updateLiveDataRegistration(2, loadingData);
            if (loadingData != null) {
                loadingValue = (Boolean) loadingData.getValue();
            }
            boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingValue);
            if ((dirty & 0x34L) != 0L) {
                if (loading) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        long errorFlags = dirty & 0x35L;
        int errorVisibility;
        if (errorFlags != 0L) {
            boolean showError;
            // The error layout shows only when the data is neither loaded nor loading. For
            // example, isLoaded=false and isLoading=false give showError true and visibility 0,
            // while isLoading=true gives 8.
            if (notLoaded) {
                showError = notLoading;
            } else {
                showError = false;
            }
            if (errorFlags != 0L) {
                dirty |= showError ? 32768L : 16384L;
            }
            if (!showError) {
                errorVisibility = 8;
            } else {
                errorVisibility = 0;
            }
        } else {
            errorVisibility = 0;
        }
        long contentFlags = dirty & 0x37L;
        if (contentFlags != 0L) {
            // Neither the list nor the empty state can show before the data is loaded.
            if (!loaded) {
                showEmpty = false;
            }
            if (!loaded) {
                showItems = false;
            }
            if (contentFlags != 0L) {
                dirty |= showEmpty ? 8388608L : 4194304L;
            }
            if ((dirty & 0x37L) != 0L) {
                dirty |= showItems ? 512L : 256L;
            }
        } else {
            showItems = false;
            showEmpty = false;
        }
        // 0x800000 (empty state) or 0x200 (items) means one of them may show, so isLoading is
        // needed. On the loaded branch it has not been read yet in this pass.
        if ((0x800200L & dirty) != 0L) {
            if (viewModel != null) {
                loadingData = viewModel.isLoading;
            }
            updateLiveDataRegistration(2, loadingData);
            // Falls back to the value read earlier when there is no LiveData. With no view model
            // at all, both are null and loading reads false.
            boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : loadingValue);
            if ((dirty & 0x34L) != 0L) {
                if (loading) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
            notLoading = !loading;
        }
        long visibilityFlags = dirty & 0x37L;
        int listVisibility;
        int emptyVisibility;
        if (visibilityFlags != 0L) {
            boolean showList;
            // Worked case: isLoaded=true, hasItems=false and isLoading=false give showList false
            // and an empty state of true, so the slot-1 layout is GONE and the slot-3 layout
            // VISIBLE.
            if (showItems) {
                showList = notLoading;
            } else {
                showList = false;
            }
            // from here on notLoading means "show the empty state"
            if (!showEmpty) {
                notLoading = false;
            }
            if (visibilityFlags != 0L) {
                dirty |= showList ? 524288L : 262144L;
            }
            if ((dirty & 0x37L) != 0L) {
                dirty |= notLoading ? 2048L : 1024L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            listVisibility = showList ? 0 : 8;
            emptyVisibility = notLoading ? 0 : 8;
        } else {
            emptyVisibility = 0;
            listVisibility = 0;
        }
        // Listeners are attached only on passes that carry bit 32, which invalidateAll() sets.
        if ((0x20L & dirty) != 0L) {
            this.included.setClickListener(this.reloadListener);
            this.messageView.setOnClickListener(this.retryListener);
        }
        // Error visibility is written only for bits 1, 4, 16 or 32, because hasItems has no effect
        // on it.
        if ((dirty & 0x35L) != 0L) {
            this.included.errorLayout.setVisibility(errorVisibility);
        }
        if ((0x37L & dirty) != 0L) {
            this.shimmerLayout.setVisibility(listVisibility);
            this.contentLayout.setVisibility(emptyVisibility);
        }
        // The shimmer depends only on isLoading, so it is written only for bits 4, 16 or 32.
        if ((dirty & 0x34L) != 0L) {
            this.shimmer.setVisibility(shimmerVisibility);
        }
        // Runs the included binding's own pass on every pass, and a bit-8 change relies on this.
        executeBindingsOn(this.included);
    }

    public PersonDetailErrorBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and fills 10 slots from view tags, the include list
        // and viewIdMap.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 10, errorIncludeIds, viewIdMap));
    }

    private PersonDetailErrorBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Passes slot 5 (the included binding), slot 7 (the recycler view), slot 4 (the shimmer
        // view) and slot 2 (the message text view) to the base class.
        super(dataBindingComponent, view, (ErrorWithRetryButtonBindingBase) mapBindings[5], (RecyclerView) mapBindings[7], (View) mapBindings[4], (TextView) mapBindings[2]);
        androidx.databinding.ViewDataBinding includedBinding = this.included;
        if (includedBinding != null) {
            // Registers the included binding as contained so it is handled together with this one.
            setContainedBinding(includedBinding);
        }
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
        this.shimmerLayout = constraintLayout;
        // Clears the tags that mapBindings used to find the views, now that the views are held in
        // fields.
        constraintLayout.setTag((Object) null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) mapBindings[3];
        this.contentLayout = constraintLayout2;
        constraintLayout2.setTag((Object) null);
        this.messageView.setTag((Object) null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(view);
        // Both listeners must exist before invalidateAll(), because the first pass attaches them.
        this.retryListener = new ClickCallback(this, 1);
        this.reloadListener = new ClickCallback(this, 2);
        // Runs last, after every field that executeBindings() reads has been set.
        invalidateAll();
    }
}
