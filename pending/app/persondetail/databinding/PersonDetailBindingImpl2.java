/*
 * Fills one row of a related-user list. Position and viewModel together select a PersonRelatedUser
 * from relatedUsersLiveData, and executeBindings writes its name, department and exchange-date
 * text into three TextViews. The department view is hidden when vf0.s_2.c0 returns true for the
 * department name, and the date text falls back to a fixed string when no exchange date exists. A
 * click on the row root goes through ClickCallback to handleClick, which looks the user up the
 * same way, tracks a PersonDetailEvent and posts the user as an Event on openDetailEvent.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.event.PersonDetailEvent;
import app.callback.ClickCallback;
import app.persondetail.ui.Event;
import app.persondetail.ui.PersonRelatedUserViewModel;
import app.util7.DateFormats;

import com.welrerio.R;
import com.welrerio.domain.entity.PersonRelatedUser;

import java.util.Date;
import java.util.List;

import ui.recycler.StringResolver;

public final class PersonDetailBindingImpl2
extends PersonDetailBinding4
implements ClickCallback.ClickHandler {
    /**
     * Only relatedUserIcon is looked up by id, into bindings slot 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final ClickCallback clickCallback;
    public long dirtyFlags;

    static {
        viewIds.put(R.id.relatedUserIcon, 4);
    }

    public PersonDetailBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 5-slot array: 0 is the root, 1 the name, 2 the department, 3 the
        // exchange date and 4 the icon, in the order the private constructor reads them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    private PersonDetailBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView)bindings[2], (TextView)bindings[3], (ImageView)bindings[4], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.departmentView.setTag(null);
        this.exchangeDateView.setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(view);
        // Source id 1 comes back to handleClick, which ignores it because the row has only this
        // one callback.
        this.clickCallback = new ClickCallback(this, 1);
        // invalidateAll overwrites the -1 set above with 4, so the first pass binds all the texts
        // and attaches the click listener.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer position = this.position;
        PersonRelatedUserViewModel viewModel = this.viewModel;
        long l2 = l & 7L;
        String departmentName = null;
        String exchangeDateText;
        String name;
        int departmentVisibility;
        if (l2 != 0L) {
            // safeUnbox turns a null position into index 0; any non-null list must hold that
            // index, because each list.get below is unchecked.
            int index = safeUnbox(position);
            Boolean departmentBlank = null;
            String department;
            String userName = null;
            if (viewModel != null) {
                // The LiveData value is read again for each field, each with its own null check,
                // so a null list leaves the matching text null.
                List list = (List)viewModel.relatedUsersLiveData.d();
                department = list != null ? ((PersonRelatedUser)list.get(index)).getDepartmentName() : null;
                List list1 = (List)viewModel.relatedUsersLiveData.d();
                departmentBlank = list1 != null
                        ? Boolean.valueOf(vf0.s_2.c0(((PersonRelatedUser)list1.get(index)).getDepartmentName())) : null;
                List list2 = (List)viewModel.relatedUsersLiveData.d();
                if (list2 != null) {
                    Date telvaviaExchangeDate = ((PersonRelatedUser)list2.get(index)).getTelvaviaExchangeDate();
                    StringResolver stringResolver = viewModel.resourceProvider;
                    exchangeDateText = telvaviaExchangeDate != null
                            ? stringResolver.getFormattedString(R.string.person_detail_exchange_date_text, DateFormats.formatDate(telvaviaExchangeDate))
                            : stringResolver.getString2(R.string.person_detail_unsure_exchange_date_text);
                } else {
                    exchangeDateText = null;
                }
                List list3 = (List)viewModel.relatedUsersLiveData.d();
                if (list3 != null) {
                    userName = ((PersonRelatedUser)list3.get(index)).getName();
                }
            } else {
                exchangeDateText = null;
                department = null;
            }
            // A null list gives a null departmentBlank, which unboxes to false, so the department
            // stays visible with null text.
            boolean hideDepartment = safeUnbox(departmentBlank);
            if (l2 != 0L) {
                // Bits 16 and 8 record on the local copy which visibility branch ran.
                l |= hideDepartment ? 16L : 8L;
            }
            name = userName;
            departmentName = department;
            departmentVisibility = hideDepartment ? View.GONE : View.VISIBLE;
        } else {
            exchangeDateText = null;
            name = null;
            departmentVisibility = 0;
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on a full rebind and not
        // on each position or viewModel change.
        if ((4L & l) != 0L) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        // Bits 1, 2 and 4 are the only inputs; when none of them is set, the views keep their old
        // values.
        if ((7L & l) == 0L) return;
        TextViewBindingAdapter.setText(this.departmentView, departmentName);
        this.departmentView.setVisibility(departmentVisibility);
        TextViewBindingAdapter.setText(this.exchangeDateView, exchangeDateText);
        TextViewBindingAdapter.setText(this.nameView, name);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a change inside relatedUsersLiveData does not rebind the
        // row by itself; setPosition, setViewModel or invalidateAll must run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 52 and 122 match the ids that setPosition and setViewModel send to
        // notifyPropertyChanged.
        if (52 == variableId) {
            this.setPosition((Integer)value);
            return true;
        }
        if (122 != variableId) return false;
        this.setViewModel((PersonRelatedUserViewModel)value);
        return true;
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(52);
        this.requestRebind();
    }

    @Override
    public void setViewModel(PersonRelatedUserViewModel personRelatedUserViewModel) {
        this.viewModel = personRelatedUserViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(122);
        this.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId) {
        // Reads the current fields, not the values from the last bind, so a click after
        // setPosition but before the rebind uses the new position.
        Integer position = this.position;
        PersonRelatedUserViewModel personRelatedUserViewModel = this.viewModel;
        if (personRelatedUserViewModel != null) {
            int index = safeUnbox(position);
            List list = (List)personRelatedUserViewModel.relatedUsersLiveData.d();
            if (list != null) {
                PersonRelatedUser user = (PersonRelatedUser)list.get(index);
                if (user != null) {
                    // The event is tracked before the user is posted; nothing happens when the
                    // view model, the list or the entry is null.
                    PersonDetailEvent event = new PersonDetailEvent(6);
                    personRelatedUserViewModel.tracker.track(event);
                    personRelatedUserViewModel.openDetailEvent.setValue(new Event<PersonRelatedUser>(user));
                }
            }
        }
    }
}
