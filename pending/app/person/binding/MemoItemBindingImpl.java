/*
 * Binds one memo row. It reads the memo at position itemValue from the view model's memoListResult
 * and writes the memo text, the owner's user name and a department label into three TextViews, and
 * a click on the root layout posts that memo to memoEvent wrapped in a ConsumableEvent. Setters
 * record what changed as bits in dirtyFlags (1 for the index, 2 for the view model, 4 for a full
 * invalidate) and request a rebind. executeBindings takes and clears those bits under the instance
 * lock, recomputes all texts when any bit is set, and attaches the click listener only for bit 4.
 * onAction reads the same two fields at click time, so a click resolves whichever memo is at that
 * index then.
 */
package app.person.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;
import com.welrerio.domain.entity.PersonMemo;
import com.welrerio.domain.entity.PersonMemoUser;
import com.welrerio.feature.persondetail.memolist.MemoListResult;
import com.welrerio.feature.persondetail.memolist.MemoListViewModel;

import app.zaltanix.ConsumableEvent;
import listener.ActionClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class MemoItemBindingImpl extends MemoListItemBinding implements ActionClickListener.Callback {

    /**
     * mapBindings puts the userIcon view in slot 4 of the bindings array; the constructor reads
     * slots 0 to 3 as the root layout and three text views.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bitmask of pending rebind work, read and written only inside synchronized (this) blocks;
     * zero means the views are current.
     */
    public long dirtyFlags;

    @NonNull
    public final ActionClickListener clickListener;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.userIcon, 4);
    }

    public MemoItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 is the length of the bindings array, covering slots 0 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once and shared by the super call and the body.
    private MemoItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to its view type, so a layout whose view at that slot has another type
        // fails here with a ClassCastException.
        super(dataBindingComponent, view, (TextView) bindings[3], (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2]);
        // All bits stay set until invalidateAll() narrows them to 4.
        this.dirtyFlags = -1;
        this.departmentText.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.memoText.setTag((Object) null);
        this.ownerNameText.setTag((Object) null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(view);
        this.clickListener = new ActionClickListener(this);
        // The first bind is scheduled here, and its bit 4 is what attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bits 1 and 2, which costs nothing because bit 4 alone passes
            // the mask 7 in executeBindings and recomputes every text.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void onAction(int sourceId) {
        // sourceId is not consulted; the root layout is the only view wired to this listener.
        Integer num = this.itemValue;
        MemoListViewModel memoListViewModel = this.memoListViewModel;
        if (memoListViewModel != null) {
            // A null itemValue unboxes to 0, so the first memo is used.
            int index = ViewDataBinding.safeUnbox(num);
            // The result is fetched at click time rather than taken from the last bind; a null
            // view model, result, list or entry makes the click do nothing.
            MemoListResult result = memoListViewModel.memoListResult.d();
            if (result != null) {
                List<PersonMemo> list = result.personMemos;
                if (list != null) {
                    // The index must be within the list, since List.get throws otherwise.
                    PersonMemo personMemo = list.get(index);
                    if (personMemo != null) {
                        memoListViewModel.memoEvent.setValue(new ConsumableEvent<>(personMemo));
                    }
                }
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 52 is itemValue and 122 is the view model, matching the ids passed to notifyPropertyChanged(). Any other
        // id returns false.
        if (52 == variableId) {
            setItemValue((Integer) variable);
        } else if (122 != variableId) {
            return false;
        } else {
            setMemoListViewModel((MemoListViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setItemValue(@Nullable Integer num) {
        this.itemValue = num;
        synchronized (this) {
            // Bit 1 marks a new index; notifyPropertyChanged(52) informs listeners of the variable
            // before the rebind is scheduled.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void setMemoListViewModel(@Nullable MemoListViewModel memoListViewModel) {
        this.memoListViewModel = memoListViewModel;
        synchronized (this) {
            // Bit 2 marks a new view model; like setItemValue it notifies with its own id, 122,
            // and then schedules the rebind.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        String departmentLabel = null;
        String userName;
        String memo;
        synchronized (this) {
            // Taking the bits and zeroing them in one locked step means a setter running during
            // the bind sets fresh bits for the next pass instead of having them lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer num = this.itemValue;
        MemoListViewModel memoListViewModel = this.memoListViewModel;
        // 7 is bits 1, 2 and 4 together, so any changed input or a full invalidate recomputes all
        // three texts.
        if ((7 & flags) != 0) {
            int index = ViewDataBinding.safeUnbox(num);
            if (memoListViewModel != null) {
                // memoListResult is read separately for each of the three texts, and each read has
                // its own null checks.
                MemoListResult memoResult = memoListViewModel.memoListResult.d();
                if (memoResult == null || memoResult.personMemos == null) {
                    memo = null;
                } else {
                    PersonMemo personMemo = memoResult.personMemos.get(index);
                    memo = personMemo != null ? personMemo.getMemo() : null;
                }
                MemoListResult departmentResult = memoListViewModel.memoListResult.d();
                if (departmentResult == null || departmentResult.personMemos == null) {
                    departmentLabel = null;
                } else {
                    PersonMemo personMemo2 = departmentResult.personMemos.get(index);
                    if (personMemo2 == null) {
                        departmentLabel = null;
                    } else {
                        PersonMemoUser owner = personMemo2.getOwner();
                        String departmentName = owner != null ? owner.getDepartmentName() : null;
                        // A non-empty department name is passed to n0.o_2.c between "(" and ")";
                        // an empty name gives "" and a null name or null owner gives null.
                        departmentLabel = departmentName != null ? departmentName.length() > 0 ? n0.o_2.c("(", departmentName, ")") : "" : null;
                    }
                }
                MemoListResult ownerResult = memoListViewModel.memoListResult.d();
                PersonMemoUser personMemoUser = null;
                if (!(ownerResult == null || ownerResult.personMemos == null)) {
                    PersonMemo personMemo3 = ownerResult.personMemos.get(index);
                    if (personMemo3 != null) {
                        personMemoUser = personMemo3.getOwner();
                    }
                }
                // For example, a memo whose owner is null leaves userName null, and that null is
                // what ownerNameText receives.
                userName = personMemoUser != null ? personMemoUser.getUserName() : null;
            } else {
                userName = null;
                memo = null;
            }
        } else {
            userName = null;
            memo = null;
        }
        // With no view model or no result, all three texts are set to null, replacing whatever the
        // views showed before.
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(this.departmentText, departmentLabel);
            TextViewBindingAdapter.setText(this.memoText, memo);
            TextViewBindingAdapter.setText(this.ownerNameText, userName);
        }
        // The listener is attached only on a full invalidate, not on each data change, since
        // clickListener never changes.
        if ((flags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
