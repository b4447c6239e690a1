package app.person.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrerio.feature.persondetail.memolist.MemoListResult;
import com.welrerio.feature.persondetail.memolist.MemoListViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the memo list screen. The subclass keeps mMemoListViewModel and sends fab clicks to it.
 */
public abstract class MemoListFabRecyclerBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final View emptyView;
    public MemoListViewModel mMemoListViewModel;
    public MemoListResult mMemoListResult;

    public MemoListFabRecyclerBinding(final DataBindingComponent bindingComponent, final View root, final FloatingActionButton fab, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyView = root.findViewById(com.welrerio.R.id.emptyView);
    }

    public MemoListViewModel getMemoListViewModel() {
        return mMemoListViewModel;
    }

    public MemoListResult getMemoListResult() {
        return mMemoListResult;
    }

    /** The list's latest result; the empty view shows only for a successful empty result. */
    public void setMemoListResult(final MemoListResult result) {
        this.mMemoListResult = result;
        if (emptyView != null) {
            emptyView.setVisibility(result != null
                    && result.getStatus() == com.welrerio.feature.persondetail.memolist.MemoListEpoxyController.Status.SUCCESSFUL
                    && result.getPersonMemos().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Implementations store the model and mark it dirty.
     */
    public abstract void setMemoListViewModel(final MemoListViewModel p0);
}
