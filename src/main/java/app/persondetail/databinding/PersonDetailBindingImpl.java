package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.R;
import com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel;

/**
 * The own card page of person detail (layout fragment_own_biz_card): its image strip, the shown card's company,
 * department, title and name (the page's view model's LiveData, bound while the page's lifecycle owner is set), the
 * memo writer's icon, the tag list, which OwnTelvaViaFragment sets itself, and the edit text, whose click goes to the
 * view model. The base's other views are not in this
 * layout.
 */
public final class PersonDetailBindingImpl extends PersonDetailBindingBase2 {
    private long mDirtyFlags = -1L;

    public PersonDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, null, null, null, null, (TextView) root.findViewById(R.id.ownCardEditText), null, null,
                (TextView) root.findViewById(R.id.ownCardCompanyText), null, null,
                (TextView) root.findViewById(R.id.ownCardDepartmentText), null, null, null, null, null, null, null,
                null, null, null, (ImageView) root.findViewById(R.id.memoUserIcon), null, null,
                (TextView) root.findViewById(R.id.ownCardNameText), null, null,
                (RecyclerView) root.findViewById(R.id.recyclerList), null, null,
                (RecyclerView) root.findViewById(R.id.secondRecyclerList), null,
                (TextView) root.findViewById(R.id.ownCardPositionText), null, null, null, null, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPersonDetail(PersonDetailViewModel personDetail) {
        personDetailState = personDetail;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    // Local field ids 0 to 3: the company name, department, title and full name LiveData.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    // Dirty bits: 0x1 company, 0x2 department, 0x4 title, 0x8 name, 0x10 view model, 0x20 initial bind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PersonDetailViewModel viewModel = personDetailState;
        if ((dirtyFlags & 0x30L) != 0L) {
            buttonText.setOnClickListener(viewModel == null ? null : v -> viewModel.onEditClick());
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            LiveData<String> companyName = viewModel == null ? null : viewModel.getCompanyName();
            updateLiveDataRegistration(0, companyName);
            TextViewBindingAdapter.setText(companyText, companyName == null ? null : companyName.getValue());
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            LiveData<String> department = viewModel == null ? null : viewModel.getDepartmentNameLiveData();
            updateLiveDataRegistration(1, department);
            TextViewBindingAdapter.setText(departmentText, department == null ? null : department.getValue());
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            LiveData<String> title = viewModel == null ? null : viewModel.getTitleWithPositionRank();
            updateLiveDataRegistration(2, title);
            TextViewBindingAdapter.setText(positionText, title == null ? null : title.getValue());
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            LiveData<String> fullName = viewModel == null ? null : viewModel.getFullName();
            updateLiveDataRegistration(3, fullName);
            TextViewBindingAdapter.setText(nameText, fullName == null ? null : fullName.getValue());
        }
    }
}
