/*
 * Concrete colleague row binding with no variables or expressions. setVariable accepts any id and
 * executeBindings only clears the flag. invalidateAll sets the flag to 1 and requests a rebind,
 * and hasPendingBindings reports true until the next executeBindings pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;
import com.welrerio.view.util.FollowButton;

import androidx.databinding.DataBindingComponent;

public final class FollowMemberBindingImpl extends FollowMemberBinding {
    /**
     * Maps the icon, name, follow button and department ids to binding indices 1 to 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.colleagueIcon, 1);
        viewIds.put(R.id.colleagueName, 2);
        viewIds.put(R.id.followButton, 3);
        viewIds.put(R.id.departmentName, 4);
    }

    /**
     * Does not call invalidateAll(), so dirtyFlags stays 0 until invalidateAll() runs.
     */
    public FollowMemberBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, FollowButton followButton) {
        super(dataBindingComponent, view, imageView, textView, textView2, followButton);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // Returning false means no observed field change ever causes a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i10, Object obj) {
        // Returns true for every id even though no variable is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
