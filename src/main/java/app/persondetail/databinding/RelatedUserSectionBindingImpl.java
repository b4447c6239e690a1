/*
 * Wraps a nested error-and-retry binding and sets no views of its own: each dirty mark, pending
 * check, lifecycle owner and rebind is passed on to that nested binding. The view model is only
 * stored. The footer's click listener reads the related-user list from it at tap time and posts
 * the list only when a value is present.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.persondetail.ui.PersonRelatedUserViewModel;
import com.welrerio.R;

/**
 * The related users section of the person info page (layout item_person_detail_related_user_section): its title,
 * retry block, list of users and "see more" footer (it sends the list as the view model's show-list event); the base
 * finds its shimmer and footer itself.
 */
public final class RelatedUserSectionBindingImpl extends ListSectionBinding {
    private long mDirtyFlags = -1L;

    public RelatedUserSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, PersonDetailBinderMapper.bindErrorBlock(bindingComponent, root, R.id.relatedUserSectionError), (RecyclerView) root.findViewById(R.id.relatedUserSectionList),
                null, (TextView) root.findViewById(R.id.relatedUserSectionTitle));
        // Registering the nested binding as contained ties its rebinding to this binding.
        setContainedBinding(errorRetryBinding);
        root.setTag(null);
        setRootTag(root);
        // "See more" sends the whole list.
        footer.setOnClickListener(v -> {
            if (viewModel != null && viewModel.getRelatedUsers().getValue() != null) {
                viewModel.getShowListEvent().setValue(new app.persondetail.ui.Event<>(viewModel.getRelatedUsers().getValue()));
            }
        });
        invalidateAll();
    }

    @Override
    public void setViewModel(PersonRelatedUserViewModel viewModel) {
        // No rebind is requested, since executeBindings does not read the view model; only the
        // footer tap uses it.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the same owner so any LiveData it observes follows this
        // lifecycle.
        errorRetryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        errorRetryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for the whole section.
        if (errorRetryBinding.hasPendingBindings()) {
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
        // Runs only the nested binding's pending work; this section's own views keep what the
        // layout set.
        executeBindingsOn(errorRetryBinding);
    }
}
