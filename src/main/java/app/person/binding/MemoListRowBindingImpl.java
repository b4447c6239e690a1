/*
 * Binds one memo row. The row's position (mItemValue) picks a memo from the view model's current
 * MemoListResult, and executeBindings hands that memo to PersonMemoRowBindingImpl.showMemo to fill
 * the row's texts. Each setter and invalidateAll marks the row dirty and requests a rebind. A
 * click on the root posts the same memo as a ConsumableEvent on the view model's memoEvent. Both
 * paths find the memo through shownMemo, so nothing happens until the view model, the position and
 * a result are all set.
 */
package app.person.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.zaltanix.ConsumableEvent;
import com.welrerio.R;
import com.welrerio.domain.entity.PersonMemo;
import com.welrerio.feature.persondetail.memolist.MemoListResult;
import com.welrerio.feature.persondetail.memolist.MemoListViewModel;

/**
 * A row of the memo list screen (layout person_detail_item_memo_list): the memo at the row's position in the view
 * model's last result, its owner's name and department ("(Sales)", nothing for none); a tap posts the memo as the
 * view model's memoEvent.
 */
public final class MemoListRowBindingImpl extends MemoListItemBinding {
    /**
     * Starts nonzero, so the row reports pending bindings until its first executeBindings; any
     * nonzero value means dirty.
     */
    private long mDirtyFlags = -1L;

    public MemoListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) root.findViewById(R.id.memoOwnerDepartmentText), (TextView) root.findViewById(R.id.memoText),
                (ImageView) root.findViewById(R.id.userIcon), (TextView) root.findViewById(R.id.memoOwnerNameText));
        root.setTag(null);
        setRootTag(root);
        // The memo is looked up when the tap happens, so a tap follows the view model's latest
        // result rather than the one last bound.
        root.setOnClickListener(v -> {
            PersonMemo memo = shownMemo();
            if (memo != null) {
                // shownMemo returned a memo, so the view model is known to be set here.
                mMemoListViewModel.getMemoEvent().setValue(new ConsumableEvent<>(memo));
            }
        });
        invalidateAll();
    }

    private PersonMemo shownMemo() {
        if (mMemoListViewModel == null || mItemValue == null) {
            return null;
        }
        MemoListResult result = mMemoListViewModel.getMemoListResult().getValue();
        return result == null ? null : result.getPersonMemos().get(mItemValue);
    }

    @Override
    public void setMemoListViewModel(MemoListViewModel viewModel) {
        mMemoListViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void setItemValue(Integer itemValue) {
        mItemValue = itemValue;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
        // The flags are cleared before the lookup; with no memo to show, the views keep what they
        // showed before.
        PersonMemo memo = shownMemo();
        if (memo == null) {
            return;
        }
        app.persondetail.databinding.PersonMemoRowBindingImpl.showMemo(memo, subtitleText, footerText, titleText);
    }
}
