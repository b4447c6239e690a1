/*
 * Binds a person-detail layout to a PersonDetailMemoSource view model. It observes five Boolean
 * LiveData fields (followed, pending, hasMemos, creatable, loading), turns them into view
 * visibilities, and sends three clicks back to the view model as tracker events and Event posts. A
 * LiveData change or setViewModel only sets a dirty bit and requests a rebind; executeBindings
 * later takes and clears the bits and rewrites only the views whose masks match. The included
 * retry binding is invalidated, given the same lifecycle owner and executed together with this
 * binding.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.persondetail.ui.DetailState;
import app.persondetail.ui.PersonDetailMemoSource;
import app.persondetail.ui.Event;
import app.analytics.event.VariantTapEvent;
import app.analytics.event.MemoTagEvent;

import com.welrerio.R;

import core.Unit;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import java.util.List;

public final class PersonDetailBinding3 extends PersonDetailBaseBinding implements ClickCallback.ClickHandler {

    /**
     * Declares the retry layout, included inside the root at slot 0, so that its binding lands in
     * slot 7 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, with the slot each one takes in the mapped
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bits 0-5: observed LiveData fields and the included retry layout, bit 6: view model, bit 7: full rebind.
    public long dirtyFlags;
    /**
     * Slot 1; its visibility shows the content when the person is followed and nothing is loading.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Slot 2; its visibility follows creatable, and it carries the id-1 click.
     */
    public final ConstraintLayout mboundView1;
    public final ClickCallback actionClickCallback;
    public final ClickCallback layoutClickCallback;
    public final ClickCallback retryClickCallback;

    static {
        // 12 is the slot count and must match the count passed to mapBindings and the highest
        // index, 11.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_person_detail_error_with_retry_button"}, new int[]{7}, new int[]{R.layout.item_person_detail_error_with_retry_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shimmer, 6);
        sViewsWithIds.put(R.id.label, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.create, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public PersonDetailBinding3(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 12-slot array, placing each view by its
        // layout tag, id or include position.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private PersonDetailBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts depend on the slot layout; a view of a different type in a slot throws
        // ClassCastException here.
        super(bindingComponent, view, (ConstraintLayout) bindings[3], (TextView) bindings[5], (ErrorWithRetryButtonBindingBase) bindings[7], (RecyclerView) bindings[11], (View) bindings[6], (TextView) bindings[4]);
        // All bits stay set until invalidateAll() narrows the flags to the full-rebind bit 128.
        this.dirtyFlags = -1;
        // The layout tags are needed only to locate views during mapBindings, so they are cleared
        // afterwards.
        this.detailView.setTag(null);
        this.emptyView.setTag(null);
        ViewDataBinding viewDataBinding = this.retryBinding;
        if (viewDataBinding != null) {
            // Registers the included binding as a child of this one.
            setContainedBinding(viewDataBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
        this.mboundView1 = constraintLayout2;
        constraintLayout2.setTag(null);
        this.actionView.setTag(null);
        // Stores this binding on the root view.
        setRootTag(view);
        // The ids 1, 2 and 3 must match the branches in onAction. The callbacks are created before
        // invalidateAll() because the full-rebind pass in executeBindings() attaches them to views.
        this.actionClickCallback = new ClickCallback(this, 2);
        this.layoutClickCallback = new ClickCallback(this, 1);
        this.retryClickCallback = new ClickCallback(this, 3);
        // Schedules the first pass, which sets every visibility and attaches the click callbacks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only bit 128. Every mask in executeBindings() includes 128,
            // so every view is rewritten.
            this.dirtyFlags = 128;
        }
        // The retry binding keeps its own dirty flags, so it has to be invalidated separately for
        // a full pass to reach it.
        this.retryBinding.invalidateAll();
        // Only schedules executeBindings; no view changes until that pass runs.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0-4 are the fields passed under those ids in executeBindings() (followed, pending,
        // hasMemos, creatable, loading) and set dirty bits 1, 2, 4, 8 and 16. Id 5 is the retry
        // binding and sets bit 32. Only fieldId 0 marks anything; any other field id returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            ErrorWithRetryButtonBindingBase binding = (ErrorWithRetryButtonBindingBase) object;
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 32;
                            }
                            return true;
                        }
                        LiveData loadingData = (LiveData) object;
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 16;
                        }
                        return true;
                    }
                    LiveData creatableData = (LiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                LiveData hasMemosData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            LiveData pendingData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        LiveData followedData = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        // Every write to dirtyFlags takes the lock that executeBindings uses for its snapshot, so
        // a bit set during a pass is kept for the next pass.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onAction(int id) {
        // Id 1 comes from the click on mboundView1. It records a MemoTagEvent and then posts a
        // navigation Event.
        if (id == 1) {
            PersonDetailMemoSource viewModel = this.viewModel;
            if (viewModel != null) {
                MemoTagEvent memoTagEvent = new MemoTagEvent();
                viewModel.tracker.track(memoTagEvent);
                viewModel.navigateEvent.setValue(new Event<>(Unit.INSTANCE));
            }
        } else if (id == 2) {
            PersonDetailMemoSource viewModel = this.viewModel;
            if (viewModel != null) {
                VariantTapEvent variantTapEvent = new VariantTapEvent(5);
                viewModel.tracker.track(variantTapEvent);
                Object memos = viewModel.memos.d();
                List memoTags = viewModel.memoTags;
                // Nothing is posted if either memos or memoTags is null. For example, memos of
                // three items with memoTags empty posts DetailState(list, false).
                if (memos != null && memoTags != null) {
                    List memoList = (List) memos;
                    viewModel.detailState.setValue(new Event<>(new DetailState(memoList, !memoTags.isEmpty())));
                }
            }
        } else if (id == 3) {
            // Id 3 comes from the retry button and only posts backEvent, with no tracking.
            PersonDetailMemoSource viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.backEvent.setValue(new Event<>(Unit.INSTANCE));
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes LiveData of its own, so it needs the same owner for those
        // observers to follow this lifecycle.
        this.retryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 122 must equal the id setViewModel passes to notifyPropertyChanged(). Any other id is not handled here and
        // returns false.
        if (122 != variableId) {
            return false;
        }
        // A value that is not a PersonDetailMemoSource throws ClassCastException instead of
        // returning false.
        setViewModel((PersonDetailMemoSource) variable);
        return true;
    }

    @Override
    public final void setViewModel(PersonDetailMemoSource viewModel) {
        // The field is set before the flag so that the pass scheduled below reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        // Tells property-change listeners that variable 122 changed.
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The flags are read and cleared together, so any change that comes in during this
            // pass sets fresh bits for the next one.
            this.dirtyFlags = 0L;
        }
        PersonDetailMemoSource viewModel = this.viewModel;
        // 512 is the marker bit for loading being true.
        long loadingFlag = 512L;
        int gone = 8;
        Boolean loadingValue = null;
        LiveData loadingData = null;
        boolean followedValue;
        boolean notFollowed;
        int actionVisibility;
        int detailVisibility;
        int emptyVisibility;
        int createVisibility;
        int shimmerVisibility;
        // 0xdf covers every input bit except the retry bit 32. A change that sets only bit 32
        // skips all of this and only runs the included binding at the end.
        if ((0xdfL & flags) != 0L) {
            // Followed is read again when followed, loading, the view model or a full rebind
            // changes, because the content and error visibilities depend on both followed and
            // loading.
            long followedFlags = flags & 0xd1L;
            if (followedFlags != 0L) {
                LiveData followedData;
                if (viewModel != null) {
                    followedData = viewModel.followed;
                } else {
                    followedData = null;
                }
                // Registers under local id 0, so later changes to this LiveData reach branch 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, followedData);
                // safeUnbox turns null into false, so a null model or an unset value counts as not
                // followed.
                followedValue = ViewDataBinding.safeUnbox(followedData != null ? (Boolean) followedData.getValue() : null);
                if (followedFlags != 0L) {
                    flags |= followedValue ? 131072L : 65536L;
                }
                notFollowed = !followedValue;
                if ((flags & 0xd1L) != 0L) {
                    // One of bits 17 or 21 is always set here, so the 0x220000 test below is true
                    // whenever this block ran.
                    flags |= !followedValue ? 2097152L : 1048576L;
                }
            } else {
                notFollowed = false;
                followedValue = false;
            }
            long pendingFlags = flags & 0xc2L;
            if (pendingFlags != 0L) {
                LiveData pendingData;
                if (viewModel != null) {
                    pendingData = viewModel.pending;
                } else {
                    pendingData = null;
                }
                updateLiveDataRegistration(1, pendingData);
                boolean pendingValue = ViewDataBinding.safeUnbox(pendingData != null ? (Boolean) pendingData.getValue() : null);
                if (pendingFlags != 0L) {
                    flags |= pendingValue ? 8192L : 4096L;
                }
                // The action view is visible only while pending is true; false or null hides it
                // with GONE (8).
                if (!pendingValue) {
                    actionVisibility = 8;
                } else {
                    actionVisibility = 0;
                }
            } else {
                actionVisibility = 0;
            }
            long hasMemosFlags = flags & 0xc4L;
            if (hasMemosFlags != 0L) {
                LiveData hasMemosData;
                if (viewModel != null) {
                    hasMemosData = viewModel.hasMemos;
                } else {
                    hasMemosData = null;
                }
                updateLiveDataRegistration(2, hasMemosData);
                boolean hasMemosValue = ViewDataBinding.safeUnbox(hasMemosData != null ? (Boolean) hasMemosData.getValue() : null);
                if (hasMemosFlags != 0L) {
                    flags |= hasMemosValue ? 34078720L : 17039360L;
                }
                // For example, hasMemos true gives detail VISIBLE (0) and empty GONE (8); false or
                // null gives the reverse.
                detailVisibility = hasMemosValue ? 0 : 8;
                emptyVisibility = hasMemosValue ? 8 : 0;
            } else {
                emptyVisibility = 0;
                detailVisibility = 0;
            }
            long creatableFlags = flags & 0xc8L;
            if (creatableFlags != 0L) {
                LiveData creatableData;
                if (viewModel != null) {
                    creatableData = viewModel.creatable;
                } else {
                    creatableData = null;
                }
                updateLiveDataRegistration(3, creatableData);
                boolean creatableValue = ViewDataBinding.safeUnbox(creatableData != null ? (Boolean) creatableData.getValue() : null);
                if (creatableFlags != 0L) {
                    flags |= creatableValue ? 2048L : 1024L;
                }
                // The create container (mboundView1) is shown only when creatable is true.
                if (!creatableValue) {
                    createVisibility = 8;
                } else {
                    createVisibility = 0;
                }
            } else {
                createVisibility = 0;
            }
            // 0xd0 is the loading bit 16 together with the view-model and full-rebind bits.
            long loadingFlags = flags & 0xd0L;
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                if (loadingData != null) {
                    // The raw value is kept so that the second loading read below can fall back to
                    // it.
                    loadingValue = (Boolean) loadingData.getValue();
                }
                boolean loading = ViewDataBinding.safeUnbox(loadingValue);
                if (loadingFlags != 0L) {
                    if (loading) {
                        flags |= 0x200L;
                    } else {
                        flags |= 0x100L;
                    }
                }
                // The shimmer is visible only while loading.
                shimmerVisibility = loading ? 0 : 8;
            } else {
                loadingValue = null;
                shimmerVisibility = 0;
            }
        } else {
            // These defaults are never written to a view: every view mask below lies inside 0xdf,
            // so none of them matches in this branch.
            loadingValue = null;
            shimmerVisibility = 0;
            notFollowed = false;
            emptyVisibility = 0;
            actionVisibility = 0;
            followedValue = false;
            createVisibility = 0;
            detailVisibility = 0;
        }
        boolean notLoading;
        // Loading is needed for the content and error visibilities, so it is read again whenever
        // the followed block ran, even if loading itself did not change.
        if ((flags & 0x220000L) != 0L) {
            if (viewModel != null) {
                loadingData = viewModel.loading;
            }
            updateLiveDataRegistration(4, loadingData);
            boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : loadingValue);
            if ((flags & 0xd0L) != 0L) {
                flags |= !loading ? 256L : loadingFlag;
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        long contentFlags = flags & 0xd1L;
        int contentVisibility;
        int errorVisibility;
        if (contentFlags != 0L) {
            boolean showContent;
            // showContent is followed and not loading.
            if (followedValue) {
                showContent = notLoading;
            } else {
                showContent = false;
            }
            // From here on notLoading means not followed and not loading. For example, followed
            // false and loading false shows the error; loading true hides both content and error.
            if (!notFollowed) {
                notLoading = false;
            }
            if (contentFlags != 0L) {
                flags |= showContent ? 32768L : 16384L;
            }
            if ((flags & 0xd1L) != 0L) {
                flags |= notLoading ? 8388608L : 4194304L;
            }
            contentVisibility = showContent ? 0 : 8;
            errorVisibility = notLoading ? 0 : gone;
        } else {
            errorVisibility = 0;
            contentVisibility = 0;
        }
        // Each view is written only when one of its input bits is dirty.
        if ((0xc4L & flags) != 0L) {
            this.detailView.setVisibility(detailVisibility);
            this.emptyView.setVisibility(emptyVisibility);
        }
        if ((flags & 0xd1L) != 0L) {
            // The retry root and the content container never show at the same time, and both stay
            // hidden while loading.
            this.retryBinding.getRoot().setVisibility(errorVisibility);
            this.mboundView0.setVisibility(contentVisibility);
        }
        // Click callbacks are attached only on a full rebind; the callbacks themselves read
        // this.viewModel when clicked, so a later model is still reached.
        if ((0x80L & flags) != 0L) {
            this.retryBinding.setOnRetryClick(this.retryClickCallback);
            this.mboundView1.setOnClickListener(this.layoutClickCallback);
            this.actionView.setOnClickListener(this.actionClickCallback);
        }
        if ((0xc8L & flags) != 0L) {
            this.mboundView1.setVisibility(createVisibility);
        }
        if ((flags & 0xd0L) != 0L) {
            this.shimmerView.setVisibility(shimmerVisibility);
        }
        if ((flags & 0xc2L) != 0L) {
            this.actionView.setVisibility(actionVisibility);
        }
        // Runs the included binding's own pending pass after this binding has set the retry root's
        // visibility.
        executeBindingsOn(this.retryBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (this.retryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
