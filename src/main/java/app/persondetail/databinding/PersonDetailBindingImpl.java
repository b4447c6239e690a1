package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel;

/**
 * The own card page of person detail (layout fragment_own_biz_card): its image strip, the memo writer's icon and the
 * tag list, which OwnTelvaViaFragment sets itself. The layout binds no expression, so the page's view model is only
 * kept; the base's other views are not in this layout.
 */
public final class PersonDetailBindingImpl extends PersonDetailBindingBase2 {

    public PersonDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, (ImageView) root.findViewById(com.welrerio.R.id.memoUserIcon),
                null, null, null, null, null, (RecyclerView) root.findViewById(com.welrerio.R.id.recyclerList), null, null,
                (RecyclerView) root.findViewById(com.welrerio.R.id.secondRecyclerList), null, null, null, null, null, null,
                null, null);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setPersonDetail(PersonDetailViewModel personDetail) {
        personDetailState = personDetail;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
