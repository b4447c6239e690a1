/*
 * Resolves an inflated layout of this module to its binding object, given a root view and an
 * R.layout id. The id is first turned into a local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * matching switch case then checks the root's tag against one exact "layout/<name>_0" string and
 * builds the binding. Most cases map the tagged child views with
 * ViewDataBindingAccess.mapBindings, pass them to the binding's constructor, clear view tags, link
 * included bindings, store the binding on the root and call invalidateAll. The multi-root
 * getDataBinder handles only the finance divider layout, getLayoutId goes the other way from tag
 * to layout id through TagLayoutLookup, and collectDependencies lists the mappers of twelve other
 * modules.
 */
package com.welrerio.feature.companydetail;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.CompanyContactItemBinding;
import app.binding.CompanyDetailActivityBinding;
import app.binding.CompanyDetailApiErrorItemBaseBinding;
import app.binding.CompanyDetailApiErrorItemBinding;
import app.binding.CompanyDetailGaldaRiaFragmentBinding;
import app.binding.CompanyDetailHeaderLoadingBinding;
import app.binding.CompanyDetailNetworkErrorItemBaseBinding;
import app.binding.CompanyDetailNetworkErrorItemBinding;
import app.binding.CompanyFamiliarUserActivityApiErrorBaseBinding;
import app.binding.CompanyFamiliarUserActivityApiErrorBinding;
import app.binding.CompanyFamiliarUserActivityNetworkErrorBaseBinding;
import app.binding.CompanyFamiliarUserActivityNetworkErrorBinding;
import app.binding.CompanyFamiliarUsersActivityBinding;
import app.binding.CompanyFamiliarUsersSectionItemBinding;
import app.binding.CompanyFamiliarUsersSectionLoadingBinding;
import app.binding.CompanyFinanceChildBinding;
import app.binding.CompanyFinanceDetailBinding;
import app.binding.CompanyFollowButtonBinding;
import app.binding.CompanyFollowCoachMarkBaseBinding;
import app.binding.CompanyFollowCoachMarkBinding;
import app.binding.CompanyInfoBinding;
import app.binding.CompanyInformationSectionItemBinding;
import app.binding.CompanyInformationSectionLoadingBinding;
import app.binding.CompanyLatestInternalNewsListFragmentBinding;
import app.binding.CompanyLatestPersonnelNewsListFragmentBinding;
import app.binding.CompanyNewsTelvaViaRenewalItemBinding;
import app.binding.CompanyNewsCompanyNewsItemBinding;
import app.binding.CompanyNewsListStatefulBaseBinding;
import app.binding.CompanyNewsListStatefulBinding;
import app.binding.CompanyNewsPagingListFragmentBinding;
import app.binding.CompanyNewsPersonnelChangeItemBinding;
import app.binding.CompanyOpportunityFragmentBinding;
import app.binding.CompanyOpportunityItemBinding;
import app.binding.CompanyShareBottomSheetBinding;
import app.binding.UserRankBinding;
import app.binding.FinanceAndPerformanceEmptyBaseBinding;
import app.binding.FinanceAndPerformanceEmptyBinding;
import app.binding.FinanceAndPerformanceFooterSecuritiesReportBinding;
import app.binding.FinanceAndPerformanceInfoChildAssetItemBinding;
import app.binding.FinanceAndPerformanceInfoChildDividerBinding;
import app.binding.FinanceAndPerformanceInfoChildItemBinding;
import app.binding.FinanceAndPerformanceInfoParentSectionItemBinding;
import app.binding.FinanceInfoAnalysisReportFragmentBinding;
import app.binding.FinanceInfoFragmentBinding;
import app.binding.LatestCompanyContactItemBinding;
import app.binding.LatestCompanyContactSectionBinding;
import app.binding.LatestCompanyContactSectionLoadedBaseBinding;
import app.binding.LatestCompanyContactSectionLoadedBinding;
import app.binding.LatestCompanyContactSectionLoadingBinding;
import app.binding.LatestCompanyNewsSectionBinding;
import app.binding.LatestCompanyNewsSectionLoadedBaseBinding;
import app.binding.LatestCompanyNewsSectionLoadedBinding;
import app.binding.LatestCompanyNewsSectionLoadingBinding;
import app.binding.NewsColleagueUpdatesBinding;
import app.binding.OpportunityItemBinding;
import app.binding.PersonnelChangeItemBinding;
import app.binding.TabsBinding;
import app.finance.AnalysisReportBinding;
import app.header.CompanyDetailHeaderBinding;
import app.message.TitledMessageBinding;
import app.news.CompanyNewsHeaderBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;
import com.welrerio.feature.telvavia.common.BizCardsCountTextView;
import com.welrerio.view.util.CompanyLogoImageView;
import com.welrerio.viewcomponent.messageview.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of this module to their generated binding classes. Four tables must stay in
 * step when a layout is added or removed: the LAYOUT_ constants, INTERNAL_LAYOUT_ID_LOOKUP, the
 * switch in the single-root getDataBinder and TagLayoutLookup. All 43 layouts appear in each of them.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key. 0 therefore
   * means "not a layout of this module", and the two getDataBinder methods return null for it. These numbers are
   * local to this class and are never resource ids.
   */
  private static final int LAYOUT_COMPANYDETAILACTIVITYCOMPANYDETAIL = 1;

  private static final int LAYOUT_COMPANYDETAILACTIVITYCOMPANYFAMILIARUSERS = 2;

  private static final int LAYOUT_COMPANYDETAILACTIVITYCOMPANYINFORMATION = 3;

  private static final int LAYOUT_COMPANYDETAILACTIVITYCOMPANYLATESTNEWSLIST = 4;

  private static final int LAYOUT_COMPANYDETAILCOMPANYFOLLOWCOACHMARK = 5;

  private static final int LAYOUT_COMPANYDETAILCOMPANYLATESTINTERNALNEWSLISTFRAGMENT = 6;

  private static final int LAYOUT_COMPANYDETAILCOMPANYLATESTNEWSCOMPANYNEWSPAGINGLISTFRAGMENT = 7;

  private static final int LAYOUT_COMPANYDETAILCOMPANYLATESTPERSONNELNEWSLISTFRAGMENT = 8;

  private static final int LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEEMPTY = 9;

  private static final int LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEFOOTERSECURITIESREPORT = 10;

  /**
   * Local number 11 is the only one that both getDataBinder methods handle, so it is the only
   * layout that can arrive either as a single root view or as an array of roots.
   */
  private static final int LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEINFOCHILDDIVIDER = 11;

  private static final int LAYOUT_COMPANYDETAILFRAGMENTCOMPANYDETAILBIZCARDLIST = 12;

  private static final int LAYOUT_COMPANYDETAILFRAGMENTCOMPANYOPPORTUNITY = 13;

  private static final int LAYOUT_COMPANYDETAILFRAGMENTCOMPANYSHAREBOTTOMSHEET = 14;

  private static final int LAYOUT_COMPANYDETAILFRAGMENTFINANCEINFO = 15;

  private static final int LAYOUT_COMPANYDETAILFRAGMENTFINANCEINFOANALYSISREPORT = 16;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYCONTACT = 17;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYFAMILIARUSERSSECTION = 18;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYINFORMATIONSECTION = 19;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYNEWSBIZCARDRENEWAL = 20;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYNEWSCOLLEAGUEUPDATES = 21;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYNEWSCOMPANYNEWS = 22;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYNEWSPERSONNELCHANGE = 23;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYOPPORTUNITY = 24;

  private static final int LAYOUT_COMPANYDETAILITEMCOMPANYUSER = 25;

  private static final int LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILD = 26;

  private static final int LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDASSET = 27;

  private static final int LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDFISCAL = 28;

  private static final int LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDLINK = 29;

  private static final int LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOPARENTSECTION = 30;

  private static final int LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACT = 31;

  private static final int LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACTSECTION = 32;

  private static final int LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACTSECTIONLOADED = 33;

  private static final int LAYOUT_COMPANYDETAILITEMLATESTCOMPANYNEWSSECTION = 34;

  private static final int LAYOUT_COMPANYDETAILITEMLATESTCOMPANYNEWSSECTIONLOADED = 35;

  private static final int LAYOUT_COMPANYDETAILITEMPERSONNELCHANGE = 36;

  private static final int LAYOUT_COMPANYDETAILVIEWCOMPANYFAMILIARUSERACTIVITYAPIERROR = 37;

  private static final int LAYOUT_COMPANYDETAILVIEWCOMPANYFAMILIARUSERACTIVITYNETWORKERROR = 38;

  private static final int LAYOUT_COMPANYDETAILVIEWCOMPANYFOLLOWBUTTON = 39;

  private static final int LAYOUT_COMPANYDETAILVIEWCOMPANYNEWSLISTSTATEFUL = 40;

  private static final int LAYOUT_COMPANYDETAILVIEWITEMCOMPANYDETAILAPIERROR = 41;

  private static final int LAYOUT_COMPANYDETAILVIEWITEMCOMPANYDETAILNETWORKERROR = 42;

  /**
   * 43, the highest local number, is also the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and of
   * TagLayoutLookup's map. Both collections grow, so a 44th layout would still fit, but it needs
   * its own number here, an entry in each lookup table and a case in the switch.
   */
  private static final int LAYOUT_COMPANYDETAILVIEWOPPORTUNITYITEM = 43;

  /**
   * Keys are R.layout ids and values are the local numbers 1 to 43. SparseIntArray keeps its keys
   * sorted and finds them by binary search, so the order of the put calls below doesn't change any
   * lookup. Putting the same layout id twice would keep only the last value. Any id never put here
   * reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Runs once, when the class is initialised, so the table is full before either getDataBinder
    // method can read it through this static field. Each put pairs a resource id with the constant
    // of the same name above, in local-number order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_activity_company_detail, LAYOUT_COMPANYDETAILACTIVITYCOMPANYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_activity_company_familiar_users, LAYOUT_COMPANYDETAILACTIVITYCOMPANYFAMILIARUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_activity_company_information, LAYOUT_COMPANYDETAILACTIVITYCOMPANYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_activity_company_latest_news_list, LAYOUT_COMPANYDETAILACTIVITYCOMPANYLATESTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_company_follow_coach_mark, LAYOUT_COMPANYDETAILCOMPANYFOLLOWCOACHMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_company_latest_internal_news_list_fragment, LAYOUT_COMPANYDETAILCOMPANYLATESTINTERNALNEWSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_company_latest_news_company_news_paging_list_fragment, LAYOUT_COMPANYDETAILCOMPANYLATESTNEWSCOMPANYNEWSPAGINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_company_latest_personnel_news_list_fragment, LAYOUT_COMPANYDETAILCOMPANYLATESTPERSONNELNEWSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_finance_and_performance_empty, LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_finance_and_performance_footer_securities_report, LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEFOOTERSECURITIESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_finance_and_performance_info_child_divider, LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEINFOCHILDDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_fragment_company_detail_biz_card_list, LAYOUT_COMPANYDETAILFRAGMENTCOMPANYDETAILBIZCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_fragment_company_opportunity, LAYOUT_COMPANYDETAILFRAGMENTCOMPANYOPPORTUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_fragment_company_share_bottom_sheet, LAYOUT_COMPANYDETAILFRAGMENTCOMPANYSHAREBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_fragment_finance_info, LAYOUT_COMPANYDETAILFRAGMENTFINANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_fragment_finance_info_analysis_report, LAYOUT_COMPANYDETAILFRAGMENTFINANCEINFOANALYSISREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_contact, LAYOUT_COMPANYDETAILITEMCOMPANYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_familiar_users_section, LAYOUT_COMPANYDETAILITEMCOMPANYFAMILIARUSERSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_information_section, LAYOUT_COMPANYDETAILITEMCOMPANYINFORMATIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_news_biz_card_renewal, LAYOUT_COMPANYDETAILITEMCOMPANYNEWSBIZCARDRENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_news_colleague_updates, LAYOUT_COMPANYDETAILITEMCOMPANYNEWSCOLLEAGUEUPDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_news_company_news, LAYOUT_COMPANYDETAILITEMCOMPANYNEWSCOMPANYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_news_personnel_change, LAYOUT_COMPANYDETAILITEMCOMPANYNEWSPERSONNELCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_opportunity, LAYOUT_COMPANYDETAILITEMCOMPANYOPPORTUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_company_user, LAYOUT_COMPANYDETAILITEMCOMPANYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_finance_and_performance_info_child, LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_finance_and_performance_info_child_asset, LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_finance_and_performance_info_child_fiscal, LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDFISCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_finance_and_performance_info_child_link, LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_finance_and_performance_info_parent_section, LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOPARENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_latest_company_contact, LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_latest_company_contact_section, LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_latest_company_contact_section_loaded, LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACTSECTIONLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_latest_company_news_section, LAYOUT_COMPANYDETAILITEMLATESTCOMPANYNEWSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_latest_company_news_section_loaded, LAYOUT_COMPANYDETAILITEMLATESTCOMPANYNEWSSECTIONLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_item_personnel_change, LAYOUT_COMPANYDETAILITEMPERSONNELCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_view_company_familiar_user_activity_api_error, LAYOUT_COMPANYDETAILVIEWCOMPANYFAMILIARUSERACTIVITYAPIERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_view_company_familiar_user_activity_network_error, LAYOUT_COMPANYDETAILVIEWCOMPANYFAMILIARUSERACTIVITYNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_view_company_follow_button, LAYOUT_COMPANYDETAILVIEWCOMPANYFOLLOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_view_company_news_list_stateful, LAYOUT_COMPANYDETAILVIEWCOMPANYNEWSLISTSTATEFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_view_item_company_detail_api_error, LAYOUT_COMPANYDETAILVIEWITEMCOMPANYDETAILAPIERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_view_item_company_detail_network_error, LAYOUT_COMPANYDETAILVIEWITEMCOMPANYDETAILNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_detail_view_opportunity_item, LAYOUT_COMPANYDETAILVIEWOPPORTUNITYITEM);
  }

  /**
   * Returns a new list on each call, with one mapper per dependency module, twelve in all, which
   * matches the list's initial capacity of 12. The databinding library uses this list to place
   * those mappers beside this one, so a layout id that both getDataBinder methods here answer with
   * null can still be resolved by another module's mapper.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(12);
    // The first entry is the databinding library's own base-adapters mapper and the second is
    // Epoxy's databinding mapper. The remaining ten belong to other modules of this program, from
    // telvavia common through textwithtitleitemview.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.company.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.contact.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.message.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.news.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.bizcardimageview.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.textwithtitleitemview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the layout id up first and reads the view second, so for an id not in
   * INTERNAL_LAYOUT_ID_LOOKUP the method returns null without touching the view at all. For a
   * known id it demands a non-null tag on the root. Each case then compares that tag with one
   * exact string, so a root that carries some other tag fails with IllegalArgumentException rather
   * than producing a binding of the wrong class.
   */
  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key. For example, a layout id from a dependency
    // module gives 0, fails the > 0 test and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout id is known to belong here, so views from other
      // modules' layouts are never required to carry a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag can't be matched against its expected string, so it
        // fails here with a RuntimeException before the switch is reached, instead of reaching the
        // case's IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Mapped cases keep one order: check the tag, map views, cast and construct, set the dirty
      // flags, clear tags, link includes, store the binding on the root and call invalidateAll.
      // Cases whose binding class takes only the root pass it to the constructor and return at
      // once, with no further setup in this method.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPANYDETAILACTIVITYCOMPANYDETAIL: {
          // equals is called on the string literal, so a tag that is not a String, or is a String
          // with a different suffix, compares unequal and falls through to the throw below the if.
          if ("layout/company_detail_activity_company_detail_0".equals(tag)) {
            // The screen (CompanyDetailActivity) binds this layout as CompanyDetailActivityCompanyDetailBinding,
            // which looks its views up by id; the layout has no variables, so no views are mapped here.
            databinding.CompanyDetailActivityCompanyDetailBinding binding =
                new databinding.CompanyDetailActivityCompanyDetailBinding(component, view);
            // This case sets no dirty flags and clears no tags here. It only stores the binding on
            // the root and then invalidates it.
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            // invalidateAll comes after setRootTag, so any rebind it requests runs on a binding
            // that is already stored on its root.
            binding.invalidateAll();
            return binding;
          }
          // The message names the expected layout and the tag actually received. A root tagged for
          // a different layout of this module, for example, ends up here rather than in that other
          // layout's case.
          throw new IllegalArgumentException("The tag for company_detail_activity_company_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILACTIVITYCOMPANYFAMILIARUSERS: {
          // The tag test comes before any view mapping, so a mismatched root is rejected without
          // its children being read.
          if ("layout/company_detail_activity_company_familiar_users_0".equals(tag)) {
            // mapBindings fills an array of 5 slots. Slot 0 is the root ConstraintLayout, slots 1
            // and 2 are the two error includes listed in sIncludes, and slots 3 and 4 are the
            // toolbar and the list found through sViewsWithIds. The count must cover the highest
            // index read below; reading bindings[5] would throw ArrayIndexOutOfBoundsException.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, CompanyFamiliarUsersActivityBinding.sIncludes,
                CompanyFamiliarUsersActivityBinding.sViewsWithIds);
            // Each cast pins the type the layout must have at that slot. If the layout puts
            // another type there, the cast throws ClassCastException here, before the binding
            // exists.
            CompanyFamiliarUserActivityApiErrorBaseBinding apiError =
                (CompanyFamiliarUserActivityApiErrorBaseBinding) bindings[1];
            CompanyFamiliarUserActivityNetworkErrorBaseBinding networkError =
                (CompanyFamiliarUserActivityNetworkErrorBaseBinding) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            Toolbar toolbar = (Toolbar) bindings[3];
            CompanyFamiliarUsersActivityBinding binding = new CompanyFamiliarUsersActivityBinding(component, view,
                apiError, networkError, recyclerView, toolbar);
            // -1L has all 64 bits set, so every flag in the dirty mask counts as changed until the
            // bindings are first executed.
            binding.mDirtyFlags = -1L;
            // The include fields are read back from the binding and checked for null. A null
            // include is skipped instead of raising NullPointerException, and each include that is
            // present has the outer binding written to its k field.
            androidx.databinding.ViewDataBinding apiErrorView = binding.apiErrorView;
            if (apiErrorView != null) {
              apiErrorView.k = binding;
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The root's plain tag was cleared just above. It held the layout string that has
            // already been matched, so nothing below reads it again.
            androidx.databinding.ViewDataBinding networkErrorView = binding.networkErrorView;
            if (networkErrorView != null) {
              networkErrorView.k = binding;
            }
            // setRootTag follows all view and include wiring, and invalidateAll comes last, so the
            // binding is complete before its first rebind is requested.
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            // Returns the fully linked outer binding. Its two error includes now refer back to it
            // through k, wherever they were non-null.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_activity_company_familiar_users is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILACTIVITYCOMPANYINFORMATION: {
          if ("layout/company_detail_activity_company_information_0".equals(tag)) {
            // No view lookup is done here. The root view goes straight to the constructor. The screen
            // (CompanyInformationActivity) binds this layout as CompanyInformationActivityBinding.
            return new app.binding.CompanyInformationActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_activity_company_information is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILACTIVITYCOMPANYLATESTNEWSLIST: {
          if ("layout/company_detail_activity_company_latest_news_list_0".equals(tag)) {
            // No includes here, so sIncludes is passed as null. The 4 slots hold the root
            // LinearLayout at 0, the toolbar at 1, the tabs at 2 and the pager at 3. This latest
            // news list layout is bound as TabsBinding.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, TabsBinding.sViewsWithIds);
            TabLayout tabs = (TabLayout) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            ViewPager pager = (ViewPager) bindings[3];
            // Arguments go tabs, toolbar, pager, which is slot order 2, 1, 3. If the constructor's
            // parameter order changes, this call must change with it.
            TabsBinding binding = new TabsBinding(component, view, tabs, toolbar, pager);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_activity_company_latest_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILCOMPANYFOLLOWCOACHMARK: {
          if ("layout/company_detail_company_follow_coach_mark_0".equals(tag)) {
            // Three slots: the root ConstraintLayout at 0 and two child views at 1 and 2. The
            // TextView at slot 2 is handed to the constructor.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, CompanyFollowCoachMarkBinding.sViewsWithIds);
            View view1 = (View) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            CompanyFollowCoachMarkBinding binding = new CompanyFollowCoachMarkBinding(component, view, textView2);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_company_follow_coach_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILCOMPANYLATESTINTERNALNEWSLISTFRAGMENT: {
          if ("layout/company_detail_company_latest_internal_news_list_fragment_0".equals(tag)) {
            // Three slots: the root FrameLayout at 0, the EpoxyRecyclerView at 1 and the included
            // stateful news list at 2. The view table is null because slots come only from the
            // include list and the tagged views.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3,
                CompanyLatestInternalNewsListFragmentBinding.sIncludes, null);
            // The paging list and personnel list cases below repeat this three-slot shape exactly,
            // each with its own binding class.
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[1];
            CompanyNewsListStatefulBaseBinding newsList = (CompanyNewsListStatefulBaseBinding) bindings[2];
            CompanyLatestInternalNewsListFragmentBinding binding =
                new CompanyLatestInternalNewsListFragmentBinding(component, view, recyclerView, newsList);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            // The list is cleared through the binding's field rather than the local, which reaches
            // the view the constructor stored.
            binding.recyclerView.setTag(null);
            // The included stateful news list gets this outer binding in k, guarded against a null
            // include like the error includes above.
            androidx.databinding.ViewDataBinding newsListStateful = binding.newsListStateful;
            if (newsListStateful != null) {
              newsListStateful.k = binding;
            }
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_company_latest_internal_news_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILCOMPANYLATESTNEWSCOMPANYNEWSPAGINGLISTFRAGMENT: {
          if ("layout/company_detail_company_latest_news_company_news_paging_list_fragment_0".equals(tag)) {
            // Same slots as the internal news list case: FrameLayout root at 0, EpoxyRecyclerView
            // at 1 and the stateful news list include at 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, CompanyNewsPagingListFragmentBinding.sIncludes, null);
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[1];
            CompanyNewsListStatefulBaseBinding newsList = (CompanyNewsListStatefulBaseBinding) bindings[2];
            CompanyNewsPagingListFragmentBinding binding =
                new CompanyNewsPagingListFragmentBinding(component, view, recyclerView, newsList);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.recyclerView.setTag(null);
            androidx.databinding.ViewDataBinding newsListStateful = binding.newsListStateful;
            if (newsListStateful != null) {
              newsListStateful.k = binding;
            }
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_company_latest_news_company_news_paging_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILCOMPANYLATESTPERSONNELNEWSLISTFRAGMENT: {
          if ("layout/company_detail_company_latest_personnel_news_list_fragment_0".equals(tag)) {
            // Third case with the same three-slot shape. Only the binding class,
            // CompanyLatestPersonnelNewsListFragmentBinding, and the expected tag differ.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3,
                CompanyLatestPersonnelNewsListFragmentBinding.sIncludes, null);
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[1];
            CompanyNewsListStatefulBaseBinding newsList = (CompanyNewsListStatefulBaseBinding) bindings[2];
            CompanyLatestPersonnelNewsListFragmentBinding binding =
                new CompanyLatestPersonnelNewsListFragmentBinding(component, view, recyclerView, newsList);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            binding.recyclerView.setTag(null);
            androidx.databinding.ViewDataBinding newsListStateful = binding.newsListStateful;
            if (newsListStateful != null) {
              newsListStateful.k = binding;
            }
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_company_latest_personnel_news_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEEMPTY: {
          if ("layout/company_detail_finance_and_performance_empty_0".equals(tag)) {
            // Three slots: the root ConstraintLayout at 0, a TextView at 1 and an ImageView at 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, FinanceAndPerformanceEmptyBinding.sViewsWithIds);
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            // The TextView from slot 1 is the one view argument this constructor takes.
            FinanceAndPerformanceEmptyBinding binding = new FinanceAndPerformanceEmptyBinding(component, view, textView1);
            binding.mDirtyFlags = -1L;
            // The binding's emptyText view has its tag cleared first, then the root's, before the
            // binding is stored on the root.
            binding.emptyText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_finance_and_performance_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEFOOTERSECURITIESREPORT: {
          if ("layout/company_detail_finance_and_performance_footer_securities_report_0".equals(tag)) {
            // Four slots, with the root ConstraintLayout at 0 cast and passed to the constructor
            // as rootLayout, next to the TextViews from slots 1 and 3.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null,
                FinanceAndPerformanceFooterSecuritiesReportBinding.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            // This constructor takes the root view first and the component last, the reverse of
            // most cases here, so the argument order must follow its declaration.
            FinanceAndPerformanceFooterSecuritiesReportBinding binding =
                new FinanceAndPerformanceFooterSecuritiesReportBinding(view, textView1, textView3, rootLayout, component);
            binding.mDirtyFlags = -1L;
            // The binding's container view has its plain tag cleared here. The root's plain tag is
            // not cleared in this case.
            binding.container.setTag(null);
            // Stores the binding under the keyed tag R.id.dataBinding directly instead of through
            // setRootTag. View keeps keyed tags apart from the plain tag, so clearing a plain tag
            // never removes this entry.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_finance_and_performance_footer_securities_report is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEINFOCHILDDIVIDER: {
          if ("layout/company_detail_finance_and_performance_info_child_divider_0".equals(tag)) {
            // The single root is wrapped in a one-element array. The same constructor then serves
            // this path and the multi-root path in the multi-root getDataBinder.
            return new FinanceAndPerformanceInfoChildDividerBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for company_detail_finance_and_performance_info_child_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILFRAGMENTCOMPANYDETAILBIZCARDLIST: {
          if ("layout/company_detail_fragment_company_detail_biz_card_list_0".equals(tag)) {
            // The biz card list layout is bound as CompanyDetailGaldaRiaFragmentBinding. It
            // receives only the root, and this method does no mapping, flag setting or
            // invalidateAll for it.
            return new CompanyDetailGaldaRiaFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_fragment_company_detail_biz_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILFRAGMENTCOMPANYOPPORTUNITY: {
          if ("layout/company_detail_fragment_company_opportunity_0".equals(tag)) {
            // Six slots and both lookup tables null: the root ConstraintLayout at 0, the list at
            // 1, the progress bar at 2 and MessageViews at 3, 4 and 5.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, null);
            MessageView messageView5 = (MessageView) bindings[5];
            MessageView messageView3 = (MessageView) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[2];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[1];
            MessageView messageView4 = (MessageView) bindings[4];
            // The constructor receives the slots in the order 5, 3, 2, 1, 4. Which of them ends up
            // in firstMessageView, secondMessageView and thirdMessageView is decided by the
            // constructor's parameter order, not by slot numbers.
            CompanyOpportunityFragmentBinding binding = new CompanyOpportunityFragmentBinding(component, view,
                messageView5, messageView3, progressBar, recyclerView, messageView4);
            binding.mDirtyFlags = -1L;
            // All six mapped views, the root included, have their plain tags set to null in this
            // block before the binding is stored on the root.
            binding.firstMessageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.secondMessageView.setTag(null);
            binding.progressBar.setTag(null);
            binding.recyclerView.setTag(null);
            binding.thirdMessageView.setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_fragment_company_opportunity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILFRAGMENTCOMPANYSHAREBOTTOMSHEET: {
          if ("layout/company_detail_fragment_company_share_bottom_sheet_0".equals(tag)) {
            // Five slots: the root at 0, a plain View at 2 and TextViews at 1, 3 and 4. The
            // TextViews from slots 3 and 4 go to the constructor.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, CompanyShareBottomSheetBinding.sViewsWithIds);
            View view2 = (View) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            CompanyShareBottomSheetBinding binding =
                new CompanyShareBottomSheetBinding(component, view, textView3, textView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_fragment_company_share_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILFRAGMENTFINANCEINFO: {
          if ("layout/company_detail_fragment_finance_info_0".equals(tag)) {
            // Three slots with includes: the root FrameLayout at 0, the EpoxyRecyclerView at 1 and
            // the included empty state at 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, FinanceInfoFragmentBinding.sIncludes, null);
            // The include slot is cast to FinanceAndPerformanceEmptyBaseBinding, so the object
            // there must be of that type for the cast to succeed.
            FinanceAndPerformanceEmptyBaseBinding empty = (FinanceAndPerformanceEmptyBaseBinding) bindings[2];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[1];
            FinanceInfoFragmentBinding binding = new FinanceInfoFragmentBinding(component, view, empty, recyclerView);
            binding.mDirtyFlags = -1L;
            // The empty-state include is linked to this binding through k before the list's and
            // root's tags are cleared. A null include is skipped.
            androidx.databinding.ViewDataBinding emptyView = binding.emptyView;
            if (emptyView != null) {
              emptyView.k = binding;
            }
            binding.recyclerView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_fragment_finance_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILFRAGMENTFINANCEINFOANALYSISREPORT: {
          if ("layout/company_detail_fragment_finance_info_analysis_report_0".equals(tag)) {
            // Five slots: the root FrameLayout at 0, the scroll view at 1, two includes at 2 and 3
            // (the report and the empty state) and the progress bar at 4. Both tables are passed
            // because this layout has includes and views with ids.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, FinanceInfoAnalysisReportFragmentBinding.sIncludes,
                FinanceInfoAnalysisReportFragmentBinding.sViewsWithIds);
            NestedScrollView scrollView = (NestedScrollView) bindings[1];
            AnalysisReportBinding report = (AnalysisReportBinding) bindings[2];
            FinanceAndPerformanceEmptyBaseBinding empty = (FinanceAndPerformanceEmptyBaseBinding) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[4];
            FinanceInfoAnalysisReportFragmentBinding binding = new FinanceInfoAnalysisReportFragmentBinding(component,
                view, scrollView, report, empty, progressBar);
            binding.mDirtyFlags = -1L;
            binding.scrollView.setTag(null);
            // The report and empty-state includes each get the outer binding in k under their own
            // null guard, so one null include doesn't stop the other from being linked.
            androidx.databinding.ViewDataBinding reportView = binding.reportView;
            if (reportView != null) {
              reportView.k = binding;
            }
            androidx.databinding.ViewDataBinding emptyView = binding.emptyView;
            if (emptyView != null) {
              emptyView.k = binding;
            }
            ((FrameLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_fragment_finance_info_analysis_report is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYCONTACT: {
          if ("layout/company_detail_item_company_contact_0".equals(tag)) {
            // Fifteen slots, 0 to 14: the CardView root at 0 and fourteen child views at 1 to 14,
            // a mix of TextViews, ImageViews, ConstraintLayouts and a Space.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 15, null, CompanyContactItemBinding.sViewsWithIds);
            TextView textView4 = (TextView) bindings[4];
            ImageView imageView6 = (ImageView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView3 = (TextView) bindings[3];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView5 = (ImageView) bindings[5];
            ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
            TextView textView10 = (TextView) bindings[10];
            ImageView imageView9 = (ImageView) bindings[9];
            ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
            TextView textView14 = (TextView) bindings[14];
            ImageView imageView13 = (ImageView) bindings[13];
            Space space11 = (Space) bindings[11];
            // The constructor's parameter order, not the slot numbers, decides which field gets
            // which view. For example, slot 4 is its first view argument and slot 11, the Space,
            // is its last.
            CompanyContactItemBinding binding = new CompanyContactItemBinding(component, view, textView4, imageView6,
                textView7, textView3, imageView1, textView2, imageView5, constraintLayout8, textView10,
                constraintLayout12, textView14, space11);
            binding.mDirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYFAMILIARUSERSSECTION: {
          if ("layout/company_detail_item_company_familiar_users_section_0".equals(tag)) {
            // Six slots: the root LinearLayout at 0, the loading view at 1, the network error
            // include at 2, the API error include at 3, a LinearLayout at 4 and the RecyclerView
            // at 5.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, CompanyFamiliarUsersSectionItemBinding.sIncludes,
                CompanyFamiliarUsersSectionItemBinding.sViewsWithIds);
            CompanyDetailApiErrorItemBaseBinding apiError = (CompanyDetailApiErrorItemBaseBinding) bindings[3];
            LinearLayout linearLayout4 = (LinearLayout) bindings[4];
            // Slot 1 holds a plain view rather than an include binding, so its binding is built
            // here by hand, and only when the slot is non-null. A null slot leaves usersLoading
            // null for the constructor.
            Object usersLoadingRoot = bindings[1];
            CompanyFamiliarUsersSectionLoadingBinding usersLoading = null;
            if (usersLoadingRoot != null) {
              View usersLoadingView = (View) usersLoadingRoot;
              // Here the cast to ShimmerFrameLayout comes before the id checks, while the other
              // loading cases cast after them. A root of the wrong type therefore fails with
              // ClassCastException before any missing id is reported.
              ShimmerFrameLayout usersLoadingLayout = (ShimmerFrameLayout) usersLoadingView;
              // 21 ids must be present: the title placeholder plus five placeholders each for
              // department, exchange date, icon and name.
              int[] requiredIds = {R.id.titleLoading,
                  R.id.userDepartment1Loading, R.id.userDepartment2Loading, R.id.userDepartment3Loading,
                  R.id.userDepartment4Loading, R.id.userDepartment5Loading,
                  R.id.userExchangeDate1Loading, R.id.userExchangeDate2Loading, R.id.userExchangeDate3Loading,
                  R.id.userExchangeDate4Loading, R.id.userExchangeDate5Loading,
                  R.id.userIcon1Loading, R.id.userIcon2Loading, R.id.userIcon3Loading,
                  R.id.userIcon4Loading, R.id.userIcon5Loading,
                  R.id.userName1Loading, R.id.userName2Loading, R.id.userName3Loading,
                  R.id.userName4Loading, R.id.userName5Loading};
              // findChildViewById searches below the given view. The first id it can't find stops
              // the loop with a NullPointerException whose message ends in that id's full resource
              // name from getResourceName.
              for (int requiredId : requiredIds) {
                if (androidx.viewbinding.ViewBindings.findChildViewById(usersLoadingView, requiredId) == null) {
                  throw new NullPointerException("Missing required view with ID: "
                      .concat(usersLoadingView.getResources().getResourceName(requiredId)));
                }
              }
              // The id checks run first, so this loading binding is built only over a root that
              // has every listed child.
              usersLoading = new CompanyFamiliarUsersSectionLoadingBinding(usersLoadingLayout);
            }
            CompanyDetailNetworkErrorItemBaseBinding networkError =
                (CompanyDetailNetworkErrorItemBaseBinding) bindings[2];
            RecyclerView recyclerView = (RecyclerView) bindings[5];
            // The hand-built loading binding sits among the include bindings and views in the
            // constructor's argument list, after the LinearLayout from slot 4.
            CompanyFamiliarUsersSectionItemBinding binding = new CompanyFamiliarUsersSectionItemBinding(component,
                view, apiError, linearLayout4, usersLoading, networkError, recyclerView);
            // Only the two error includes are linked through k below. The loading binding was
            // built directly, and the id loop above is the only setup it gets in this method.
            binding.mDirtyFlags = -1L;
            androidx.databinding.ViewDataBinding apiErrorView = binding.apiErrorView;
            if (apiErrorView != null) {
              apiErrorView.k = binding;
            }
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBinding networkErrorView = binding.networkErrorView;
            if (networkErrorView != null) {
              networkErrorView.k = binding;
            }
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_familiar_users_section is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYINFORMATIONSECTION: {
          if ("layout/company_detail_item_company_information_section_0".equals(tag)) {
            // Thirteen slots, 0 to 12, with the root LinearLayout at 0 and the loading view at 1.
            // No includes are listed, so sIncludes is passed as null.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 13, null, CompanyInformationSectionItemBinding.sViewsWithIds);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
            // Slot 1 is handled as in the users section: a non-null view gets a hand-built loading
            // binding and a null one leaves informationLoading null.
            Object informationLoadingRoot = bindings[1];
            CompanyInformationSectionLoadingBinding informationLoading = null;
            if (informationLoadingRoot != null) {
              View informationLoadingView = (View) informationLoadingRoot;
              // Six ids: three label and three value placeholders. Unlike the users section, the
              // cast to ShimmerFrameLayout waits until every id has been found.
              int[] requiredIds = {R.id.label1Loading, R.id.label2Loading, R.id.label3Loading,
                  R.id.value1Loading, R.id.value2Loading, R.id.value3Loading};
              for (int requiredId : requiredIds) {
                if (androidx.viewbinding.ViewBindings.findChildViewById(informationLoadingView, requiredId) == null) {
                  throw new NullPointerException("Missing required view with ID: "
                      .concat(informationLoadingView.getResources().getResourceName(requiredId)));
                }
              }
              ShimmerFrameLayout informationLoadingLayout = (ShimmerFrameLayout) informationLoadingView;
              informationLoading = new CompanyInformationSectionLoadingBinding(informationLoadingLayout);
            }
            ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
            ImageView imageView4 = (ImageView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            TextView textView11 = (TextView) bindings[11];
            TextView textView12 = (TextView) bindings[12];
            ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            // Eight values follow component and view: slot 2, the loading binding, then slots 3,
            // 9, 11, 12, 6 and 8, in that order.
            CompanyInformationSectionItemBinding binding = new CompanyInformationSectionItemBinding(component, view,
                constraintLayout2, informationLoading, constraintLayout3, constraintLayout9, textView11, textView12,
                constraintLayout6, textView8);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_information_section is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYNEWSBIZCARDRENEWAL: {
          if ("layout/company_detail_item_company_news_biz_card_renewal_0".equals(tag)) {
            // The biz card renewal layout is bound as CompanyNewsTelvaViaRenewalItemBinding. It
            // receives only the root, like the other news item cases next to it.
            return new CompanyNewsTelvaViaRenewalItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_news_biz_card_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYNEWSCOLLEAGUEUPDATES: {
          if ("layout/company_detail_item_company_news_colleague_updates_0".equals(tag)) {
            return new NewsColleagueUpdatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_news_colleague_updates is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYNEWSCOMPANYNEWS: {
          if ("layout/company_detail_item_company_news_company_news_0".equals(tag)) {
            return new CompanyNewsCompanyNewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_news_company_news is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYNEWSPERSONNELCHANGE: {
          if ("layout/company_detail_item_company_news_personnel_change_0".equals(tag)) {
            return new CompanyNewsPersonnelChangeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_news_personnel_change is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYOPPORTUNITY: {
          if ("layout/company_detail_item_company_opportunity_0".equals(tag)) {
            // Built from its root alone. This item layout and the opportunity item view at local
            // number 43 get different binding classes, and only the latter is mapped in this
            // method.
            return new CompanyOpportunityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_opportunity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMCOMPANYUSER: {
          if ("layout/company_detail_item_company_user_0".equals(tag)) {
            // Twelve slots, 0 to 11, with Guidelines at 8 to 11. The view table here is
            // UserRankBinding.idToViewIndex rather than a field named sViewsWithIds; it fills the
            // same last mapBindings argument.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 12, null, UserRankBinding.idToViewIndex);
            BizCardsCountTextView bizCardsCount = (BizCardsCountTextView) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            View view7 = (View) bindings[7];
            TextView textView6 = (TextView) bindings[6];
            Guideline guideline11 = (Guideline) bindings[11];
            Guideline guideline9 = (Guideline) bindings[9];
            Guideline guideline8 = (Guideline) bindings[8];
            Guideline guideline10 = (Guideline) bindings[10];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView1 = (TextView) bindings[1];
            // The company user layout is bound as UserRankBinding. Seven views follow component
            // and view, starting with the BizCardsCountTextView from slot 5.
            UserRankBinding binding = new UserRankBinding(component, view, bizCardsCount, textView4,
                view7, textView6, imageView2, textView3, textView1);
            // This binding's flag field is named dirtyFlags, not mDirtyFlags as in the other
            // cases. The value -1L is the same.
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_item_company_user is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILD: {
          if ("layout/company_detail_item_finance_and_performance_info_child_0".equals(tag)) {
            return new FinanceAndPerformanceInfoChildItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_finance_and_performance_info_child is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDASSET: {
          if ("layout/company_detail_item_finance_and_performance_info_child_asset_0".equals(tag)) {
            return new FinanceAndPerformanceInfoChildAssetItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_finance_and_performance_info_child_asset is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDFISCAL: {
          if ("layout/company_detail_item_finance_and_performance_info_child_fiscal_0".equals(tag)) {
            // The fiscal child layout is bound as CompanyFinanceChildBinding and, in the next
            // case, the link child layout as CompanyFinanceDetailBinding. Class names don't follow
            // layout names here, so the tag string is the key to search by.
            return new CompanyFinanceChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_finance_and_performance_info_child_fiscal is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOCHILDLINK: {
          if ("layout/company_detail_item_finance_and_performance_info_child_link_0".equals(tag)) {
            return new CompanyFinanceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_finance_and_performance_info_child_link is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMFINANCEANDPERFORMANCEINFOPARENTSECTION: {
          if ("layout/company_detail_item_finance_and_performance_info_parent_section_0".equals(tag)) {
            return new FinanceAndPerformanceInfoParentSectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_finance_and_performance_info_parent_section is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACT: {
          if ("layout/company_detail_item_latest_company_contact_0".equals(tag)) {
            // Nineteen slots, 0 to 18. The root ConstraintLayout at 0 is cast and passed to the
            // constructor as rootLayout.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 19, null, LatestCompanyContactItemBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView textView3 = (TextView) bindings[3];
            TextView textView9 = (TextView) bindings[9];
            ImageView imageView6 = (ImageView) bindings[6];
            ConstraintLayout constraintLayout11 = (ConstraintLayout) bindings[11];
            TextView textView13 = (TextView) bindings[13];
            ImageView imageView12 = (ImageView) bindings[12];
            TextView textView10 = (TextView) bindings[10];
            ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
            TextView textView17 = (TextView) bindings[17];
            ImageView imageView16 = (ImageView) bindings[16];
            Space space14 = (Space) bindings[14];
            Space space18 = (Space) bindings[18];
            Space space4 = (Space) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            TextView textView2 = (TextView) bindings[2];
            ImageView imageView1 = (ImageView) bindings[1];
            ImageView imageView7 = (ImageView) bindings[7];
            TextView textView8 = (TextView) bindings[8];
            // Sixteen views follow component and view, from rootLayout to the TextView of slot 8.
            // Three Spaces, from slots 14, 18 and 4, are cast, and those from 14 and 18 are
            // passed.
            LatestCompanyContactItemBinding binding = new LatestCompanyContactItemBinding(component, view, rootLayout,
                textView3, textView9, imageView6, constraintLayout11, textView13, textView10, constraintLayout15,
                textView17, space14, space18, textView5, textView2, imageView1, imageView7, textView8);
            binding.mDirtyFlags = -1L;
            // The container's plain tag is cleared; as in the footer case, the binding is then
            // stored under the keyed tag instead of through setRootTag.
            binding.container.setTag(null);
            // Stores the binding under R.id.dataBinding directly. The plain tag cleared above
            // doesn't affect this keyed entry.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_item_latest_company_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACTSECTION: {
          if ("layout/company_detail_item_latest_company_contact_section_0".equals(tag)) {
            // Five slots: the root LinearLayout at 0, the loading view at 1, the loaded include at
            // 2, the network error include at 3 and the API error include at 4.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, LatestCompanyContactSectionBinding.sIncludes,
                LatestCompanyContactSectionBinding.sViewsWithIds);
            CompanyDetailApiErrorItemBaseBinding apiError = (CompanyDetailApiErrorItemBaseBinding) bindings[4];
            // A null slot 1 leaves contactLoading null. A non-null one must pass the id check
            // before its binding is built.
            Object contactLoadingRoot = bindings[1];
            LatestCompanyContactSectionLoadingBinding contactLoading = null;
            if (contactLoadingRoot != null) {
              View contactLoadingView = (View) contactLoadingRoot;
              // Two ids, content and titleLoading, must exist under the loading root. The news
              // section case below checks the same pair.
              int[] requiredIds = {R.id.content, R.id.titleLoading};
              for (int requiredId : requiredIds) {
                if (androidx.viewbinding.ViewBindings.findChildViewById(contactLoadingView, requiredId) == null) {
                  throw new NullPointerException("Missing required view with ID: "
                      .concat(contactLoadingView.getResources().getResourceName(requiredId)));
                }
              }
              ShimmerFrameLayout contactLoadingLayout = (ShimmerFrameLayout) contactLoadingView;
              contactLoading = new LatestCompanyContactSectionLoadingBinding(contactLoadingLayout);
            }
            // The loaded section arrives as an include binding from mapBindings, while the loading
            // binding was built above from a plain view.
            LatestCompanyContactSectionLoadedBaseBinding loaded = (LatestCompanyContactSectionLoadedBaseBinding) bindings[2];
            CompanyDetailNetworkErrorItemBaseBinding networkError =
                (CompanyDetailNetworkErrorItemBaseBinding) bindings[3];
            LatestCompanyContactSectionBinding binding = new LatestCompanyContactSectionBinding(component, view,
                apiError, contactLoading, loaded, networkError);
            binding.mDirtyFlags = -1L;
            // Three includes are linked here, API error, loaded and network error, each under its
            // own null guard.
            androidx.databinding.ViewDataBinding apiErrorView = binding.apiErrorView;
            if (apiErrorView != null) {
              apiErrorView.k = binding;
            }
            androidx.databinding.ViewDataBinding loadedView = binding.loadedView;
            if (loadedView != null) {
              loadedView.k = binding;
            }
            ((LinearLayout) bindings[0]).setTag(null);
            // The network error include is linked after the root's tag is cleared. Its order among
            // the links doesn't matter, since each only writes k.
            androidx.databinding.ViewDataBinding networkErrorView = binding.networkErrorView;
            if (networkErrorView != null) {
              networkErrorView.k = binding;
            }
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_item_latest_company_contact_section is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMLATESTCOMPANYCONTACTSECTIONLOADED: {
          if ("layout/company_detail_item_latest_company_contact_section_loaded_0".equals(tag)) {
            // Five slots: the root at 0, a RecyclerView at slot 2 and TextViews at 1, 3 and 4.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null,
                LatestCompanyContactSectionLoadedBinding.sViewsWithIds);
            TextView textView4 = (TextView) bindings[4];
            TextView textView1 = (TextView) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            // The constructor takes slots 4, 3 and 2, in that order.
            LatestCompanyContactSectionLoadedBinding binding =
                new LatestCompanyContactSectionLoadedBinding(component, view, textView4, textView3, recyclerView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_item_latest_company_contact_section_loaded is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMLATESTCOMPANYNEWSSECTION: {
          if ("layout/company_detail_item_latest_company_news_section_0".equals(tag)) {
            // Same five-slot shape as the contact section: the root at 0, loading at 1, loaded at
            // 2, network error at 3 and API error at 4.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, LatestCompanyNewsSectionBinding.sIncludes,
                LatestCompanyNewsSectionBinding.sViewsWithIds);
            CompanyDetailApiErrorItemBaseBinding apiError = (CompanyDetailApiErrorItemBaseBinding) bindings[4];
            // Slot 1 is handled as in the contact section: the two ids are checked, then it is
            // cast to ShimmerFrameLayout, and only then is the loading binding built.
            Object newsLoadingRoot = bindings[1];
            LatestCompanyNewsSectionLoadingBinding newsLoading = null;
            if (newsLoadingRoot != null) {
              View newsLoadingView = (View) newsLoadingRoot;
              int[] requiredIds = {R.id.content, R.id.titleLoading};
              for (int requiredId : requiredIds) {
                if (androidx.viewbinding.ViewBindings.findChildViewById(newsLoadingView, requiredId) == null) {
                  throw new NullPointerException("Missing required view with ID: "
                      .concat(newsLoadingView.getResources().getResourceName(requiredId)));
                }
              }
              ShimmerFrameLayout newsLoadingLayout = (ShimmerFrameLayout) newsLoadingView;
              newsLoading = new LatestCompanyNewsSectionLoadingBinding(newsLoadingLayout);
            }
            LatestCompanyNewsSectionLoadedBaseBinding loaded = (LatestCompanyNewsSectionLoadedBaseBinding) bindings[2];
            CompanyDetailNetworkErrorItemBaseBinding networkError =
                (CompanyDetailNetworkErrorItemBaseBinding) bindings[3];
            // Same argument order as the contact section: API error, loading, loaded, network
            // error.
            LatestCompanyNewsSectionBinding binding = new LatestCompanyNewsSectionBinding(component, view, apiError,
                newsLoading, loaded, networkError);
            binding.mDirtyFlags = -1L;
            androidx.databinding.ViewDataBinding apiErrorView = binding.apiErrorView;
            if (apiErrorView != null) {
              apiErrorView.k = binding;
            }
            androidx.databinding.ViewDataBinding loadedView = binding.loadedView;
            if (loadedView != null) {
              loadedView.k = binding;
            }
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBinding networkErrorView = binding.networkErrorView;
            if (networkErrorView != null) {
              networkErrorView.k = binding;
            }
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_item_latest_company_news_section is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMLATESTCOMPANYNEWSSECTIONLOADED: {
          if ("layout/company_detail_item_latest_company_news_section_loaded_0".equals(tag)) {
            // The loaded news section takes only its root, unlike the loaded contact section
            // above, which maps five slots here.
            return new LatestCompanyNewsSectionLoadedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_latest_company_news_section_loaded is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILITEMPERSONNELCHANGE: {
          if ("layout/company_detail_item_personnel_change_0".equals(tag)) {
            return new PersonnelChangeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_item_personnel_change is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILVIEWCOMPANYFAMILIARUSERACTIVITYAPIERROR: {
          if ("layout/company_detail_view_company_familiar_user_activity_api_error_0".equals(tag)) {
            // Two slots: the root ConstraintLayout at 0, which the constructor receives as
            // rootLayout, and a TextView at 1.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                CompanyFamiliarUserActivityApiErrorBinding.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView textView1 = (TextView) bindings[1];
            CompanyFamiliarUserActivityApiErrorBinding binding =
                new CompanyFamiliarUserActivityApiErrorBinding(component, view, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            // Like the footer and latest contact cases, this stores the binding with
            // view.setTag(R.id.dataBinding, ...) in place of setRootTag.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_view_company_familiar_user_activity_api_error is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILVIEWCOMPANYFAMILIARUSERACTIVITYNETWORKERROR: {
          if ("layout/company_detail_view_company_familiar_user_activity_network_error_0".equals(tag)) {
            // Five slots: the root at 0, an ImageView at 1, TextViews at 2 and 3 and the
            // AppCompatButton at 4.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null,
                CompanyFamiliarUserActivityNetworkErrorBinding.sViewsWithIds);
            AppCompatButton button = (AppCompatButton) bindings[4];
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            // The button from slot 4 is the one view argument here. Then the root's plain tag is
            // cleared.
            CompanyFamiliarUserActivityNetworkErrorBinding binding =
                new CompanyFamiliarUserActivityNetworkErrorBinding(component, view, button);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_view_company_familiar_user_activity_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILVIEWCOMPANYFOLLOWBUTTON: {
          if ("layout/company_detail_view_company_follow_button_0".equals(tag)) {
            // Three slots: the root LinearLayout at 0, an ImageView at 1 and a TextView at 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, CompanyFollowButtonBinding.sViewsWithIds);
            ImageView imageView1 = (ImageView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            // Like the footer case, this constructor takes the root view first and the component
            // last.
            CompanyFollowButtonBinding binding = new CompanyFollowButtonBinding(view, imageView1, textView2, component);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_view_company_follow_button is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILVIEWCOMPANYNEWSLISTSTATEFUL: {
          if ("layout/company_detail_view_company_news_list_stateful_0".equals(tag)) {
            // Built from its root alone. The three news list fragment cases above hold a
            // CompanyNewsListStatefulBaseBinding in their slot 2.
            return new CompanyNewsListStatefulBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_detail_view_company_news_list_stateful is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILVIEWITEMCOMPANYDETAILAPIERROR: {
          if ("layout/company_detail_view_item_company_detail_api_error_0".equals(tag)) {
            // Four slots: the root at 0, a plain View at 1, an ImageView at 2 and a TextView at 3.
            // The View from slot 1 goes to the constructor.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, CompanyDetailApiErrorItemBinding.sViewsWithIds);
            View view1 = (View) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            CompanyDetailApiErrorItemBinding binding = new CompanyDetailApiErrorItemBinding(component, view, view1);
            binding.mDirtyFlags = -1L;
            // The binding's errorContainer and then the root have their plain tags cleared before
            // the binding is stored on the root.
            binding.errorContainer.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_view_item_company_detail_api_error is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILVIEWITEMCOMPANYDETAILNETWORKERROR: {
          if ("layout/company_detail_view_item_company_detail_network_error_0".equals(tag)) {
            // Six slots: the root at 0, a plain View at 1, an ImageView at 2, TextViews at 3 and 4
            // and the button at 5.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, CompanyDetailNetworkErrorItemBinding.sViewsWithIds);
            AppCompatButton button = (AppCompatButton) bindings[5];
            View view1 = (View) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView4 = (TextView) bindings[4];
            TextView textView3 = (TextView) bindings[3];
            // The constructor takes the button from slot 5 and then the View from slot 1, which
            // the binding exposes as errorContainer below.
            CompanyDetailNetworkErrorItemBinding binding =
                new CompanyDetailNetworkErrorItemBinding(component, view, button, view1);
            binding.mDirtyFlags = -1L;
            binding.errorContainer.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_view_item_company_detail_network_error is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYDETAILVIEWOPPORTUNITYITEM: {
          if ("layout/company_detail_view_opportunity_item_0".equals(tag)) {
            // Four slots: the root at 0 and TextViews at 1 to 3.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, OpportunityItemBinding.sViewsWithIds);
            TextView textView3 = (TextView) bindings[3];
            TextView textView2 = (TextView) bindings[2];
            TextView textView1 = (TextView) bindings[1];
            // The constructor takes slot 2 and then slot 1. The binding's detailText and titleText
            // then have their tags cleared, followed by the root's.
            OpportunityItemBinding binding = new OpportunityItemBinding(component, view, textView2, textView1);
            binding.mDirtyFlags = -1L;
            binding.detailText.setTag(null);
            binding.titleText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            androidx.databinding.ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for company_detail_view_opportunity_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0. Each of the 43 cases above either returns or
    // throws, so a known id never gets here.
    return null;
  }

  /**
   * Handles a layout whose inflation yields several root views. The first root's tag decides, and
   * only local number 11, the finance divider, has a case. Any other layout of this module whose
   * first root has a tag falls out of the switch to null instead of throwing.
   */
  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below can't throw ArrayIndexOutOfBoundsException. A null
    // array still throws NullPointerException at this length read.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-root method. An id from another module gives 0 and returns null
    // without any root's tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. Tags on later roots are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has one case, so each other local number falls through to the null at the end.
      switch(localizedLayoutId) {
        // The same binding class and the same tag as the divider case in the single-root getDataBinder. There the single
        // view is wrapped in an array.
        case  LAYOUT_COMPANYDETAILFINANCEANDPERFORMANCEINFOCHILDDIVIDER: {
          if ("layout/company_detail_finance_and_performance_info_child_divider_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every root, not just the
            // first.
            return new FinanceAndPerformanceInfoChildDividerBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for company_detail_finance_and_performance_info_child_divider is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every localId passed in.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // This module's bindings declare no BR variables of their own.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: it maps a "layout/<name>_0" tag to its R.layout
   * id. Null and unknown tags both give 0. For example,
   * "layout/company_detail_view_opportunity_item_0" gives
   * R.layout.company_detail_view_opportunity_item, while the same name ending in _1 gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never triggers loading of
    // TagLayoutLookup.
    if (tag == null) {
      return 0;
    }
    // The first non-null tag is also the first use of TagLayoutLookup, so the nested class's
    // static block runs at this line.
    Integer tmpVal = TagLayoutLookup.tagToLayoutId.get(tag);
    // The Integer is unboxed only after the null check, so a missing key returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keys are the "layout/<name>_0" tags that getDataBinder compares against. Values are R.layout ids, not
   * the local numbers of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static final class TagLayoutLookup {
    /**
     * Public and static. It is filled once in the static block below, when TagLayoutLookup is
     * first used.
     */
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // An initial capacity of 43 makes HashMap size its table at 64 with a resize threshold of
      // 48, so all 43 entries fit without a resize.
      tagToLayoutId = new HashMap<String, Integer>(43);
      // Each putPairs call carries two layouts, given as layout id and then tag, with
      // tagToLayoutId passed after the first id. The 21 calls cover local numbers 1 to 42 in
      // order.
      LayoutIdMapHelper.putPairs(R.layout.company_detail_activity_company_detail,tagToLayoutId,
          "layout/company_detail_activity_company_detail_0",R.layout.company_detail_activity_company_familiar_users,
          "layout/company_detail_activity_company_familiar_users_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_activity_company_information,tagToLayoutId,
          "layout/company_detail_activity_company_information_0",R.layout.company_detail_activity_company_latest_news_list,
          "layout/company_detail_activity_company_latest_news_list_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_company_follow_coach_mark,tagToLayoutId,
          "layout/company_detail_company_follow_coach_mark_0",R.layout.company_detail_company_latest_internal_news_list_fragment,
          "layout/company_detail_company_latest_internal_news_list_fragment_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_company_latest_news_company_news_paging_list_fragment,tagToLayoutId,
          "layout/company_detail_company_latest_news_company_news_paging_list_fragment_0",R.layout.company_detail_company_latest_personnel_news_list_fragment,
          "layout/company_detail_company_latest_personnel_news_list_fragment_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_finance_and_performance_empty,tagToLayoutId,
          "layout/company_detail_finance_and_performance_empty_0",R.layout.company_detail_finance_and_performance_footer_securities_report,
          "layout/company_detail_finance_and_performance_footer_securities_report_0");
      // This call carries local numbers 11 and 12. Number 11 is the divider layout, the one the
      // multi-root getDataBinder also handles.
      LayoutIdMapHelper.putPairs(R.layout.company_detail_finance_and_performance_info_child_divider,tagToLayoutId,
          "layout/company_detail_finance_and_performance_info_child_divider_0",R.layout.company_detail_fragment_company_detail_biz_card_list,
          "layout/company_detail_fragment_company_detail_biz_card_list_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_fragment_company_opportunity,tagToLayoutId,
          "layout/company_detail_fragment_company_opportunity_0",R.layout.company_detail_fragment_company_share_bottom_sheet,
          "layout/company_detail_fragment_company_share_bottom_sheet_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_fragment_finance_info,tagToLayoutId,
          "layout/company_detail_fragment_finance_info_0",R.layout.company_detail_fragment_finance_info_analysis_report,
          "layout/company_detail_fragment_finance_info_analysis_report_0");
      // The pairs keep the order of the LAYOUT_ constants. This call, for example, carries local
      // numbers 17 and 18, the company contact item and the familiar users section.
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_company_contact,tagToLayoutId,
          "layout/company_detail_item_company_contact_0",R.layout.company_detail_item_company_familiar_users_section,
          "layout/company_detail_item_company_familiar_users_section_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_company_information_section,tagToLayoutId,
          "layout/company_detail_item_company_information_section_0",R.layout.company_detail_item_company_news_biz_card_renewal,
          "layout/company_detail_item_company_news_biz_card_renewal_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_company_news_colleague_updates,tagToLayoutId,
          "layout/company_detail_item_company_news_colleague_updates_0",R.layout.company_detail_item_company_news_company_news,
          "layout/company_detail_item_company_news_company_news_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_company_news_personnel_change,tagToLayoutId,
          "layout/company_detail_item_company_news_personnel_change_0",R.layout.company_detail_item_company_opportunity,
          "layout/company_detail_item_company_opportunity_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_company_user,tagToLayoutId,
          "layout/company_detail_item_company_user_0",R.layout.company_detail_item_finance_and_performance_info_child,
          "layout/company_detail_item_finance_and_performance_info_child_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_finance_and_performance_info_child_asset,tagToLayoutId,
          "layout/company_detail_item_finance_and_performance_info_child_asset_0",R.layout.company_detail_item_finance_and_performance_info_child_fiscal,
          "layout/company_detail_item_finance_and_performance_info_child_fiscal_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_finance_and_performance_info_child_link,tagToLayoutId,
          "layout/company_detail_item_finance_and_performance_info_child_link_0",R.layout.company_detail_item_finance_and_performance_info_parent_section,
          "layout/company_detail_item_finance_and_performance_info_parent_section_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_latest_company_contact,tagToLayoutId,
          "layout/company_detail_item_latest_company_contact_0",R.layout.company_detail_item_latest_company_contact_section,
          "layout/company_detail_item_latest_company_contact_section_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_latest_company_contact_section_loaded,tagToLayoutId,
          "layout/company_detail_item_latest_company_contact_section_loaded_0",R.layout.company_detail_item_latest_company_news_section,
          "layout/company_detail_item_latest_company_news_section_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_item_latest_company_news_section_loaded,tagToLayoutId,
          "layout/company_detail_item_latest_company_news_section_loaded_0",R.layout.company_detail_item_personnel_change,
          "layout/company_detail_item_personnel_change_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_view_company_familiar_user_activity_api_error,tagToLayoutId,
          "layout/company_detail_view_company_familiar_user_activity_api_error_0",R.layout.company_detail_view_company_familiar_user_activity_network_error,
          "layout/company_detail_view_company_familiar_user_activity_network_error_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_view_company_follow_button,tagToLayoutId,
          "layout/company_detail_view_company_follow_button_0",R.layout.company_detail_view_company_news_list_stateful,
          "layout/company_detail_view_company_news_list_stateful_0");
      LayoutIdMapHelper.putPairs(R.layout.company_detail_view_item_company_detail_api_error,tagToLayoutId,
          "layout/company_detail_view_item_company_detail_api_error_0",R.layout.company_detail_view_item_company_detail_network_error,
          "layout/company_detail_view_item_company_detail_network_error_0");
      // The 43rd layout is left without a partner for putPairs, so it goes in with a plain put.
      tagToLayoutId.put("layout/company_detail_view_opportunity_item_0", R.layout.company_detail_view_opportunity_item);
    }
  }
}
