/*
 * Shows one of three action rows according to the concrete VirtualCardReturnableStatus in
 * personViewModel, and routes clicks on five views to three Function0 callbacks. Each setter
 * stores its value, ORs its own bit into dirtyFlags, notifies its variable id and requests a
 * rebind. executeBindings() later takes the bits, recomputes the three visibilities when the
 * status or a full invalidation is pending, and attaches the click listeners only on a full
 * invalidation. A click reaches onCallbackClick() through a ClickCallback that carries a fixed id.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrerio.R;

import callback.ClickCallback;

public final class PersonDetailActionsBindingImpl extends PersonDetailActionsBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 9 (dialog_cover) is located but not handed to the base class; slot 10
        // (R.id.titleText) becomes the base's captionText field, while the titleText field takes
        // slot 2.
        sViewsWithIds.put(R.id.dialog_cover, 9);
        sViewsWithIds.put(R.id.titleText, 10);
    }
    @Nullable
    public final ClickCallback mCallback5;
    @Nullable
    public final ClickCallback mCallback3;
    @Nullable
    public final ClickCallback mCallback1;
    @Nullable
    public final ClickCallback mCallback4;
    @Nullable
    public final ClickCallback mCallback2;

    public PersonDetailActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() walks the view tree once and fills an 11-slot array, slots 0 to 10, from
        // the views' binding tags and the id table; no layouts are included.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, (androidx.databinding.ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }
    private PersonDetailActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // Removes the binding tags the layout left on these views now that each has been found,
        // leaving the tags free for other use.
        this.titleText.setTag(null);
        this.firstButton.setTag(null);
        this.firstLayout.setTag(null);
        this.secondButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.secondLayout.setTag(null);
        this.thirdButton.setTag(null);
        this.actionLayout.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        // invalidateAll() leaves only bit 0x10 set, overwriting the -1L initializer. The first executeBindings() therefore
        // wires listeners, and because 0x10 is inside mask 0x11 it also computes visibilities.
        // With personViewModel still null, all three layouts come out GONE.
        invalidateAll();
    }
    /**
     * Bit meanings: 0x1 personViewModel, 0x2 setFirstCallback, 0x4 setThirdCallback, 0x8
     * setSecondCallback, 0x10 full invalidation; 0x20 to 0x400 are set only in the local copy
     * inside executeBindings().
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops pending setter bits. 0x10 alone already triggers every branch in
            // executeBindings().
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so pending work means only a non-zero flag word.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class passes NO_ID as the observed-field count, so no observable field is
        // registered that could report here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. Each id here must match the one the setter passes to notifyPropertyChanged().
        if (113 == variableId) {
            // A value of the wrong type makes this cast, like the three below, throw
            // ClassCastException.
            setPersonViewModel((com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus) variable);
        }
        else if (82 == variableId) {
            setFirstCallback((kotlin.jvm.functions.Function0) variable);
        }
        else if (90 == variableId) {
            setThirdCallback((kotlin.jvm.functions.Function0) variable);
        }
        else if (85 == variableId) {
            setSecondCallback((kotlin.jvm.functions.Function0) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonViewModel(@Nullable com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus PersonViewModel) {
        // Null is allowed; executeBindings() then hides all three layouts.
        this.personViewModel = PersonViewModel;
        synchronized(this) {
            // Bit 0x1 is the only setter bit executeBindings() reads, through mask 0x11.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        // requestRebind() defers executeBindings(), so setting several variables in a row leads to
        // one pass that reads all of their bits.
        super.requestRebind();
    }
    @Override
    public void setFirstCallback(@Nullable kotlin.jvm.functions.Function0 FirstCallback) {
        // Writes the secondCallback field, the one onCallbackClick() reads for id 1.
        this.secondCallback = FirstCallback;
        synchronized(this) {
            // Bits 0x2, 0x4 and 0x8 are never tested in executeBindings(). Callbacks are read at click time, so
            // a new one takes effect without a rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setSecondCallback(@Nullable kotlin.jvm.functions.Function0 SecondCallback) {
        // Writes the thirdCallback field, the one onCallbackClick() reads for ids 3, 4 and 5.
        this.thirdCallback = SecondCallback;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setThirdCallback(@Nullable kotlin.jvm.functions.Function0 ThirdCallback) {
        // Writes the firstCallback field, the one onCallbackClick() reads for id 2.
        this.firstCallback = ThirdCallback;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all three instanceof tests see the same object even if the setter runs in
        // the meantime.
        com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus personViewModel = this.personViewModel;
        int personViewModelPendingViewVISIBLEPersonViewModelPendingViewGONEPersonViewModelUnavaVISIBLE = 0;
        boolean personViewModelReturnedView = false;
        boolean personViewModelPendingView = false;
        boolean personViewModelUnavailableView = false;
        int personViewModelReturnedViewGONEPersonViewModelReturnedViewVISIBLE = 0;
        int personViewModelUnavailableViewGONEPersonViewModelUnavailableViewVISIBLE = 0;

        if ((dirtyFlags & 0x11L) != 0) {



                // With a null status the three booleans stay false, so every layout below becomes
                // GONE.
                if (personViewModel != null) {
                    // read personViewModel instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Pending
                    personViewModelPendingView = (personViewModel) instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Pending;
                    // read personViewModel instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Returned
                    personViewModelReturnedView = (personViewModel) instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Returned;
                    // read personViewModel instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Unavailable
                    personViewModelUnavailableView = (personViewModel) instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Unavailable;
                }
            // These branches record, in the local copy only, which side of each test was taken:
            // 0x40 or 0x20 for Pending, 0x100 or 0x80 for Returned, 0x400 or 0x200 for
            // Unavailable.
            if((dirtyFlags & 0x11L) != 0) {
                if(personViewModelPendingView) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(personViewModelReturnedView) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(personViewModelUnavailableView) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read personViewModel instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Pending ? View.VISIBLE : View.GONE
                personViewModelPendingViewVISIBLEPersonViewModelPendingViewGONEPersonViewModelUnavaVISIBLE = ((personViewModelPendingView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read personViewModel instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Returned ? View.VISIBLE : View.GONE
                personViewModelReturnedViewGONEPersonViewModelReturnedViewVISIBLE = ((personViewModelReturnedView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read personViewModel instanceof com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus.Unavailable ? View.VISIBLE : View.GONE
                personViewModelUnavailableViewGONEPersonViewModelUnavailableViewVISIBLE = ((personViewModelUnavailableView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll() sets 0x10, so the listeners are attached on the first pass and
        // after each later invalidateAll(), never because of a setter.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback1);
            this.firstButton.setOnClickListener(mCallback5);
            this.secondButton.setOnClickListener(mCallback2);
            this.thirdButton.setOnClickListener(mCallback4);
        }
        // Example: a status that is Returned but neither Pending nor Unavailable gives firstLayout
        // GONE, secondLayout VISIBLE and actionLayout GONE.
        if ((dirtyFlags & 0x11L) != 0) {

            this.firstLayout.setVisibility(personViewModelPendingViewVISIBLEPersonViewModelPendingViewGONEPersonViewModelUnavaVISIBLE);
            this.secondLayout.setVisibility(personViewModelReturnedViewGONEPersonViewModelReturnedViewVISIBLE);
            this.actionLayout.setVisibility(personViewModelUnavailableViewGONEPersonViewModelUnavailableViewVISIBLE);
        }
    }

    // Dispatches a click by the id its ClickCallback was created with.
    @Override
    public void onCallbackClick(int sourceId) {
        // Id 1 comes from titleText and runs the callback given to setFirstCallback().
        if (sourceId == 1) {
            kotlin.jvm.functions.Function0 callback = this.secondCallback;
            // A click that arrives before its callback is set does nothing.
            if (callback != null) {
                callback.invoke();
            }
        }
        else if (sourceId == 2) {
            // Id 2 comes from secondButton and runs the callback given to setThirdCallback().
            kotlin.jvm.functions.Function0 callback = this.firstCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
        else if (sourceId == 3 || sourceId == 4 || sourceId == 5) {
            // These three ids come from actionButton, thirdButton and firstButton, so all three
            // buttons run the callback given to setSecondCallback().
            kotlin.jvm.functions.Function0 callback = this.thirdCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }
}
