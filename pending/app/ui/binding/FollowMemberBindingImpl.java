package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;
import com.welrerio.view.util.FollowButton;

import w5.e_2;

public final class FollowMemberBindingImpl extends FollowMemberBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The ids map to 1 to 4 in the order avatar, name, follow button, department.
        viewIds.put(R.id.colleagueIcon, 1);
        viewIds.put(R.id.colleagueName, 2);
        viewIds.put(R.id.followButton, 3);
        viewIds.put(R.id.departmentName, 4);
    }

    /**
     * Does not call E(), so dirtyFlags stays 0 until E() runs.
     */
    public FollowMemberBindingImpl(e_2 dataBindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, FollowButton followButton) {
        super(dataBindingComponent, view, imageView, textView, textView2, followButton);
    }

    @Override // w5.m_2
    public final void E() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        Z();
    }

    @Override // w5.m_2
    public final boolean V(int i10, int i11, Object obj) {
        return false;
    }

    @Override // w5.m_2
    public final boolean m0(int i10, Object obj) {
        // Any variable id is accepted and ignored, since nothing is bound.
        return true;
    }

    @Override // w5.m_2
    public final void t() {
        synchronized (this) {
            // There are no variables to apply, so a pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override // w5.m_2
    public final boolean z() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
