/*
 * Binds the person contact row, whose eleven views are all looked up by id and none is fed by a
 * variable. The public constructor has mapBindings fill a 12-slot array from the root. The private
 * constructor then casts slots 1 to 11 into the base's view fields, clears the tag of slot 0's
 * view, registers the root and schedules a first pass. The dirty flag alone tracks pending work:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.person.binding.PersonDetailItemPersonContactBinding;

import com.welrerio.R;

/**
 * Binding of layout/person_detail_item_person_contact. Every view is found by its id; with no
 * variables, a bind pass only clears the dirty flag.
 */
public final class PersonContactItemBinding extends PersonDetailItemPersonContactBinding {
    /**
     * The slot numbers here are the indexes the private constructor reads from the mapped array,
     * so each id must keep the slot its cast expects.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contactTypeIcon, 1);
        sViewsWithIds.put(R.id.contactTypeText, 2);
        sViewsWithIds.put(R.id.startDateTimeText, 3);
        sViewsWithIds.put(R.id.captionText, 4);
        sViewsWithIds.put(R.id.attachmentIcon, 5);
        sViewsWithIds.put(R.id.contactOwnerIconView, 6);
        sViewsWithIds.put(R.id.contactOwnerNameText, 7);
        sViewsWithIds.put(R.id.reactionArea, 8);
        sViewsWithIds.put(R.id.reactionCountText, 9);
        sViewsWithIds.put(R.id.messageThreadCountArea, 10);
        sViewsWithIds.put(R.id.messageThreadCountText, 11);
    }

    /**
     * Starts nonzero, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public PersonContactItemBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the 11 ids of the table take indexes 1 to 11, which leaves index 0, whose
        // view's tag the private constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private PersonContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (View) bindings[8], (TextView) bindings[9], (View) bindings[10], (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    }
}
