/*
 * Binding for a user ranking row that has no variables, so it never writes to its views. The
 * static table maps the row's views to slots 1 to 11: the rank text, icon, name and department
 * texts, card count, exchange date, divider and four guidelines. A single dirty bit tracks full
 * invalidation. executeBindings only clears that bit, so hasPendingBindings is true only between
 * invalidateAll and the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;
import com.welrerio.feature.telvavia.common.BizCardsCountTextView;

public final class UserRankBinding
        extends BizCardsCountBaseBinding {

    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        idToViewIndex.put(R.id.userRankText, 1);
        idToViewIndex.put(R.id.userIcon, 2);
        idToViewIndex.put(R.id.userNameText, 3);
        idToViewIndex.put(R.id.departmentText, 4);
        idToViewIndex.put(R.id.bizCardsCountText, 5);
        idToViewIndex.put(R.id.exchangeDateText, 6);
        idToViewIndex.put(R.id.divider, 7);
        idToViewIndex.put(R.id.guidelineStart, 8);
        idToViewIndex.put(R.id.guidelineEnd, 9);
        idToViewIndex.put(R.id.guidelineTop, 10);
        idToViewIndex.put(R.id.guidelineBottom, 11);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i11, Object obj, int i12) {
        return false;
    }

    @Override
    public final boolean setVariable(int i11, Object obj) {
        // No variables exist, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Takes the views already resolved and forwards them unchanged, in the same order, to the base
     * class.
     */
    public UserRankBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, BizCardsCountTextView bizCardsCountTextView, TextView textView, View view2, TextView textView3, ImageView imageView, TextView textView4, TextView textView5) {
        super(bindingComponent, view, bizCardsCountTextView, textView, view2, textView3, imageView, textView4, textView5);
    }
}
