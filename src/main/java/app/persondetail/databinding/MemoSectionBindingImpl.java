package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.persondetail.ui.PersonDetailMemoSource;
import com.welrerio.R;

/**
 * The memo section of the person info page (layout item_person_detail_memo_section): its title, shimmer, retry
 * block and list of memos.
 */
public final class MemoSectionBindingImpl extends ListItemBinding {
    private long mDirtyFlags = -1L;

    public MemoSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, null, (TextView) root.findViewById(R.id.memoSectionTitle), PersonDetailBinderMapper.bindErrorBlock(bindingComponent, root, R.id.memoSectionError),
                (RecyclerView) root.findViewById(R.id.memoSectionList), root.findViewById(R.id.memoSectionShimmer), null);
        setContainedBinding(headerView);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PersonDetailMemoSource viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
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
        executeBindingsOn(headerView);
    }
}
