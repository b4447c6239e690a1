/*
 * Binding for the home screen layout that has no variables of its own and follows only two nested
 * child bindings, mainDrawer and overlay. A change in either child arrives through onFieldChange
 * and sets bit 1 or bit 2 in dirtyFlags. invalidateAll instead sets bit 4, invalidates both
 * children and requests a rebind. hasPendingBindings reports work when this object's flags are
 * nonzero or when either child reports work. executeBindings clears the flags and then calls v()
 * on each child. The two static tables are built once, when the class loads.
 */
package app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.ApexBalloonBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrerio.R;
import com.welrerio.view.util.balloon.Balloon;

import ui.binding.FrameBinding;

import androidx.databinding.ViewDataBinding;

public final class ActivityMainBinding extends HomeActivityBinding {
    /**
     * Bit set of pending work: 1 from a drawer change, 2 from an overlay change and 4 from
     * invalidateAll; every read and write of it in this class happens while holding this object's
     * lock.
     */
    public long dirtyFlags;
    public static final ViewDataBinding.e_2 INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEW_ID_MAP;

    public ActivityMainBinding(androidx.databinding.DataBindingComponent component, View root, ActivityMainDrawerBinding mainDrawer,
                               TextView screenTitle, BottomNavigationView bottomNavigationView, View cameraBadge, TextView userListHeader,
                               DrawerLayout drawerLayout, Button promoteCompanyDbAvailableBalloon,
                               FrameBinding overlay, ApexBalloonBinding portableApexBalloon, Balloon phoneAppliPeopleBalloon,
                               Toolbar toolbar, TextView contactListHeader) {
        super(component, root, mainDrawer,
                screenTitle, bottomNavigationView, cameraBadge, userListHeader,
                drawerLayout, promoteCompanyDbAvailableBalloon, overlay,
                portableApexBalloon, phoneAppliPeopleBalloon, toolbar,
                contactListHeader);
    }

    @Override
    protected final void executeBindings() {
        // The flags are cleared under the lock before the children are touched, so a change
        // reported after the clear sets a new bit instead of being wiped out.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // インクルードしたバインディングを実行します
        this.mainDrawer.v();
        this.overlay.v();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This object's own flags are checked under the lock first; the children are asked only
        // when nothing is pending here, and the lock is released before those calls.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mainDrawer.z()) {
            return true;
        } else if (this.overlay.z()) {
            return true;
        } else {
            return false;
        }
    }

    // localFieldId: 0 = mainDrawer, 1 = overlay
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 or 1 is ignored and reported as no change; for example id 1 with a
        // FrameBinding goes to onChangeOverlay.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return onChangeOverlay((FrameBinding) object, fieldId);
            }
            return false;
        }
        return onChangeMainDrawer((ActivityMainDrawerBinding) object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        // The size 17 covers slots 0 through 16, and 16 is the highest slot VIEW_ID_MAP assigns
        // below.
        ViewDataBinding.e_2 includedLayouts = new ViewDataBinding.e_2(17);
        includedLayouts.a(0, new int[]{4}, new int[]{R.layout.item_common_overlay_progress}, new String[]{"item_common_overlay_progress"});
        includedLayouts.a(1, new int[]{3}, new int[]{R.layout.tutorial_balloon}, new String[]{"tutorial_balloon"});
        INCLUDED_LAYOUTS = includedLayouts;
        // Maps view resource ids to slot numbers; slots 2 and 5 through 16 are listed here, while
        // 3 and 4 appear in the INCLUDED_LAYOUTS entries above instead.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.phoneAppliPeopleBalloon, 2);
        sparseIntArray.put(R.id.drawer_layout, 5);
        sparseIntArray.put(R.id.toolbar, 6);
        sparseIntArray.put(R.id.dummySearchView, 7);
        sparseIntArray.put(R.id.telvaViaHeader, 8);
        sparseIntArray.put(R.id.userListHeader, 9);
        sparseIntArray.put(R.id.contactListHeader, 10);
        sparseIntArray.put(R.id.container, 11);
        sparseIntArray.put(R.id.promote_company_db_available_balloon, 12);
        sparseIntArray.put(R.id.snackbar_anchor, 13);
        sparseIntArray.put(R.id.bottomNavigationView, 14);
        sparseIntArray.put(R.id.cameraBadge, 15);
        sparseIntArray.put(R.id.navigation, 16);
    }

    /**
     * Only fieldId 0 marks the drawer dirty, with bit 1; any other id returns false without
     * touching the flags.
     */
    private boolean onChangeMainDrawer(ActivityMainDrawerBinding activityMainDrawerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Follows the same rule as the drawer handler but sets bit 2, so both children can be dirty at
     * once, giving flags 3.
     */
    private boolean onChangeOverlay(FrameBinding frameBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, replaces any pending bits 1 and 2 with bit 4 alone.
            this.dirtyFlags = 4L;
        }
        // インクルードしたバインディングも無効化します
        this.mainDrawer.invalidateAll();
        this.overlay.invalidateAll();
        requestRebind();
    }
}
