/*
 * Resolves the twenty data-binding layouts of this module to their binding classes. getDataBinder
 * turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP and checks the root
 * view's tag against the one expected variant. It then either maps the view tree into slots and
 * builds a binding over them, or hands the root view straight to a binding constructor.
 * collectDependencies names eight other module mappers to consult for layouts not listed here, and
 * getLayoutId with SolbeRexLayoutTags maps a tag string back to its resource id. Each layout must
 * appear in the lookup, in the switch and in the tag table under matching names.
 */
package com.welrerio.feature.solberex;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import app.binding.company.SearchToolbarBindingImpl;
import app.binding.company.MessageListBindingImpl;
import cardsearch.BizCardSearchResultListAllFragmentBinding;
import cardsearch.BizCardSearchResultListMyDataFragmentBinding;
import cardsearch.BizCardSearchResultListContentBinding;
import cardsearch.FragmentBizCardSearchResultBinding;
import cardsearch.FragmentBizCardSearchScopedTabBinding;
import cardsearch.FragmentRecentlyViewedBinding;
import cardsearch.ItemBizCardSearchMarginBinding;
import app.binding.company.SolbeRexResultItemBinding;
import app.binding.company.SolbeRexResultItemWithLabelBinding;
import app.binding.company.SolbeRexResultExchangeDateBinding;
import cardsearch.ItemBizCardSearchResultPersonInfoBinding;
import app.binding.company.ClickableTextBinding;
import app.binding.company.CompanyLogoBinding;
import app.binding.company.ProfileCardBindingImpl;
import app.binding.company.ItemClickBindingImpl;
import app.binding.company.EmptyStateBindingImpl;
import cardsearch.ItemSubheaderRecentlyViewedBizcardBinding;
import cardsearch.ItemSubheaderRecentlyViewedCompanyBinding;
import cardsearch.ViewBizCardSearchResultListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers run from 1 to 20 with no gaps or repeats. 0 stays free because
   * SparseIntArray.get returns it for any layout id that was never put.
   */
  private static final int LAYOUT_ACTIVITYBIZCARDSEARCH = 1;

  private static final int LAYOUT_ACTIVITYCOMPANYSEARCHRESULT = 2;

  private static final int LAYOUT_BIZCARDSEARCHRESULTLISTALLFRAGMENT = 3;

  private static final int LAYOUT_BIZCARDSEARCHRESULTLISTMYDATAFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTBIZCARDSEARCHRESULT = 5;

  private static final int LAYOUT_FRAGMENTBIZCARDSEARCHSCOPEDTAB = 6;

  private static final int LAYOUT_FRAGMENTRECENTLYVIEWED = 7;

  private static final int LAYOUT_ITEMBIZCARDSEARCHMARGIN = 8;

  private static final int LAYOUT_ITEMBIZCARDSEARCHRESULT = 9;

  private static final int LAYOUT_ITEMBIZCARDSEARCHRESULTOCR = 10;

  private static final int LAYOUT_ITEMBIZCARDSEARCHRESULTOWNERINFO = 11;

  private static final int LAYOUT_ITEMBIZCARDSEARCHRESULTPERSONINFO = 12;

  private static final int LAYOUT_ITEMCOMPANYNAMEWITHLOGO = 13;

  private static final int LAYOUT_ITEMCOMPANYSEARCHRESULTSHOWMORE = 14;

  private static final int LAYOUT_ITEMRECENTLYVIEWEDBIZCARDSIMPLE = 15;

  private static final int LAYOUT_ITEMRECENTLYVIEWEDCOMPANYSIMPLE = 16;

  private static final int LAYOUT_ITEMRECENTLYVIEWEDMARGIN = 17;

  private static final int LAYOUT_ITEMSUBHEADERRECENTLYVIEWEDBIZCARD = 18;

  private static final int LAYOUT_ITEMSUBHEADERRECENTLYVIEWEDCOMPANY = 19;

  /**
   * A new layout gets the next number, 21, and a matching case; reusing a number would send two
   * layouts to the same case.
   */
  private static final int LAYOUT_VIEWBIZCARDSEARCHRESULTLIST = 20;

  /**
   * Capacity 20 matches the twenty put calls that follow. Every layout here also needs a case in
   * the switch and a tag in SolbeRexLayoutTags.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put ties a resource id to its local constant. If the same id were put twice, only the
    // last value would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biz_card_search, LAYOUT_ACTIVITYBIZCARDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_search_result, LAYOUT_ACTIVITYCOMPANYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_card_search_result_list_all_fragment, LAYOUT_BIZCARDSEARCHRESULTLISTALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.biz_card_search_result_list_my_data_fragment, LAYOUT_BIZCARDSEARCHRESULTLISTMYDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_biz_card_search_result, LAYOUT_FRAGMENTBIZCARDSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_biz_card_search_scoped_tab, LAYOUT_FRAGMENTBIZCARDSEARCHSCOPEDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recently_viewed, LAYOUT_FRAGMENTRECENTLYVIEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_biz_card_search_margin, LAYOUT_ITEMBIZCARDSEARCHMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_biz_card_search_result, LAYOUT_ITEMBIZCARDSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_biz_card_search_result_ocr, LAYOUT_ITEMBIZCARDSEARCHRESULTOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_biz_card_search_result_owner_info, LAYOUT_ITEMBIZCARDSEARCHRESULTOWNERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_biz_card_search_result_person_info, LAYOUT_ITEMBIZCARDSEARCHRESULTPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_name_with_logo, LAYOUT_ITEMCOMPANYNAMEWITHLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_search_result_show_more, LAYOUT_ITEMCOMPANYSEARCHRESULTSHOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_viewed_biz_card_simple, LAYOUT_ITEMRECENTLYVIEWEDBIZCARDSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_viewed_company_simple, LAYOUT_ITEMRECENTLYVIEWEDCOMPANYSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_viewed_margin, LAYOUT_ITEMRECENTLYVIEWEDMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subheader_recently_viewed_telvavia, LAYOUT_ITEMSUBHEADERRECENTLYVIEWEDBIZCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subheader_recently_viewed_company, LAYOUT_ITEMSUBHEADERRECENTLYVIEWEDCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_biz_card_search_result_list, LAYOUT_VIEWBIZCARDSEARCHRESULTLIST);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Eight dependency mappers, including the epoxy and messageview modules whose view types,
    // EpoxyRecyclerView and MessageView, appear in these layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.company.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.bizcardimageview.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.fragment_recently_viewed gives 7 and reaches that case; a layout
    // owned by another module gives 0 and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag carries the layout variant string checked in each case, so a root without one
      // cannot be matched to any binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBIZCARDSEARCH: {
          if ("layout/activity_biz_card_search_0".equals(tag)) {
            Object viewsWithIds = SearchToolbarBindingImpl.viewsWithIds;
            // Four slots: 0 is the RelativeLayout root, and 1 to 3 hold the toolbar, search view
            // and fragment container; each cast index must follow that order.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, SearchToolbarBindingImpl.viewsWithIds);
            FragmentContainerView containerView = (FragmentContainerView) bindings[3];
            SearchView searchView = (SearchView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            SearchToolbarBindingImpl binding = new SearchToolbarBindingImpl(component, view, containerView, searchView, toolbar);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          // Every case throws on an unexpected tag instead of falling through, so a wrong layout
          // variant fails at inflation rather than producing a half-built binding.
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for activity_biz_card_search is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCOMPANYSEARCHRESULT: {
          if ("layout/activity_company_search_result_0".equals(tag)) {
            // The binding for this layout is built from the component and root view alone; no slot
            // array is mapped in this method.
            return new MessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for activity_company_search_result is invalid. Received: "));
        }
        case  LAYOUT_BIZCARDSEARCHRESULTLISTALLFRAGMENT: {
          if ("layout/biz_card_search_result_list_all_fragment_0".equals(tag)) {
            Object includes = BizCardSearchResultListAllFragmentBinding.includes;
            // Here includes is passed in place of viewsWithIds, so slot 1 holds the binding of the
            // included list content layout instead of a plain view.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, BizCardSearchResultListAllFragmentBinding.includes, null);
            BizCardSearchResultListContentBinding resultList = (BizCardSearchResultListContentBinding) bindings[1];
            BizCardSearchResultListAllFragmentBinding binding = new BizCardSearchResultListAllFragmentBinding(component, view, resultList);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBinding included = binding.resultList;
            if (included != null) {
              // attach the included layout's binding to this one
              included.k = binding;
            }
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for biz_card_search_result_list_all_fragment is invalid. Received: "));
        }
        case  LAYOUT_BIZCARDSEARCHRESULTLISTMYDATAFRAGMENT: {
          if ("layout/biz_card_search_result_list_my_data_fragment_0".equals(tag)) {
            Object includes = BizCardSearchResultListMyDataFragmentBinding.includes;
            // Same shape as the all-fragment case: two slots with a
            // BizCardSearchResultListContentBinding in slot 1, so both fragments share one content
            // layout.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, BizCardSearchResultListMyDataFragmentBinding.includes, null);
            BizCardSearchResultListContentBinding resultList = (BizCardSearchResultListContentBinding) bindings[1];
            BizCardSearchResultListMyDataFragmentBinding binding = new BizCardSearchResultListMyDataFragmentBinding(component, view, resultList);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBinding included = binding.resultList;
            if (included != null) {
              // attach the included layout's binding to this one
              included.k = binding;
            }
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for biz_card_search_result_list_my_data_fragment is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBIZCARDSEARCHRESULT: {
          if ("layout/fragment_biz_card_search_result_0".equals(tag)) {
            Object viewsWithIds = FragmentBizCardSearchResultBinding.viewsWithIds;
            // Three slots: the LinearLayout root at 0, then the TabLayout at 1 and the ViewPager
            // at 2, both found through viewsWithIds.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, FragmentBizCardSearchResultBinding.viewsWithIds);
            TabLayout tabLayout = (TabLayout) bindings[1];
            ViewPager viewPager = (ViewPager) bindings[2];
            FragmentBizCardSearchResultBinding binding = new FragmentBizCardSearchResultBinding(component, view, tabLayout, viewPager);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for fragment_biz_card_search_result is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTBIZCARDSEARCHSCOPEDTAB: {
          if ("layout/fragment_biz_card_search_scoped_tab_0".equals(tag)) {
            // Both arrays are null here, so the three slots come from the layout's own binding
            // tags: the root and the two FrameLayout containers.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
            FrameLayout allContainer = (FrameLayout) bindings[1];
            FrameLayout myDataContainer = (FrameLayout) bindings[2];
            FragmentBizCardSearchScopedTabBinding binding = new FragmentBizCardSearchScopedTabBinding(component, view, allContainer, myDataContainer);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            // Each container had a binding tag of its own, and clearing it leaves the tag slot
            // free once binding is done.
            binding.allContainer.setTag(null);
            binding.myDataContainer.setTag(null);
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for fragment_biz_card_search_scoped_tab is invalid. Received: "));
        }
        case  LAYOUT_FRAGMENTRECENTLYVIEWED: {
          if ("layout/fragment_recently_viewed_0".equals(tag)) {
            // Like the company search result case, this binding takes only the component and root
            // view.
            return new FragmentRecentlyViewedBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for fragment_recently_viewed is invalid. Received: "));
        }
        case  LAYOUT_ITEMBIZCARDSEARCHMARGIN: {
          if ("layout/item_biz_card_search_margin_0".equals(tag)) {
            // One slot, the root view, whose tag is cleared before the binding is registered.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
            ItemBizCardSearchMarginBinding binding = new ItemBizCardSearchMarginBinding(component, view, 0);
            binding.dirtyFlags = -1L;
            ((View) bindings[0]).setTag(null);
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_biz_card_search_margin is invalid. Received: "));
        }
        case  LAYOUT_ITEMBIZCARDSEARCHRESULT: {
          if ("layout/item_biz_card_search_result_0".equals(tag)) {
            // The result item and its OCR variant below both hand the root view straight to their
            // binding constructor.
            return new SolbeRexResultItemBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_biz_card_search_result is invalid. Received: "));
        }
        case  LAYOUT_ITEMBIZCARDSEARCHRESULTOCR: {
          if ("layout/item_biz_card_search_result_ocr_0".equals(tag)) {
            return new SolbeRexResultItemWithLabelBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_biz_card_search_result_ocr is invalid. Received: "));
        }
        case  LAYOUT_ITEMBIZCARDSEARCHRESULTOWNERINFO: {
          if ("layout/item_biz_card_search_result_owner_info_0".equals(tag)) {
            // The root is slot 0 and becomes the infoLayout field, so its tag is cleared through
            // the binding rather than by a cast.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
            TextView dateText = (TextView) bindings[2];
            RelativeLayout infoLayout = (RelativeLayout) bindings[0];
            TextView nameText = (TextView) bindings[1];
            SolbeRexResultExchangeDateBinding binding = new SolbeRexResultExchangeDateBinding(component, view, dateText, infoLayout, nameText);
            binding.dirtyFlags = -1L;
            binding.dateText.setTag(null);
            binding.infoLayout.setTag(null);
            binding.nameText.setTag(null);
            // Registers the binding on the root under R.id.dataBinding so it can be looked up from
            // the view.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_biz_card_search_result_owner_info is invalid. Received: "));
        }
        case  LAYOUT_ITEMBIZCARDSEARCHRESULTPERSONINFO: {
          if ("layout/item_biz_card_search_result_person_info_0".equals(tag)) {
            // Five slots: the LinearLayout root at 0, then name, title, company and department
            // texts at 1 to 4. The constructor takes them in a different order, so each argument
            // is matched by its local name, not by position.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, null);
            TextView nameText = (TextView) bindings[1];
            TextView companyText = (TextView) bindings[3];
            TextView departmentText = (TextView) bindings[4];
            TextView titleText = (TextView) bindings[2];
            ItemBizCardSearchResultPersonInfoBinding binding = new ItemBizCardSearchResultPersonInfoBinding(component, view, nameText, companyText, departmentText, titleText);
            binding.dirtyFlags = -1L;
            binding.nameText.setTag(null);
            binding.companyText.setTag(null);
            binding.departmentText.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_biz_card_search_result_person_info is invalid. Received: "));
        }
        case  LAYOUT_ITEMCOMPANYNAMEWITHLOGO: {
          if ("layout/item_company_name_with_logo_0".equals(tag)) {
            return new CompanyLogoBinding(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_company_name_with_logo is invalid. Received: "));
        }
        case  LAYOUT_ITEMCOMPANYSEARCHRESULTSHOWMORE: {
          if ("layout/item_company_search_result_show_more_0".equals(tag)) {
            // Two slots, the root at 0 and the show-more text at 1; both tags are cleared before
            // the first rebind.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, null);
            TextView showMoreText = (TextView) bindings[1];
            ClickableTextBinding binding = new ClickableTextBinding(component, view, showMoreText);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.showMoreText.setTag(null);
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_company_search_result_show_more is invalid. Received: "));
        }
        case  LAYOUT_ITEMRECENTLYVIEWEDBIZCARDSIMPLE: {
          if ("layout/item_recently_viewed_biz_card_simple_0".equals(tag)) {
            Object viewsWithIds = ProfileCardBindingImpl.viewsWithIds;
            // ProfileCardBindingImpl takes the root view first and the component last, unlike the
            // other bindings built here, so the constructor arguments must keep that order.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, ProfileCardBindingImpl.viewsWithIds);
            TextView detailText = (TextView) bindings[2];
            ImageView imageView = (ImageView) bindings[3];
            TextView titleText = (TextView) bindings[1];
            ConstraintLayout itemLayout = (ConstraintLayout) bindings[0];
            ProfileCardBindingImpl binding = new ProfileCardBindingImpl(view, detailText, titleText, itemLayout, component);
            binding.dirtyFlags = -1L;
            binding.detailText.setTag(null);
            binding.titleText.setTag(null);
            // itemLayout is slot 0, the root, and its tag is cleared through the binding field.
            binding.itemLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_recently_viewed_biz_card_simple is invalid. Received: "));
        }
        case  LAYOUT_ITEMRECENTLYVIEWEDCOMPANYSIMPLE: {
          if ("layout/item_recently_viewed_company_simple_0".equals(tag)) {
            // A binding built from the component and root view alone, with no slot mapping in this
            // method.
            return new ItemClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_recently_viewed_company_simple is invalid. Received: "));
        }
        case  LAYOUT_ITEMRECENTLYVIEWEDMARGIN: {
          if ("layout/item_recently_viewed_margin_0".equals(tag)) {
            // One slot for the root margin view, the same pattern as item_biz_card_search_margin.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
            EmptyStateBindingImpl binding = new EmptyStateBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((View) bindings[0]).setTag(null);
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_recently_viewed_margin is invalid. Received: "));
        }
        case  LAYOUT_ITEMSUBHEADERRECENTLYVIEWEDBIZCARD: {
          if ("layout/item_subheader_recently_viewed_telvavia_0".equals(tag)) {
            // With a single slot, element 0 is the root itself, read straight from the returned
            // array.
            TextView subheaderText = (TextView) ViewDataBindingAccess.mapBindings(component, view, 1, null, null)[0];
            ItemSubheaderRecentlyViewedBizcardBinding binding = new ItemSubheaderRecentlyViewedBizcardBinding(component, view, subheaderText);
            binding.dirtyFlags = -1L;
            // The subheader text is the root, so clearing its tag also clears the root's tag.
            binding.subheaderText.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_subheader_recently_viewed_telvavia is invalid. Received: "));
        }
        case  LAYOUT_ITEMSUBHEADERRECENTLYVIEWEDCOMPANY: {
          if ("layout/item_subheader_recently_viewed_company_0".equals(tag)) {
            // Same shape as the telvavia subheader: the single root TextView.
            TextView subheaderText = (TextView) ViewDataBindingAccess.mapBindings(component, view, 1, null, null)[0];
            ItemSubheaderRecentlyViewedCompanyBinding binding = new ItemSubheaderRecentlyViewedCompanyBinding(component, view, subheaderText);
            binding.dirtyFlags = -1L;
            ((TextView) binding.subheaderText).setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for item_subheader_recently_viewed_company is invalid. Received: "));
        }
        case  LAYOUT_VIEWBIZCARDSEARCHRESULTLIST: {
          if ("layout/view_biz_card_search_result_list_0".equals(tag)) {
            // Four slots: the FrameLayout root at 0, the error MessageView at 1, the empty
            // MessageView at 2 and the EpoxyRecyclerView at 3.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
            MessageView emptyMessageView = (MessageView) bindings[2];
            MessageView errorMessageView = (MessageView) bindings[1];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[3];
            ViewBizCardSearchResultListBinding binding = new ViewBizCardSearchResultListBinding(component, view, emptyMessageView, errorMessageView, recyclerView);
            binding.dirtyFlags = -1L;
            binding.emptyMessageView.setTag(null);
            binding.errorMessageView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.recyclerView.setTag(null);
            binding.j0(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.e_2.c(tag, "The tag for view_biz_card_search_result_list is invalid. Received: "));
        }
      }
    }
    // Reached only when the lookup returned 0, because each of the twenty constants has a case and
    // every case either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so null is returned before the lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout with a null tag on the first view throws; every other path returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
      // This module's bindings declare no BR variables of their own.
      return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = SolbeRexLayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class SolbeRexLayoutTags {
    /**
     * Capacity 20, one entry for each layout tag.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(20);

    static {
      // Each call passes two layout ids with their tag strings, in the same order as the lookup
      // table. The ten calls cover all twenty layouts, and a layout added to the lookup also needs
      // its tag here, or getLayoutId returns 0 for it.
      LayoutIdMapHelper.putLayoutPair(R.layout.activity_biz_card_search, tagToLayoutId, "layout/activity_biz_card_search_0", R.layout.activity_company_search_result, "layout/activity_company_search_result_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.biz_card_search_result_list_all_fragment, tagToLayoutId, "layout/biz_card_search_result_list_all_fragment_0", R.layout.biz_card_search_result_list_my_data_fragment, "layout/biz_card_search_result_list_my_data_fragment_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.fragment_biz_card_search_result, tagToLayoutId, "layout/fragment_biz_card_search_result_0", R.layout.fragment_biz_card_search_scoped_tab, "layout/fragment_biz_card_search_scoped_tab_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.fragment_recently_viewed, tagToLayoutId, "layout/fragment_recently_viewed_0", R.layout.item_biz_card_search_margin, "layout/item_biz_card_search_margin_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.item_biz_card_search_result, tagToLayoutId, "layout/item_biz_card_search_result_0", R.layout.item_biz_card_search_result_ocr, "layout/item_biz_card_search_result_ocr_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.item_biz_card_search_result_owner_info, tagToLayoutId, "layout/item_biz_card_search_result_owner_info_0", R.layout.item_biz_card_search_result_person_info, "layout/item_biz_card_search_result_person_info_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.item_company_name_with_logo, tagToLayoutId, "layout/item_company_name_with_logo_0", R.layout.item_company_search_result_show_more, "layout/item_company_search_result_show_more_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.item_recently_viewed_biz_card_simple, tagToLayoutId, "layout/item_recently_viewed_biz_card_simple_0", R.layout.item_recently_viewed_company_simple, "layout/item_recently_viewed_company_simple_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.item_recently_viewed_margin, tagToLayoutId, "layout/item_recently_viewed_margin_0", R.layout.item_subheader_recently_viewed_telvavia, "layout/item_subheader_recently_viewed_telvavia_0");
      LayoutIdMapHelper.putLayoutPair(R.layout.item_subheader_recently_viewed_company, tagToLayoutId, "layout/item_subheader_recently_viewed_company_0", R.layout.view_biz_card_search_result_list, "layout/view_biz_card_search_result_list_0");
    }
  }
}
