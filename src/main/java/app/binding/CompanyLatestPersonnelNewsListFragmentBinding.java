/*
 * Binds the personnel news screen: an Epoxy recycler and an included message binding, driven by
 * two inputs. One is a view model set through setVariable or setViewModel, the other an item set
 * directly through setItem. Both setters set dirty bit 0x2 and schedule a rebind; the included
 * binding's change sets 0x1 and invalidateAll sets 0x4. executeBindings shows the recycler when
 * either input is in its loaded state, passes only the view model to the included binding and then
 * runs that binding's pending work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

import app.toolbar.ViewExtensions;
import companynews.LoadingState;

public final class CompanyLatestPersonnelNewsListFragmentBinding extends CompanyNewsListLayoutBinding {

    /**
     * Three view slots: the view at index 0 holds the include, which sits at view index 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    static {
        String[] layouts = {"company_detail_view_company_news_list_stateful"};
        sIncludes.setIncludes(0, layouts, new int[]{2}, new int[]{R.layout.company_detail_view_company_news_list_stateful});
    }

    public long mDirtyFlags;

    public CompanyLatestPersonnelNewsListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EpoxyRecyclerView recyclerView, MessageBaseBinding handler) {
        super(bindingComponent, root, recyclerView, handler);
    }

    public static CompanyLatestPersonnelNewsListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate builds the binding for this layout id, with root and
        // attachToRoot meaning what they mean for LayoutInflater.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.company_detail_company_latest_personnel_news_list_fragment, root, attachToRoot);
    }

    /** The personnel news store's state, as the state observer sets it: the list shows once its page has loaded. */
    private newsloading.LoadingState<?> item;

    public final newsloading.LoadingState<?> getItem() {
        return item;
    }

    /**
     * Unlike setViewModel, this setter fires no property notification and cannot be reached
     * through setVariable. It shares bit 0x2, so either input triggers the same visibility step.
     */
    public final void setItem(newsloading.LoadingState<?> item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 lies inside the 0x6 mask, so a full invalidate recomputes visibility even when
            // neither input is set.
            mDirtyFlags = 4;
        }
        // Resetting the handler keeps hasPendingBindings() true until it has bound as well.
        handler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (handler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 112 is taken; any other id returns false.
        if (112 == variableId) {
            setViewModel((LoadingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(LoadingState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeHandler((MessageBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 is a whole-object change of the included binding and sets 0x1; other field ids
     * return false.
     */
    private boolean onChangeHandler(MessageBaseBinding handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingState viewModel = this.viewModel;
        boolean viewModelLoadStateIsList = false;
        // A null view model counts as not loaded, so the recycler is hidden; only a loaded list
        // shows it.
        if ((dirtyFlags & 0x6L) != 0 && (viewModel instanceof LoadingState.LoadedState || item instanceof newsloading.LoadingState.Success)) {
            // Example: a null view model with an item that is a Success gives true here, and a
            // view model that is a LoadedState gives true whatever the item holds; flags of 0x1
            // alone never get this far.
            viewModelLoadStateIsList = true;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensions.setRecyclerVisible(this.recyclerView, viewModelLoadStateIsList);
            // Only the view model goes to the included binding; the item affects visibility alone.
            this.handler.setMessage(viewModel);
        }
        // Runs the included binding's pending work on every pass, which is also how a handler-only
        // change (0x1) gets bound.
        executeBindingsOn(this.handler);
    }
}
