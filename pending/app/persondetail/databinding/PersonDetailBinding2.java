/*
 * Binds a person detail card to LiveData fields of PersonDetailViewModel2: two text lines, an
 * owners row, a shimmer, a career container, an empty state and an included error layout with a
 * retry button. Each LiveData is registered in a numbered slot, and a change in that slot sets bit
 * 1 << slot in dirtyFlags. Setting the view model sets 0x800 and invalidateAll sets 0x1000.
 * executeBindings snapshots the flags, rereads only the LiveData whose bits are set, ORs extra
 * local bits to record which branch each boolean took, then writes only the views whose masks
 * match. Three ClickCallback ids come back through onClick, which turns them into tracking calls
 * and view model events.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;
import com.welrerio.domain.entity.PersonCareer;

import java.util.List;

import app.analytics.event.OwnersRequest;
import app.analytics.event.SimpleTrackingEvent;
import app.listener2.ClickCallback;
import app.painter.CheckBinder;
import app.painter.TextBinder;
import app.persondetail.ui.Event;
import app.persondetail.ui.PersonDetailViewModel2;
import kotlin.Unit;

public final class PersonDetailBinding2 extends PersonDetailBindingBase implements ClickCallback.ClickHandler {

    /**
     * Declares one included layout, the error item with a retry button, placed under view 0 and
     * stored at index 10 of the 17-slot view array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to their slots in the 17-slot view array; slot 9 becomes the shimmer view
     * passed to the base class.
     */
    public static final SparseIntArray viewIds;
    public final ConstraintLayout careerContainer;
    public final ConstraintLayout emptyStateContainer;
    /**
     * Bits 0x1 to 0x400 mirror LiveData slots 0 to 10 (0x1 isLoaded, 0x2 isLoading, 0x8
     * secondLineText, 0x10 hasCareer, 0x20 isOwnersIconVisible, 0x40 firstLineText, 0x80
     * ownersText, 0x100 isGrayedOut, 0x200 isOwnersClickable, 0x400 ownersTextColor), 0x800 is a
     * new view model and 0x1000 a full invalidation; higher bits live only on the local copy in
     * executeBindings.
     */
    public long dirtyFlags;
    /**
     * Attached to showAllTextView; its id 1 makes onClick track an event and post the full career
     * list.
     */
    public final ClickCallback retryClickListener;
    /**
     * Handed to CheckBinder for ownersLayout; its id 2 makes onClick post the owners of the
     * current career.
     */
    public final ClickCallback toggleClickListener;
    /**
     * Set on the included error layout; its id 3 makes onClick post a retry event.
     */
    public final ClickCallback reloadClickListener;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(0, new String[]{"item_person_detail_error_with_retry_button"}, new int[]{10}, new int[]{R.layout.item_person_detail_error_with_retry_button});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.shimmer, 9);
        viewIds.put(R.id.personCareerTitle, 11);
        viewIds.put(R.id.personCareerListRecyclerView, 12);
        viewIds.put(R.id.personCareerDivider, 13);
        viewIds.put(R.id.personCareerTitleEmpty, 14);
        viewIds.put(R.id.emptyText, 15);
        viewIds.put(R.id.personCareerDividerEmpty, 16);
    }

    public PersonDetailBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills the 17-slot array from the view tree, and the private constructor
        // unpacks it by fixed index, so these indices must match the layout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, PersonDetailBinding2.includedLayouts, PersonDetailBinding2.viewIds));
    }

    private PersonDetailBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (ErrorRetryBinding) array[10], (TextView) array[3], (TextView) array[4], (ConstraintLayout) array[5], (TextView) array[7], (ImageView) array[6], (RecyclerView) array[12], (View) array[9], (TextView) array[2]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, narrows it
        // to 0x1000.
        this.dirtyFlags = -1L;
        if (this.errorRetryBinding != null) {
            // Links the included error binding as a child; invalidateAll, setLifecycleOwner,
            // executeBindings and hasPendingBindings below all forward to it.
            this.setContainedBinding(this.errorRetryBinding);
        }
        ((LinearLayout) array[0]).setTag(null);
        this.careerContainer = (ConstraintLayout) array[1];
        this.careerContainer.setTag(null);
        this.emptyStateContainer = (ConstraintLayout) array[8];
        this.emptyStateContainer.setTag(null);
        this.firstLineTextView.setTag(null);
        this.secondLineTextView.setTag(null);
        this.ownersLayout.setTag(null);
        this.ownersTextView.setTag(null);
        this.ownersIcon.setTag(null);
        this.showAllTextView.setTag(null);
        this.setRootTag(view);
        // The integer is the id that onClick receives, so these three numbers must stay matched
        // with its cases.
        this.retryClickListener = new ClickCallback(this, 1);
        this.toggleClickListener = new ClickCallback(this, 2);
        this.reloadClickListener = new ClickCallback(this, 3);
        // Schedules the first full bind; no view model value reaches the views until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1000 is enough, because every group mask in executeBindings includes it,
            // and on its own it also triggers the click-listener setup.
            this.dirtyFlags = 4096L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.errorRetryBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot n maps to bit 1 << n, and only a change to the whole value (n2 == 0) counts.
        // Example: a new isOwnersIconVisible value arrives on slot 5 and sets 32 (0x20).
        switch (n) {
            case 0: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
            case 5: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            }
            case 6: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            }
            case 7: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            }
            case 8: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            }
            case 9: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            }
            case 10: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(final int n) {
        switch (n) {
            case 3: {
                final PersonDetailViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    // A new Event is posted on every click, so repeated clicks each set a new
                    // value.
                    viewModel.retryEvent.setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            }
            case 2: {
                final PersonDetailViewModel2 viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    // The tracking call happens first. Owners are posted only when the career list
                    // has a value, and currentCareerIndex must lie inside that list or get throws.
                    final OwnersRequest ownersRequest = new OwnersRequest(7);
                    viewModel2.tracker.track(ownersRequest);
                    final List<PersonCareer> list = viewModel2.careers.getValue();
                    if (list != null) {
                        final PersonCareer career = list.get(viewModel2.currentCareerIndex);
                        viewModel2.showOwnersEvent.setValue(new Event<>(career.getOwners()));
                    }
                }
                break;
            }
            case 1: {
                final PersonDetailViewModel2 viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    final SimpleTrackingEvent simpleTrackingEvent = new SimpleTrackingEvent(6);
                    viewModel3.tracker.track(simpleTrackingEvent);
                    // A null career list skips the event, but the tracking call has already been
                    // made.
                    final List<PersonCareer> list2 = viewModel3.careers.getValue();
                    if (list2 != null) {
                        viewModel3.showAllCareersEvent.setValue(new Event<>(list2));
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included error binding observes its data with the same
        // lifecycle.
        this.errorRetryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only variable id 122, the view model, is accepted; other ids return false.
        if (122 != n) {
            return false;
        }
        this.setViewModel((PersonDetailViewModel2) o);
        return true;
    }

    @Override
    public final void setViewModel(final PersonDetailViewModel2 personDetailViewModel) {
        // The view model itself is not observed; bit 0x800 makes every group in executeBindings
        // reread its LiveData from the new model and move the slot registrations over to it.
        this.viewModel = personDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048L;
        }
        this.notifyPropertyChanged(122);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PersonDetailViewModel2 viewModel = this.viewModel;
        Boolean isLoadingValue;
        boolean isOwnersClickable;
        String ownersText;
        String firstLineText;
        boolean isNotLoaded;
        boolean isLoaded;
        int ownersIconVisibility;
        String secondLineText;
        int secondLineTextColor;
        int firstLineTextColor;
        int ownersTextColor;
        int shimmerVisibility;
        LiveData<Boolean> isLoadingData;
        // 0x1ffb covers every input bit except 0x4; when none of them is set, all values fall back
        // to the defaults in the else branch.
        if ((0x1ffbL & dirtyFlags) != 0L) {
            // 0x1813 groups the inputs of the career and empty-state visibility (isLoaded,
            // isLoading, hasCareer, plus 0x1800); isLoaded is read here for those views and for
            // the error layout.
            final long loadedFlags = dirtyFlags & 0x1813L;
            if (loadedFlags != 0L) {
                LiveData<Boolean> isLoadedData;
                if (viewModel != null) {
                    isLoadedData = viewModel.isLoaded;
                } else {
                    isLoadedData = null;
                }
                this.updateLiveDataRegistration(0, isLoadedData);
                // safeUnbox turns a null value into false, so an unset LiveData counts as not
                // loaded.
                isLoaded = safeUnbox(isLoadedData != null ? isLoadedData.getValue() : null);
                if (loadedFlags != 0L) {
                    if (isLoaded) {
                        // Branch bits: loaded sets 0x40000000 and 0x400000000, which later allow
                        // hasCareer and hasNoCareer to be read; not loaded sets 0x20000000 and
                        // 0x200000000 instead.
                        dirtyFlags |= 0x440000000L;
                    } else {
                        dirtyFlags |= 0x220000000L;
                    }
                }
                final long notLoadedFlags = dirtyFlags & 0x1803L;
                if (notLoadedFlags != 0L) {
                    isNotLoaded = !isLoaded;
                    if (notLoadedFlags != 0L) {
                        // 0x400000 marks the not-loaded case and gates the later isLoading read
                        // that feeds the error check.
                        if (!isLoaded) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                } else {
                    isNotLoaded = false;
                }
            } else {
                isLoaded = false;
                isNotLoaded = false;
            }
            final long loadingFlags = dirtyFlags & 0x1802L;
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading;
                } else {
                    isLoadingData = null;
                }
                this.updateLiveDataRegistration(1, isLoadingData);
                if (isLoadingData != null) {
                    isLoadingValue = isLoadingData.getValue();
                } else {
                    isLoadingValue = null;
                }
                // A null or unset isLoading counts as false, which hides the shimmer.
                final boolean isLoading = safeUnbox(isLoadingValue);
                if (loadingFlags != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if (isLoading) {
                    // 0 and 8 are View.VISIBLE and View.GONE, so the shimmer shows only while
                    // loading.
                    shimmerVisibility = 0;
                } else {
                    shimmerVisibility = 8;
                }
            } else {
                shimmerVisibility = 0;
                isLoadingData = null;
                isLoadingValue = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData<String> secondLineTextData;
                if (viewModel != null) {
                    secondLineTextData = viewModel.secondLineText;
                } else {
                    secondLineTextData = null;
                }
                this.updateLiveDataRegistration(3, secondLineTextData);
                if (secondLineTextData != null) {
                    secondLineText = secondLineTextData.getValue();
                } else {
                    secondLineText = null;
                }
            } else {
                secondLineText = null;
            }
            final long ownersIconFlags = dirtyFlags & 0x1820L;
            if (ownersIconFlags != 0L) {
                LiveData<Boolean> ownersIconData;
                if (viewModel != null) {
                    ownersIconData = viewModel.isOwnersIconVisible;
                } else {
                    ownersIconData = null;
                }
                this.updateLiveDataRegistration(5, ownersIconData);
                final boolean isOwnersIconVisible = safeUnbox(ownersIconData != null ? ownersIconData.getValue() : null);
                if (ownersIconFlags != 0L) {
                    dirtyFlags |= isOwnersIconVisible ? 67108864L : 33554432L;
                }
                if (!isOwnersIconVisible) {
                    ownersIconVisibility = 8;
                } else {
                    ownersIconVisibility = 0;
                }
            } else {
                ownersIconVisibility = 0;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<String> firstLineTextData;
                if (viewModel != null) {
                    firstLineTextData = viewModel.firstLineText;
                } else {
                    firstLineTextData = null;
                }
                this.updateLiveDataRegistration(6, firstLineTextData);
                if (firstLineTextData != null) {
                    firstLineText = firstLineTextData.getValue();
                } else {
                    firstLineText = null;
                }
            } else {
                firstLineText = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<String> ownersTextData;
                if (viewModel != null) {
                    ownersTextData = viewModel.ownersText;
                } else {
                    ownersTextData = null;
                }
                this.updateLiveDataRegistration(7, ownersTextData);
                if (ownersTextData != null) {
                    ownersText = ownersTextData.getValue();
                } else {
                    ownersText = null;
                }
            } else {
                ownersText = null;
            }
            final long grayedOutFlags = dirtyFlags & 0x1900L;
            if (grayedOutFlags != 0L) {
                LiveData<Boolean> grayedOutData;
                if (viewModel != null) {
                    grayedOutData = viewModel.isGrayedOut;
                } else {
                    grayedOutData = null;
                }
                this.updateLiveDataRegistration(8, grayedOutData);
                final boolean isGrayedOut = safeUnbox(grayedOutData != null ? grayedOutData.getValue() : null);
                if (grayedOutFlags != 0L) {
                    dirtyFlags |= isGrayedOut ? 327680L : 163840L;
                }
                final TextView firstLineTextView = this.firstLineTextView;
                // Grayed-out text uses gray_bdbdbd on both lines and black otherwise; each color
                // is resolved through its own TextView's resources.
                if (isGrayedOut) {
                    firstLineTextColor = getColorFromResource(firstLineTextView, R.color.gray_bdbdbd);
                } else {
                    firstLineTextColor = getColorFromResource(firstLineTextView, R.color.black);
                }
                if (isGrayedOut) {
                    secondLineTextColor = getColorFromResource(this.secondLineTextView, R.color.gray_bdbdbd);
                } else {
                    secondLineTextColor = getColorFromResource(this.secondLineTextView, R.color.black);
                }
            } else {
                firstLineTextColor = 0;
                secondLineTextColor = 0;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData<Boolean> ownersClickableData;
                if (viewModel != null) {
                    ownersClickableData = viewModel.isOwnersClickable;
                } else {
                    ownersClickableData = null;
                }
                this.updateLiveDataRegistration(9, ownersClickableData);
                isOwnersClickable = safeUnbox(ownersClickableData != null ? ownersClickableData.getValue() : null);
            } else {
                isOwnersClickable = false;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData<Integer> ownersTextColorData;
                if (viewModel != null) {
                    ownersTextColorData = viewModel.ownersTextColor;
                } else {
                    ownersTextColorData = null;
                }
                this.updateLiveDataRegistration(10, ownersTextColorData);
                // An unset color yields 0, which setTextColor applies as a fully transparent
                // color.
                ownersTextColor = safeUnbox(ownersTextColorData != null ? ownersTextColorData.getValue() : null);
            } else {
                ownersTextColor = 0;
            }
        } else {
            // These defaults never reach a view, because each write below is guarded by a mask
            // that has no bit set in this case.
            ownersTextColor = 0;
            firstLineTextColor = 0;
            secondLineTextColor = 0;
            shimmerVisibility = 0;
            secondLineText = null;
            ownersIconVisibility = 0;
            isLoadingData = null;
            isLoaded = false;
            isNotLoaded = false;
            firstLineText = null;
            ownersText = null;
            isOwnersClickable = false;
            isLoadingValue = null;
        }
        boolean isNotLoading;
        // Reached only when isLoaded was false; isNotLoading computed here decides the error
        // layout.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                isLoadingData = viewModel.isLoading;
            }
            this.updateLiveDataRegistration(1, isLoadingData);
            if (isLoadingData != null) {
                isLoadingValue = isLoadingData.getValue();
            }
            final boolean isLoading = safeUnbox(isLoadingValue);
            if ((dirtyFlags & 0x1802L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            isNotLoading = !isLoading;
        } else {
            isNotLoading = false;
        }
        boolean hasCareer;
        boolean hasNoCareer;
        // hasCareer is read only on the loaded branch, and hasNoCareer only when 0x40000000 marks
        // that same branch.
        if ((dirtyFlags & 0x440000000L) != 0L) {
            LiveData<Boolean> hasCareerData;
            if (viewModel != null) {
                hasCareerData = viewModel.hasCareer;
            } else {
                hasCareerData = null;
            }
            this.updateLiveDataRegistration(4, hasCareerData);
            hasCareer = safeUnbox(hasCareerData != null ? hasCareerData.getValue() : null);
            if ((dirtyFlags & 0x40000000L) != 0L) {
                hasNoCareer = !hasCareer;
            } else {
                hasNoCareer = false;
            }
        } else {
            hasCareer = false;
            hasNoCareer = false;
        }
        // The error layout is shown only while the data is neither loaded nor loading.
        final long errorFlags = dirtyFlags & 0x1803L;
        int errorVisibility;
        if (errorFlags != 0L) {
            boolean showError;
            // Example: isLoaded false and isLoading false give showError true and errorVisibility
            // 0; isLoading true gives 8.
            if (isNotLoaded) {
                showError = isNotLoading;
            } else {
                showError = false;
            }
            if (errorFlags != 0L) {
                dirtyFlags |= showError ? 16777216L : 8388608L;
            }
            if (!showError) {
                errorVisibility = 8;
            } else {
                errorVisibility = 0;
            }
        } else {
            errorVisibility = 0;
        }
        final long careerFlags = dirtyFlags & 0x1813L;
        if (careerFlags != 0L) {
            // Forces both career flags off while not loaded, so neither the career nor the empty
            // container shows before loading finishes.
            if (!isLoaded) {
                hasNoCareer = false;
            }
            if (!isLoaded) {
                hasCareer = false;
            }
            if (careerFlags != 0L) {
                // 68719476736 is 0x1000000000 (no career) and 16384 is 0x4000 (has career); either
                // one triggers the isLoading reread below.
                dirtyFlags |= hasNoCareer ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x1813L) != 0L) {
                dirtyFlags |= hasCareer ? 16384L : 8192L;
            }
        } else {
            hasCareer = false;
            hasNoCareer = false;
        }
        // Rereads isLoading whenever a career or an empty state could show; if the LiveData is
        // null, it falls back to isLoadingValue from earlier.
        if ((dirtyFlags & 0x1000004000L) != 0L) {
            if (viewModel != null) {
                isLoadingData = viewModel.isLoading;
            }
            this.updateLiveDataRegistration(1, isLoadingData);
            final boolean isLoading = safeUnbox(isLoadingData != null ? isLoadingData.getValue() : isLoadingValue);
            if ((dirtyFlags & 0x1802L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            isNotLoading = !isLoading;
        }
        final long containerFlags = dirtyFlags & 0x1813L;
        int careerVisibility;
        int emptyVisibility;
        if (containerFlags != 0L) {
            boolean showCareer;
            if (hasCareer) {
                // From here isNotLoading is reused as the empty-state flag: it stays true only
                // when hasNoCareer holds and loading is over.
                showCareer = isNotLoading;
            } else {
                showCareer = false;
            }
            if (!hasNoCareer) {
                isNotLoading = false;
            }
            if (containerFlags != 0L) {
                dirtyFlags |= showCareer ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x1813L) != 0L) {
                dirtyFlags |= isNotLoading ? 1048576L : 524288L;
            }
            // Example: loaded with a career and not loading gives career 0 and empty 8; loaded
            // with no career and not loading gives career 8 and empty 0; still loading gives 8 for
            // both.
            careerVisibility = showCareer ? 0 : 8;
            emptyVisibility = isNotLoading ? 0 : 8;
        } else {
            emptyVisibility = 0;
            careerVisibility = 0;
        }
        // Listeners are set only on a full invalidation, not on a new view model; onClick reads
        // this.viewModel at click time, so they need no rebinding.
        if ((0x1000L & dirtyFlags) != 0L) {
            this.errorRetryBinding.setClickListener(this.reloadClickListener);
            this.showAllTextView.setOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 0x1803L) != 0L) {
            // The visibility goes on the root view of the included layout.
            this.errorRetryBinding.getRoot().setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x1813L) != 0L) {
            this.careerContainer.setVisibility(careerVisibility);
            this.emptyStateContainer.setVisibility(emptyVisibility);
        }
        if ((0x1900L & dirtyFlags) != 0L) {
            this.firstLineTextView.setTextColor(firstLineTextColor);
            this.secondLineTextView.setTextColor(secondLineTextColor);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextBinder.setText(this.firstLineTextView, firstLineText);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextBinder.setText(this.secondLineTextView, secondLineText);
        }
        if ((0x1a00L & dirtyFlags) != 0L) {
            CheckBinder.setChecked(this.ownersLayout, this.toggleClickListener, isOwnersClickable);
        }
        if ((0x1c00L & dirtyFlags) != 0L) {
            this.ownersTextView.setTextColor(ownersTextColor);
        }
        if ((0x1880L & dirtyFlags) != 0L) {
            TextBinder.setText(this.ownersTextView, ownersText);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            this.ownersIcon.setVisibility(ownersIconVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            this.shimmer.setVisibility(shimmerVisibility);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(this.errorRetryBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included error binding also counts as pending here.
        if (this.errorRetryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
