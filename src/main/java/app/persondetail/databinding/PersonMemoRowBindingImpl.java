/*
 * Binds one memo row by looking up the memo in the view model's memo list at the row's index each
 * time it is needed, on rebind and on tap. setPosition, setViewModel and invalidateAll mark the
 * row dirty and ask for a rebind. executeBindings then clears the flag, reads the memo and fills
 * the three text views through showMemo. Field changes are not observed, so an update to the memo
 * list alone does not redraw the row.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.persondetail.ui.Event;
import app.persondetail.ui.PersonDetailMemoSource;
import com.welrerio.R;
import com.welrerio.domain.entity.PersonMemo;
import java.util.List;

/**
 * A memo row of the person info page's memo section (layout item_person_detail_memo): the memo at the row's position
 * in the source's memos, its owner's name and department ("(Sales)", nothing for none); a tap posts the memo as the
 * source's openMemoEvent.
 */
public final class PersonMemoRowBindingImpl extends PersonMemoBinding {
    /**
     * Starts nonzero so the row counts as having pending bindings until the first executeBindings
     * clears it; any nonzero value means dirty.
     */
    private long mDirtyFlags = -1L;

    public PersonMemoRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (TextView) root.findViewById(R.id.memoOwnerDepartmentText), (TextView) root.findViewById(R.id.memoText),
                (ImageView) root.findViewById(R.id.userIcon), (TextView) root.findViewById(R.id.memoOwnerNameText));
        // The layout's tag is cleared before setRootTag stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        // The memo is looked up at tap time, so the event carries whatever memo is at the current
        // position, not the one drawn last.
        root.setOnClickListener(v -> {
            PersonMemo memo = shownMemo();
            if (memo != null) {
                viewModel.getOpenMemoEvent().setValue(new Event<>(memo));
            }
        });
        invalidateAll();
    }

    private PersonMemo shownMemo() {
        if (viewModel == null || position == null) {
            return null;
        }
        List<PersonMemo> memos = viewModel.getMemosLiveData().getValue();
        return memos == null ? null : memos.get(position);
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PersonDetailMemoSource viewModel) {
        this.viewModel = viewModel;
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
        // Variables are set only through the typed setters; setting one by variable id is reported
        // as unknown.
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
        PersonMemo memo = shownMemo();
        if (memo == null) {
            // With no view model, no position or no list yet, the views keep whatever they showed
            // before.
            return;
        }
        showMemo(memo, memoText, ownerNameText, departmentText);
    }

    /** Shows a memo row: the memo, its owner's name and department ("(Sales)", nothing for none). */
    public static void showMemo(PersonMemo memo, TextView memoText, TextView ownerNameText, TextView departmentText) {
        String department = memo.getOwner().getDepartmentName();
        memoText.setText(memo.getMemo());
        ownerNameText.setText(memo.getOwner().getUserName());
        departmentText.setText(department.isEmpty() ? "" : "(" + department + ")");
    }
}
