/*
 * Concrete binding for the contact row that has no variables and no binding expressions.
 * dirtyFlags holds one bit that invalidateAll sets and executeBindings clears, which is all the
 * binding framework needs to see pending work. VIEWS_WITH_IDS records the row's view ids with slot
 * numbers 1 to 13, while the constructor takes the views already resolved and passes them straight
 * to the superclass.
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

import androidx.databinding.DataBindingComponent;

public final class ContactItemBindingImpl extends ContactItemBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.contactTypeIcon, 1);
        VIEWS_WITH_IDS.put(R.id.contactTypeText, 2);
        VIEWS_WITH_IDS.put(R.id.contactStartDateTimeText, 3);
        VIEWS_WITH_IDS.put(R.id.contactCaptionText, 4);
        VIEWS_WITH_IDS.put(R.id.hasAttachmentIconImageView, 5);
        VIEWS_WITH_IDS.put(R.id.contactOwnerIconView, 6);
        VIEWS_WITH_IDS.put(R.id.contactOwnerNameText, 7);
        VIEWS_WITH_IDS.put(R.id.likeArea, 8);
        VIEWS_WITH_IDS.put(R.id.likeIcon, 9);
        VIEWS_WITH_IDS.put(R.id.likeCount, 10);
        VIEWS_WITH_IDS.put(R.id.messageThreadCountArea, 11);
        VIEWS_WITH_IDS.put(R.id.messageThreadCountIcon, 12);
        VIEWS_WITH_IDS.put(R.id.messageThreadCountCount, 13);
    }

    /**
     * The constructor does not call invalidateAll, so dirtyFlags starts at 0 and
     * hasPendingBindings reports false until invalidateAll runs.
     */
    public ContactItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ImageView imageView2, TextView textView4, ImageView imageView3, ConstraintLayout constraintLayout, TextView textView5, ConstraintLayout constraintLayout2, TextView textView6) {
        super(dataBindingComponent, view, textView, imageView, textView2, textView3, imageView2, textView4, imageView3, constraintLayout, textView5, constraintLayout2, textView6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing finer to track.
            this.dirtyFlags = 1;
        }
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
        synchronized (this) {
            // No view is written; clearing the bit is the whole bind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value ignored.
        return true;
    }
}
