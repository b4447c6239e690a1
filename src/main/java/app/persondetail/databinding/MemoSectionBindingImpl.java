package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.persondetail.ui.Event;
import app.persondetail.ui.MemoSectionShowMoreDto;
import app.persondetail.ui.PersonDetailMemoSource;
import com.welrerio.R;
import com.welrerio.domain.entity.OwnPersonTelvaVia;
import com.welrerio.domain.entity.PersonMemo;
import java.util.List;

/**
 * The memo section of the person info page (layout item_person_detail_memo_section): its title, shimmer, retry
 * block, list of memos, "write a memo" (shown while the user has a card of the person and no memo of their own) and
 * "see more" (shown with memos). As the first commit's section binding does, "write a memo" posts the source's
 * finishEvent and "see more" its showMoreEvent with the memos and whether the person has cards.
 */
public final class MemoSectionBindingImpl extends ListItemBinding {
    private long mDirtyFlags = -1L;
    private final View createView;
    private PersonDetailMemoSource boundViewModel;
    private final Observer<Boolean> ownMemoObserver = has -> MemoSectionBindingImpl.this.createView.setVisibility(Boolean.TRUE.equals(has) ? View.VISIBLE : View.GONE);
    private final Observer<Boolean> hasMemosObserver = has -> countText.setVisibility(Boolean.TRUE.equals(has) ? View.VISIBLE : View.GONE);

    public MemoSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, null, (TextView) root.findViewById(R.id.memoSectionTitle), PersonDetailBinderMapper.bindErrorBlock(bindingComponent, root, R.id.memoSectionError),
                (RecyclerView) root.findViewById(R.id.memoSectionList), root.findViewById(R.id.memoSectionShimmer), (TextView) root.findViewById(R.id.memoSectionMore));
        createView = root.findViewById(R.id.memoSectionCreate);
        setContainedBinding(headerView);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(PersonDetailMemoSource viewModel) {
        this.viewModel = viewModel;
    }

    /** Wires the section's "write a memo" and "see more" to the section's source, once for each source. */
    private void bindActions(PersonDetailMemoSource viewModel, LifecycleOwner owner) {
        createView.setOnClickListener(v -> viewModel.getFinishEvent().setValue(new Event<>(kotlin.Unit.INSTANCE)));
        countText.setOnClickListener(v -> {
            List<PersonMemo> memos = viewModel.getMemosLiveData().getValue();
            List<OwnPersonTelvaVia> cards = viewModel.getGaldaRia();
            if (memos != null && cards != null) {
                viewModel.getShowMoreEvent().setValue(new Event<>(new MemoSectionShowMoreDto(memos, !cards.isEmpty())));
            }
        });
        viewModel.getHasOwnMemoLiveData().observe(owner, ownMemoObserver);
        viewModel.getHasMemosLiveData().observe(owner, hasMemosObserver);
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
        // The section's model sets the viewModel field (not setViewModel), after the lifecycle owner, whose start
        // has run the first bindings already.
        if (viewModel != boundViewModel) {
            return true;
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
        if (viewModel != null && getLifecycleOwner() != null && boundViewModel != viewModel) {
            if (boundViewModel != null) {
                boundViewModel.getHasOwnMemoLiveData().removeObserver(ownMemoObserver);
                boundViewModel.getHasMemosLiveData().removeObserver(hasMemosObserver);
            }
            boundViewModel = viewModel;
            bindActions(viewModel, getLifecycleOwner());
        }
        executeBindingsOn(headerView);
    }
}
