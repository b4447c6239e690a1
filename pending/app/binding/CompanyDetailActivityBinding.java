/*
 * Implements the data binding for a company detail screen whose own views carry no bound
 * expressions; its only binding work is driving two included layouts, the network error view and
 * the follow coach mark. The static tables describe where those includes and the identified views
 * sit in the mapped-view array. A dirty bitmask records why a rebind is due: invalidateAll sets
 * the full-rebind bit and cascades to both includes, and onFieldChange sets a bit when an include
 * reports a change. executeBindings clears the mask and then flushes each include, and
 * hasPendingBindings reports true while this mask or either include still has work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;
import com.welrerio.feature.companydetail.CompanyFollowButton;
import com.welrerio.view.util.CompanyLogoImageView;

import gf0.RiskAssessmentView;
import app.company.detail.CompanyHeaderState;
import ui.binding.ButtonBinding;

public final class CompanyDetailActivityBinding
        extends CompanyDetailBinding
{
    /**
     * Sized for 22 view slots, indices 0 through 21. Slot 0, the root, contains the network error
     * include at slot 6, and slot 2 contains the coach mark include at slot 7.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedBindings = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
    /**
     * Maps resource ids to slots 3 to 5 and 8 to 21 of the mapped-view array.
     */
    public static final SparseIntArray idToViewIndex;

    /**
     * Bit 1 means the network error include changed, bit 2 means the coach mark include changed,
     * and bit 4 means full invalidation. Zero means nothing is pending.
     */
    public long dirtyFlags;

    static {
        includedBindings.setIncludes(0, new String[]{"view_common_network_error"}, new int[]{6}, new int[]{R.layout.view_common_network_error});
        includedBindings.setIncludes(2, new String[]{"company_detail_company_follow_coach_mark"}, new int[]{7}, new int[]{R.layout.company_detail_company_follow_coach_mark});
        idToViewIndex = new SparseIntArray();

        idToViewIndex.put(R.id.notFoundError, 3);
        idToViewIndex.put(R.id.unknownError, 4);
        idToViewIndex.put(R.id.companyHeaderLoading, 5);
        idToViewIndex.put(R.id.coordinatorLayout, 8);
        idToViewIndex.put(R.id.appBarLayout, 9);
        idToViewIndex.put(R.id.companyHeader, 10);
        idToViewIndex.put(R.id.companyLogoImage, 11);
        idToViewIndex.put(R.id.followButton, 12);
        idToViewIndex.put(R.id.companyNameText, 13);
        idToViewIndex.put(R.id.companyIndustryText, 14);
        idToViewIndex.put(R.id.companyAggregatedText, 15);
        idToViewIndex.put(R.id.toolbar, 16);
        idToViewIndex.put(R.id.shareButton, 17);
        idToViewIndex.put(R.id.tab, 18);
        idToViewIndex.put(R.id.tabLayout, 19);
        idToViewIndex.put(R.id.viewPager, 20);
        idToViewIndex.put(R.id.riskAssessmentLabelComposeView, 21);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any include bits, since a full rebind covers
            // them.
            dirtyFlags = 4;
        }
        // Includes keep their own dirty state, so they must be invalidated separately or they
        // would not refresh.
        networkError.invalidateAll();
        companyFollowCoachMark.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i11, Object obj, int i12) {
        // i11 is the local field id registered for an include: 0 for the network error include and
        // 1 for the coach mark include. Any other id is ignored, and only field id 0 from either
        // include counts as a change.
        if (i11 != 0) {
            if (i11 != 1) {
                return false;
            }
            CoachMarkBinding coachMarkBinding = (CoachMarkBinding) obj;

            if (i12 != 0) {
                return false;
            }

            synchronized (this) {
                dirtyFlags |= 2;
            }

            return true;
        }
        ButtonBinding buttonBinding = (ButtonBinding) obj;

        if (i12 != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public final boolean setVariable(int i11, Object obj) {
        // No layout variables exist here, so every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the includes are flushed, so a change reported while
            // they bind sets a fresh bit and schedules another pass.
            dirtyFlags = 0;
        }
        // Only the includes have bindings to run; nothing in this layout reads the flags that were
        // just cleared.
        networkError.executePendingBindings();
        companyFollowCoachMark.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock, and the includes are asked only when those
            // flags are zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return networkError.hasPendingBindings() || companyFollowCoachMark.hasPendingBindings();
    }

    /**
     * Takes every view ready-made and passes them unchanged to the base class, which stores them.
     */
    public CompanyDetailActivityBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View view, AppBarLayout appBarLayout, TextView companyAggregatedText,
            CoachMarkBinding companyFollowCoachMark, LinearLayout companyHeader,
            ImportImageNavigator companyHeaderLoading, TextView companyIndustryText,
            CompanyLogoImageView companyLogoImage, TextView companyNameText, CoordinatorLayout coordinatorLayout,
            CompanyFollowButton followButton, ButtonBinding networkError, RiskAssessmentView notFoundError,
            ComposeView riskAssessmentLabelComposeView, FrameLayout shareButton, LinearLayout tab,
            TabLayout tabLayout, Toolbar toolbar, CompanyHeaderState unknownError, ViewPager viewPager) {
        super(bindingComponent, view, appBarLayout, companyAggregatedText, companyFollowCoachMark, companyHeader,
                companyHeaderLoading, companyIndustryText, companyLogoImage, companyNameText, coordinatorLayout,
                followButton, networkError, notFoundError, riskAssessmentLabelComposeView, shareButton, tab,
                tabLayout, toolbar, unknownError, viewPager);
    }
}
