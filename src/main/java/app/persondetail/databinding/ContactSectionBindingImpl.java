/*
 * Wires the contacts section's title, retry block, list, shimmer and "see more" into the shimmer
 * binding base. The page hands in the contact view model through setContact. The only work done
 * here is keeping the nested photoView binding in step with this one: lifecycle owner,
 * invalidation, pending state and rebinding are all forwarded to it.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.persondetail.ui.PersonContactViewModel;
import com.welrerio.R;

/**
 * The contacts section of the person info page (layout item_person_detail_contact_section): its title, shimmer,
 * retry block, the list of the person's first contacts and the "see more" shown when there are more.
 */
public final class ContactSectionBindingImpl extends ShimmerBinding {
    /**
     * A non-zero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ContactSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, null, (TextView) root.findViewById(R.id.contactSectionTitle),
                PersonDetailBinderMapper.bindErrorBlock(bindingComponent, root, R.id.contactSectionError), (RecyclerView) root.findViewById(R.id.contactSectionList),
                root.findViewById(R.id.contactSectionShimmer), (TextView) root.findViewById(R.id.contactSectionMore));
        // Registers photoView as a nested binding of this section.
        setContainedBinding(photoView);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setContact(PersonContactViewModel contact) {
        // The model is stored without invalidating, since executeBindings reads nothing from it.
        contactViewModel = contact;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding observes with the same lifecycle.
        photoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        photoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The section counts as pending while the nested binding still has work.
        if (photoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The section has no binding variables and refuses every id.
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
        // Rebinding touches only the nested photoView; the list and the "see more" view are set
        // elsewhere.
        executeBindingsOn(photoView);
    }
}
