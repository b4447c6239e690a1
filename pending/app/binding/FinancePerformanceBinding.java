/*
 * Binds the analysis report screen. It watches the store's LiveData of ReportLoadState and shows
 * either the scroll view with the report or the included empty layout. Invalidation, the lifecycle
 * owner and pending-binding checks are passed on to the header and empty-layout child bindings.
 * Setters and onFieldChange only record changes as bits in dirtyFlags: 1 empty layout, 2 LiveData,
 * 4 header, 8 view model, 16 full invalidation. executeBindings takes and clears those bits under
 * the lock, then updates only the views whose bits were set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.welrerio.R;

import app.detail.AnalysisReportStore;
import app.detail.ReportLoadState;
import app.databinding.news.NewsDetailBinding;
import screeninstance.FluxStore;
import app.toolbar.ViewExtensions;

public final class FinancePerformanceBinding extends MiteTraBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Read and written only inside synchronized blocks on this binding.
     */
    public long dirtyFlags;

    public FinancePerformanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, NestedScrollView scrollView,
                                     NewsDetailBinding headerView, EmptyLayoutBinding contentView,
                                     ProgressBar progressBar) {
        super(bindingComponent, root, scrollView, headerView, contentView, progressBar);
        // Runs invalidateAll so that the first executeBindings fills every view, including the
        // one-time empty text guarded by bit 16.
        this.invalidateAll();
    }

    static {
        // Five slots: view slot 0 includes the empty layout, bound into slot 3, and view slot 1
        // includes the report layout, bound into slot 2.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] layoutNames = new String[]{"company_detail_finance_and_performance_empty"};
        includes.setIncludes(0, layoutNames, new int[]{3}, new int[]{R.layout.company_detail_finance_and_performance_empty});
        String[] reportLayoutNames = new String[]{"layout_financial_analysis_report"};
        includes.setIncludes(1, reportLayoutNames, new int[]{2}, new int[]{R.layout.layout_financial_analysis_report});
        viewIdMap = new SparseIntArray();
        // The progress bar takes slot 4 with no binding expression, so executeBindings never
        // touches it.
        viewIdMap.put(R.id.progressBar, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 alone reaches every expression: both the state
            // mask 26 and the text check include it.
            this.dirtyFlags = 16L;
        }

        // The children are invalidated too, so their own views refresh and not only this
        // binding's.
        this.headerView.invalidateAll();
        this.contentView.invalidateAll();
        this.Z();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean notChanged = false;
        boolean changed;
        // localFieldId is the slot an observable was registered in. Only fieldId 0, a whole-object
        // change, sets a bit and returns true; any other field id returns false.
        switch (localFieldId) {
            case 0:
                EmptyLayoutBinding emptyLayout = (EmptyLayoutBinding) object;
                changed = notChanged;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    changed = true;
                }

                return changed;
            case 1:
                // Slot 1 is the LiveData registered in executeBindings. A new value sets bit 2,
                // which falls inside the 26 mask, so both visibilities are recomputed.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                changed = notChanged;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }

                    changed = true;
                }

                return changed;
            case 2:
                NewsDetailBinding header = (NewsDetailBinding) object;
                changed = notChanged;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    changed = true;
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down so LiveData observed by the included bindings follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only id 116, the same id setViewModel passes to m, is accepted; any other id returns
        // false. A value that is not an AnalysisReportStore throws ClassCastException.
        if (116 == variableId) {
            this.setViewModel((AnalysisReportStore) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(AnalysisReportStore viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is enough: 8 & 26 = 8, so the next pass re-registers the new store's LiveData
            // and recomputes visibility.
            this.dirtyFlags |= 8L;
        }

        this.m(116);
        this.Z();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FluxStore store = this.viewModel;
        // 26 is 2 | 8 | 16: a new LiveData value, a new view model or a full invalidation all need
        // the state read again. For example, after setViewModel flags is 8, and 8 & 26 = 8, so
        // this branch runs.
        long stateFlags = flags & 26L;
        boolean emptyVisible;
        boolean reportVisible;
        if (stateFlags != 0L) {
            ReportLoadState state = null;
            androidx.lifecycle.LiveData liveData;
            if (store != null) {
                liveData = store.liveData;
            } else {
                liveData = null;
            }

            // Registering in slot 1 moves the observation to the current store's LiveData, or
            // drops it when liveData is null, so later values reach onFieldChange case 1.
            this.updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                state = (ReportLoadState) liveData.getValue();
            }

            // Empty shows the empty layout and Success2 shows the report. Any other state hides
            // both, including null when there is no store or no value yet.
            emptyVisible = state instanceof ReportLoadState.Empty;
            reportVisible = state instanceof ReportLoadState.Success2;
        } else {
            emptyVisible = false;
            reportVisible = false;
        }

        // The views are left alone when no state bit is set, so a header-only change (bit 4) keeps
        // the current visibility.
        if (stateFlags != 0L) {
            ViewExtensions.setVisible(this.scrollView, reportVisible);
            ViewExtensions.setVisible(this.contentView.e, emptyVisible);
        }

        // Only invalidateAll sets bit 16, so this text is set once per full invalidation rather
        // than on every state change.
        if ((flags & 16L) != 0L) {
            EmptyLayoutBinding emptyLayout = this.contentView;
            emptyLayout.setIconUrl(e.getResources().getString(R.string.company_common_finance_and_performance_analysis_report_empty));
        }

        this.headerView.executePendingBindings();
        this.contentView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true if this binding or either child still has work. The lock is released before
        // the children are asked.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.headerView.hasPendingBindings()) {
            return true;
        } else {
            return this.contentView.hasPendingBindings();
        }
    }
}
