/*
 * Binds the cards section and routes its two links to the view model. The page supplies the view
 * model through setContact, and the click handlers wired in the constructor read it at click time.
 * Each click posts an event to one of the view model's LiveData streams. Beyond that, the binding
 * only keeps the nested headerLayout binding in step with itself; it sets no section views of its
 * own.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.persondetail.ui.Event;
import app.persondetail.ui.PersonDetailViewModel2;
import com.welrerio.domain.entity.PersonCareer;
import java.util.List;
import com.welrerio.R;

/**
 * The cards section of the person info page (layout item_person_detail_career_section): its title, shimmer,
 * retry block, the user's icon and the list of the person's cards, which the section's model fills; its "see all" and
 * holders links send the careers to the page.
 */
public final class CareerSectionBindingImpl extends PersonDetailBindingBase {
    /**
     * A non-zero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public CareerSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, PersonDetailBinderMapper.bindErrorBlock(bindingComponent, root, R.id.careerSectionError), (TextView) root.findViewById(R.id.careerSectionTitle),
                null, null, null, (ImageView) root.findViewById(R.id.careerSectionIcon),
                (RecyclerView) root.findViewById(R.id.careerSectionList), root.findViewById(R.id.careerSectionShimmer), null);
        // Registers headerLayout as a nested binding of this section.
        setContainedBinding(headerLayout);
        root.setTag(null);
        setRootTag(root);
        // Listeners are attached once, at construction, and map the two links to ids 1 and 2 of
        // onClick.
        root.findViewById(R.id.careerSectionShowAll).setOnClickListener(v -> onClick(1));
        root.findViewById(R.id.careerSectionOwners).setOnClickListener(v -> onClick(2));
        invalidateAll();
    }

    /** 1: "see all" sends all the careers; 2: the holders link sends the holders of the career the list shows. */
    public void onClick(int id) {
        // This is null until setContact is called, and any click before then does nothing.
        PersonDetailViewModel2 viewModel = contactModel;
        List<PersonCareer> careers = viewModel != null ? viewModel.getCareers().getValue() : null;
        if (careers == null) {
            return;
        }
        if (id == 1) {
            // setValue must run on the main thread, which holds here because click handlers run
            // there.
            viewModel.getShowAllCareersEvent().setValue(new Event<>(careers));
        } else {
            // Every id other than 1 takes this branch. getCurrentCareerIndex must be a valid index
            // into careers, or get throws.
            viewModel.getShowOwnersEvent().setValue(new Event<>(careers.get(viewModel.getCurrentCareerIndex()).getOwners()));
        }
    }

    @Override
    public void setContact(PersonDetailViewModel2 contact) {
        // The view model is stored without invalidating, because nothing is bound from it; only
        // the click handlers read it.
        contactModel = contact;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding observes with the same lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The section counts as pending while the nested binding still has work, even when its own
        // flags are clear.
        if (headerLayout.hasPendingBindings()) {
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
        // Rebinding only runs the nested headerLayout.
        executeBindingsOn(headerLayout);
    }
}
