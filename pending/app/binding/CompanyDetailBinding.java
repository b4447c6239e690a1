/*
 * Declares the view handles of the company detail layout for the bindings built on it. Each handle
 * is a final field assigned once in the constructor, so a binding cannot swap views after
 * creation. The base call declares two observed local fields, which CompanyDetailActivityBinding
 * uses to watch its two included bindings: the network error include as field 0 and the coach mark
 * include as field 1. A subclass supplies the dirty tracking and rebinding, while this class only
 * carries the references.
 */
package app.binding;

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
import com.welrerio.feature.companydetail.CompanyFollowButton;
import com.welrerio.view.util.CompanyLogoImageView;

import gf0.RiskAssessmentView;
import app.company.detail.CompanyHeaderState;
import ui.binding.ButtonBinding;

public abstract class CompanyDetailBinding
        extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final TextView companyAggregatedText;
    /**
     * Included binding watched as local field 1. CompanyDetailActivityBinding invalidates and
     * flushes it together with the host binding.
     */
    public final CoachMarkBinding companyFollowCoachMark;
    public final LinearLayout companyHeader;
    public final ImportImageNavigator companyHeaderLoading;
    public final TextView companyIndustryText;
    public final CompanyLogoImageView companyLogoImage;
    public final TextView companyNameText;
    public final CoordinatorLayout coordinatorLayout;
    public final CompanyFollowButton followButton;
    /**
     * Included binding watched as local field 0 by CompanyDetailActivityBinding. It is also
     * invalidated and flushed together with the host.
     */
    public final ButtonBinding networkError;
    public final RiskAssessmentView notFoundError;
    public final ComposeView riskAssessmentLabelComposeView;
    public final FrameLayout shareButton;
    public final LinearLayout tab;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final CompanyHeaderState unknownError;
    public final ViewPager viewPager;

    public CompanyDetailBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View view, AppBarLayout appBarLayout, TextView companyAggregatedText,
            CoachMarkBinding companyFollowCoachMark, LinearLayout companyHeader,
            ImportImageNavigator companyHeaderLoading, TextView companyIndustryText,
            CompanyLogoImageView companyLogoImage, TextView companyNameText, CoordinatorLayout coordinatorLayout,
            CompanyFollowButton followButton, ButtonBinding networkError, RiskAssessmentView notFoundError,
            ComposeView riskAssessmentLabelComposeView, FrameLayout shareButton, LinearLayout tab,
            TabLayout tabLayout, Toolbar toolbar, CompanyHeaderState unknownError, ViewPager viewPager) {
        // The 2 is the count of observed local fields. It must exceed the highest field id handled
        // in onFieldChange, so adding another watched include needs this raised too.
        super(bindingComponent, view, 2);
        this.appBarLayout = appBarLayout;
        this.companyAggregatedText = companyAggregatedText;
        this.companyFollowCoachMark = companyFollowCoachMark;
        this.companyHeader = companyHeader;
        this.companyHeaderLoading = companyHeaderLoading;
        this.companyIndustryText = companyIndustryText;
        this.companyLogoImage = companyLogoImage;
        this.companyNameText = companyNameText;
        this.coordinatorLayout = coordinatorLayout;
        this.followButton = followButton;
        this.networkError = networkError;
        this.notFoundError = notFoundError;
        this.riskAssessmentLabelComposeView = riskAssessmentLabelComposeView;
        this.shareButton = shareButton;
        this.tab = tab;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.unknownError = unknownError;
        this.viewPager = viewPager;
    }

}
