/*
 * Binds the memo list screen. Setting the view model builds a MemoListEpoxyController for it and
 * puts that controller's adapter on the RecyclerView. Each MemoListResult whose status is
 * SUCCESSFUL then replaces the controller's data with the result's memos. The fab posts a
 * ConsumableEvent of Unit on the view model's fabClickEvent. executeBindings only clears the dirty
 * flag, because the list is fed straight from the setters.
 */
package app.person.binding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import app.zaltanix.ConsumableEvent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrerio.R;
import com.welrerio.feature.persondetail.memolist.MemoListEpoxyController;
import com.welrerio.feature.persondetail.memolist.MemoListResult;
import com.welrerio.feature.persondetail.memolist.MemoListViewModel;

/**
 * The memo list screen (layout person_detail_activity_memo_list): each loaded result lists its memos, one row each
 * (MemoListEpoxyController over the view model); the add button posts the view model's fabClickEvent.
 */
public final class MemoListScreenBindingImpl extends MemoListFabRecyclerBinding {
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private MemoListEpoxyController controller;

    public MemoListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (FloatingActionButton) root.findViewById(R.id.fab), (RecyclerView) root.findViewById(R.id.recyclerView),
                (Toolbar) root.findViewById(R.id.toolbar));
        root.setTag(null);
        setRootTag(root);
        fab.setOnClickListener(v -> {
            // A tap before the view model is set does nothing.
            if (mMemoListViewModel != null) {
                mMemoListViewModel.getFabClickEvent().setValue(new ConsumableEvent<>(kotlin.Unit.INSTANCE));
            }
        });
        invalidateAll();
    }

    @Override
    public void setMemoListViewModel(MemoListViewModel viewModel) {
        mMemoListViewModel = viewModel;
        // A new controller is made each time the view model is set and its adapter replaces the
        // old one, so the list starts from the new controller.
        controller = new MemoListEpoxyController(viewModel);
        recyclerView.setAdapter(controller.getAdapter());
    }

    @Override
    public void setMemoListResult(MemoListResult result) {
        super.setMemoListResult(result);
        // A result that arrives before the view model (and so before the controller) is only
        // stored by super and never reaches the list later; a result with any other status leaves
        // the list as it is.
        if (controller != null && result != null && result.getStatus() == MemoListEpoxyController.Status.SUCCESSFUL) {
            controller.setData(result.getPersonMemos());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
