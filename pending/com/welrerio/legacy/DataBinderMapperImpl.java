/*
 * Maps this module's layout resources to the binding objects that wrap their inflated views, and
 * lists other modules' mappers so the data binding runtime can also consult them. layoutIds turns
 * each R.layout id into a dense local number from 1 to 41. getDataBinder switches on that number,
 * checks the root view's plain tag against the exact tag string for that layout, and builds the
 * matching binding. LayoutTagMap holds the reverse table, from tag string to resource id, which
 * getLayoutId reads. The tables and the switch must stay in step: a layout in layoutIds without a
 * case yields null, and a layout missing from LayoutTagMap makes getLayoutId answer 0.
 */
package com.welrerio.legacy;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import registry.CandidateMapper;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.welrerio.R;
import com.welrerio.feature.message.common.MessageInputEditText;
import com.welrerio.view.util.FollowButton;
import com.welrerio.view.util.NotificationSettingLabeledSwitch;
import com.welrerio.viewcomponent.messageview.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import views.ViewFinder;

import bindings.AdditionalItemSectionBinding;
import app.persondetail.databinding.BaseDataBinding;
import app.persondetail.databinding.TelvaViaDetailBinding;
import bindings.BizCardSearchItemBinding;
import bindings.BizCardTagItemBinding;
import app.persondetail.databinding.CameraCaptureSideBindingImpl;
import databinding.ActivityCameraBinding;
import databinding.CapturedTelvaViaDetailBinding;
import bindings.CapturedBizCardImageBinding;
import app.persondetail.databinding.NotificationSettingsBinding2;
import bindings.ColleagueVirtualCardBinding;
import bindings.CompanyFamiliarUserActivityApiErrorBinding;
import app.persondetail.databinding.ContactLandingBinding;
import app.persondetail.databinding.ContactLandingBindingBase;
import bindings.ContactViewProperty;
import app.persondetail.databinding.ZalvaVexCompanyContactBinding;
import app.persondetail.databinding.ZalvaVexContactBinding;
import bindings.DisabledVirtualCardUrlNotificationModel;
import bindings.ErrorType;
import app.persondetail.databinding.ErrorWithRetryButtonBinding;
import app.persondetail.databinding.ErrorWithRetryButtonBindingBase;
import app.persondetail.databinding.ObvaTecBinding;
import bindings.FetchFollowingColleagueActionCreator;
import bindings.InternalNewsResponse;
import bindings.ItemSection;
import bindings.LayoutStatefulBinding;
import bindings.MapPutHelper;
import app.persondetail.databinding.OcrPhotoBinding;
import app.persondetail.databinding.PersonContactItemBinding;
import app.persondetail.databinding.PersonDetailBinding2;
import app.persondetail.databinding.PersonDetailBinding3;
import app.persondetail.databinding.PersonDetailBindingImpl;
import bindings.PersonDetailCareerBinding;
import app.persondetail.databinding.PersonDetailContactBinding;
import app.persondetail.databinding.PersonDetailErrorBinding;
import app.persondetail.databinding.PersonDetailFragmentBinding;
import bindings.PersonDetailMemoBinding;
import app.persondetail.databinding.UserProfileBinding;
import bindings.ResignedNotificationModel;
import bindings.SharedPreferencesHolder;
import app.persondetail.databinding.SimpleBinding;
import app.persondetail.databinding.SnsAccountBindingImpl;
import app.persondetail.databinding.ToolbarRecyclerBinding;
import bindings.VirtualCardUpdatedByDigitizationNotificationModel;
import app.persondetail.databinding.WebViewBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no instance fields, because all lookup data lives in static tables, so every instance
 * answers the same way and creating several costs nothing beyond the dependency list built on each
 * collectDependencies call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the case labels in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so numbering starts at 1 and callers treat 0
   * as "not a layout of this module". The initial capacity of 41 equals the number of entries put
   * below, so the array never has to grow.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(41);

  static {
    // Numbers run in the alphabetical order of the layout names, and each must match a case label
    // one for one. For example, activity_camera is put as 3 and built by case 3, so renumbering an
    // entry means moving its case too.
    layoutIds.put(com.welrerio.R.layout.activity_ad_authentication, 1);
    layoutIds.put(com.welrerio.R.layout.activity_biz_card_detail, 2);
    layoutIds.put(com.welrerio.R.layout.activity_camera, 3);
    layoutIds.put(com.welrerio.R.layout.activity_captured_biz_card_detail, 4);
    layoutIds.put(com.welrerio.R.layout.activity_captured_image_preview, 5);
    layoutIds.put(com.welrerio.R.layout.activity_contact_share, 6);
    layoutIds.put(com.welrerio.R.layout.activity_daily_following_contact_list, 7);
    layoutIds.put(com.welrerio.R.layout.activity_following_company_contact_list, 8);
    layoutIds.put(com.welrerio.R.layout.activity_joining_user, 9);
    layoutIds.put(com.welrerio.R.layout.activity_message_to_selection, 10);
    layoutIds.put(com.welrerio.R.layout.activity_notification_setting, 11);
    layoutIds.put(com.welrerio.R.layout.activity_person_user_list, 12);
    layoutIds.put(com.welrerio.R.layout.activity_sns_url_edit, 13);
    layoutIds.put(com.welrerio.R.layout.activity_two_factor_authentication, 14);
    layoutIds.put(com.welrerio.R.layout.activity_user_detail, 15);
    layoutIds.put(com.welrerio.R.layout.dialog_select_photo_source, 16);
    layoutIds.put(com.welrerio.R.layout.fragment_biz_card_capture, 17);
    layoutIds.put(com.welrerio.R.layout.fragment_list, 18);
    layoutIds.put(com.welrerio.R.layout.fragment_own_biz_card, 19);
    layoutIds.put(com.welrerio.R.layout.fragment_qr_code_scan, 20);
    layoutIds.put(com.welrerio.R.layout.item_biz_card_search, 21);
    layoutIds.put(com.welrerio.R.layout.item_biz_card_tag, 22);
    layoutIds.put(com.welrerio.R.layout.item_captured_biz_card_image, 23);
    layoutIds.put(com.welrerio.R.layout.item_colleague_basic_information_virtual_card, 24);
    layoutIds.put(com.welrerio.R.layout.item_own_biz_card_image, 25);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_additional_item_section, 26);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_career, 27);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_career_section, 28);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_contact, 29);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_contact_section, 30);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_error_with_retry_button, 31);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_latest_info_section, 32);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_memo, 33);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_memo_section, 34);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_related_user, 35);
    layoutIds.put(com.welrerio.R.layout.item_person_detail_related_user_section, 36);
    layoutIds.put(com.welrerio.R.layout.item_progress, 37);
    layoutIds.put(com.welrerio.R.layout.item_share_contact, 38);
    layoutIds.put(com.welrerio.R.layout.layout_stateful, 39);
    // Adding a layout here also needs a case in getDataBinder and a tag entry in LayoutTagMap.
    // Otherwise the new number falls through the switch to a null result, or getLayoutId cannot
    // find the layout by tag.
    layoutIds.put(com.welrerio.R.layout.view_contact_list_contact_disabled, 40);
    layoutIds.put(com.welrerio.R.layout.virtual_card_dialog_received, 41);
  }

  /**
   * Builds a fresh list on each call, with one mapper for each dependency module plus the base
   * adapters mapper and the Epoxy data binding mapper. A layout id that layoutIds here does not
   * contain gets null from this mapper and is left to the mappers in this list.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 21 equals the number of adds below, so the list is never resized while it is
    // filled. The list comes back in the order the adds are written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.cyletix.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.ixrarix.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.call.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.camera.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.contact.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.main.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.main.userlist.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.message.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.news.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.beldatra.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.privacysetting.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.settings.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.tutorial.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.userdetail.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.virtualcard.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns layoutId into its local number, requires a plain tag on the root view, and dispatches to
   * the case that builds that layout's binding. Every case from 1 to 41 either returns a binding
   * or throws, so null comes back only for a layoutId absent from layoutIds. A known layout with a
   * wrong tag never yields null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A resource id this module does not own gives 0 here. That skips the tag check and the whole
    // switch, so the method falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before any case clears tags, so each comparison below sees the tag
      // the view carried when this method was entered.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no plain tag fails here with a RuntimeException, before
        // any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Each case has one of two shapes. The short shape hands only the component and root view to
      // a constructor. The long shape calls mapBindings, casts each slot by index, constructs the
      // binding, resets its dirty mask, clears tags, registers the binding on the root, and calls
      // invalidateAll. Every cast assumes the view type at that slot index, so a cast must follow
      // the layout if its views change.
      switch(localizedLayoutId) {
        case  1: {
          // The check is an exact String equals against the one tag this layout accepts. If the
          // view instead carries, say, the tag of activity_camera, the check fails and the case
          // falls to the throw with that tag in the message.
          if("layout/activity_ad_authentication_0".equals(tag)) {
            // Requests 3 slots: 0 is the LinearLayout root, 1 the toolbar and 2 the web view. The
            // null includes argument means no slot is an included binding here.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, WebViewBinding.sViewsWithIds);
            Toolbar toolbar = (Toolbar) bindings[1];
            WebView webView = (WebView) bindings[2];
            WebViewBinding binding = new WebViewBinding(component, view, toolbar, webView);
            // -1L sets every bit of the long dirty mask, so the whole mask starts out dirty before
            // invalidateAll is called at the end of the case.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Registration comes after the tags are cleared and before invalidateAll, the same
            // order every long-shape case keeps. Case 23 instead writes the R.id.dataBinding keyed
            // tag itself.
            ViewDataBindingAccess.setRootTag(binding, view);
            // Called last, once the binding is constructed, wired and registered on its root, so
            // whatever it triggers works on the finished object.
            binding.invalidateAll();
            return binding;
          }
          // Reached for any tag that is not null but does not match. The received value goes into
          // the message, so a tag from a different layout can be spotted directly.
          throw new IllegalArgumentException("The tag for activity_ad_authentication is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_biz_card_detail_0".equals(tag)) {
            // This short shape leaves all mapping to the constructor. This case does not reset a
            // dirty mask, clear tags, call setRootTag or call invalidateAll itself.
            return new TelvaViaDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biz_card_detail is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_captured_biz_card_detail_0".equals(tag)) {
            return new CapturedTelvaViaDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_captured_biz_card_detail is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_captured_image_preview_0".equals(tag)) {
            // Three slots under a FrameLayout root: 1 the photo view and 2 the toolbar.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, OcrPhotoBinding.sViewsWithIds);
            PhotoView photoView = (PhotoView) bindings[1];
            Toolbar toolbar = (Toolbar) bindings[2];
            OcrPhotoBinding binding = new OcrPhotoBinding(component, view, photoView, toolbar);
            binding.mDirtyFlags = -1L;
            // Unlike case 1, a child view's tag is cleared here as well as the root's; the
            // toolbar's tag is left as it is.
            binding.photoView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_captured_image_preview is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_contact_share_0".equals(tag)) {
            // Passing ContactViewProperty.sIncludes makes slot 2 come back as the included
            // layout's binding object rather than a View, which is why it is cast to
            // BaseDataBinding. Slot 1 is a FrameLayout whose tag is cleared but which is not a
            // constructor argument. Slot 3 is the toolbar and slot 4 the message input.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, ContactViewProperty.sIncludes,
                ContactViewProperty.sViewsWithIds);
            MessageInputEditText messageInput = (MessageInputEditText) bindings[4];
            BaseDataBinding shareContact = (BaseDataBinding) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[3];
            ContactViewProperty binding = new ContactViewProperty(component, view, messageInput, shareContact, toolbar);
            binding.mDirtyFlags = -1L;
            // The field is read back from the constructed binding instead of the local, and it is
            // attached as a contained binding only when the slot held one; a null slot skips the
            // call.
            ViewDataBinding included = binding.shareContact;
            if(included != null) {
              ViewDataBindingAccess.setContainedBinding(binding, included);
            }
            ((LinearLayout) bindings[0]).setTag(null);
            ((FrameLayout) bindings[1]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_contact_share is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_daily_following_contact_list_0".equals(tag)) {
            // Seven slots: 1 the list, 2 to 4 three message views, 5 the included disabled-contact
            // binding, and 6 the toolbar. The locals are read in the constructor's parameter
            // order, not slot order, so the argument position rather than the slot number decides
            // which view is which.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, ZalvaVexContactBinding.sIncludes,
                ZalvaVexContactBinding.sViewsWithIds);
            MessageView secondMessageView = (MessageView) bindings[3];
            ContactLandingBindingBase contactDisabled = (ContactLandingBindingBase) bindings[5];
            MessageView firstMessageView = (MessageView) bindings[2];
            MessageView thirdMessageView = (MessageView) bindings[4];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[1];
            Toolbar toolbar = (Toolbar) bindings[6];
            ZalvaVexContactBinding binding = new ZalvaVexContactBinding(component, view, secondMessageView,
                contactDisabled, firstMessageView, thirdMessageView, recyclerView, toolbar);
            binding.mDirtyFlags = -1L;
            // Tags are cleared on the three message views, the list and the root. The toolbar and
            // the included binding's views are not touched by this case.
            binding.secondMessageView.setTag(null);
            ViewDataBinding included = binding.contactDisabled;
            if(included != null) {
              ViewDataBindingAccess.setContainedBinding(binding, included);
            }
            ((LinearLayout) bindings[0]).setTag(null);
            binding.firstMessageView.setTag(null);
            binding.thirdMessageView.setTag(null);
            binding.recyclerView.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_daily_following_contact_list is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_following_company_contact_list_0".equals(tag)) {
            // The slot layout and steps match case 7, with this layout's own sIncludes and
            // sViewsWithIds arrays and binding class. A change to the slot handling of one of
            // these two cases is likely needed in the other.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7,
                ZalvaVexCompanyContactBinding.sIncludes, ZalvaVexCompanyContactBinding.sViewsWithIds);
            MessageView secondMessageView = (MessageView) bindings[3];
            ContactLandingBindingBase contactDisabled = (ContactLandingBindingBase) bindings[5];
            MessageView firstMessageView = (MessageView) bindings[2];
            MessageView thirdMessageView = (MessageView) bindings[4];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[1];
            Toolbar toolbar = (Toolbar) bindings[6];
            ZalvaVexCompanyContactBinding binding = new ZalvaVexCompanyContactBinding(component, view,
                secondMessageView, contactDisabled, firstMessageView, thirdMessageView, recyclerView, toolbar);
            binding.mDirtyFlags = -1L;
            binding.secondMessageView.setTag(null);
            ViewDataBinding included = binding.contactDisabled;
            if(included != null) {
              ViewDataBindingAccess.setContainedBinding(binding, included);
            }
            ((LinearLayout) bindings[0]).setTag(null);
            binding.firstMessageView.setTag(null);
            binding.thirdMessageView.setTag(null);
            binding.recyclerView.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_following_company_contact_list is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_joining_user_0".equals(tag)) {
            // Six slots with no includes: 1 the toolbar, 2 the list, 3 and 4 message views, and 5
            // the progress bar. Only the root LinearLayout's tag is cleared.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, ErrorType.sViewsWithIds);
            MessageView messageView4 = (MessageView) bindings[4];
            ProgressBar progressBar = (ProgressBar) bindings[5];
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            MessageView messageView3 = (MessageView) bindings[3];
            ErrorType binding = new ErrorType(component, view, messageView4, progressBar, recyclerView, toolbar,
                messageView3);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_joining_user is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_message_to_selection_0".equals(tag)) {
            // Five slots: 1 the toolbar, 2 the search view, 3 the flexbox layout and 4 the list.
            // The constructor takes them in the order flexbox, list, search, toolbar.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null,
                FetchFollowingColleagueActionCreator.sViewsWithIds);
            FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[3];
            RecyclerView recyclerView = (RecyclerView) bindings[4];
            SearchView searchView = (SearchView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            FetchFollowingColleagueActionCreator binding = new FetchFollowingColleagueActionCreator(component, view,
                flexboxLayout, recyclerView, searchView, toolbar);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_message_to_selection is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_notification_setting_0".equals(tag)) {
            // Thirty slots, the largest request in this mapper. The toolbar is at 1, the progress
            // bar at 2, message views at 3 and 4, and the scroll view at 5. LinearLayouts sit at
            // 6, 13, 14, 19 and 25, a plain View at 29, and labeled switches fill the remaining
            // slots from 7 to 28.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 30, null, NotificationSettingsBinding2.viewIds);
            NotificationSettingLabeledSwitch labeledSwitch28 = (NotificationSettingLabeledSwitch) bindings[28];
            NotificationSettingLabeledSwitch labeledSwitch24 = (NotificationSettingLabeledSwitch) bindings[24];
            NotificationSettingLabeledSwitch labeledSwitch22 = (NotificationSettingLabeledSwitch) bindings[22];
            ScrollView scrollView = (ScrollView) bindings[5];
            NotificationSettingLabeledSwitch labeledSwitch8 = (NotificationSettingLabeledSwitch) bindings[8];
            NotificationSettingLabeledSwitch labeledSwitch7 = (NotificationSettingLabeledSwitch) bindings[7];
            NotificationSettingLabeledSwitch labeledSwitch26 = (NotificationSettingLabeledSwitch) bindings[26];
            NotificationSettingLabeledSwitch labeledSwitch23 = (NotificationSettingLabeledSwitch) bindings[23];
            NotificationSettingLabeledSwitch labeledSwitch20 = (NotificationSettingLabeledSwitch) bindings[20];
            NotificationSettingLabeledSwitch labeledSwitch21 = (NotificationSettingLabeledSwitch) bindings[21];
            MessageView messageView4 = (MessageView) bindings[4];
            LinearLayout linearLayout25 = (LinearLayout) bindings[25];
            ProgressBar progressBar = (ProgressBar) bindings[2];
            NotificationSettingLabeledSwitch labeledSwitch16 = (NotificationSettingLabeledSwitch) bindings[16];
            NotificationSettingLabeledSwitch labeledSwitch27 = (NotificationSettingLabeledSwitch) bindings[27];
            NotificationSettingLabeledSwitch labeledSwitch17 = (NotificationSettingLabeledSwitch) bindings[17];
            NotificationSettingLabeledSwitch labeledSwitch12 = (NotificationSettingLabeledSwitch) bindings[12];
            View view29 = (View) bindings[29];
            Toolbar toolbar = (Toolbar) bindings[1];
            NotificationSettingLabeledSwitch labeledSwitch11 = (NotificationSettingLabeledSwitch) bindings[11];
            MessageView messageView3 = (MessageView) bindings[3];
            LinearLayout linearLayout19 = (LinearLayout) bindings[19];
            NotificationSettingLabeledSwitch labeledSwitch9 = (NotificationSettingLabeledSwitch) bindings[9];
            LinearLayout linearLayout13 = (LinearLayout) bindings[13];
            NotificationSettingLabeledSwitch labeledSwitch18 = (NotificationSettingLabeledSwitch) bindings[18];
            NotificationSettingLabeledSwitch labeledSwitch15 = (NotificationSettingLabeledSwitch) bindings[15];
            LinearLayout linearLayout14 = (LinearLayout) bindings[14];
            NotificationSettingLabeledSwitch labeledSwitch10 = (NotificationSettingLabeledSwitch) bindings[10];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            NotificationSettingsBinding2 binding = new NotificationSettingsBinding2(component, view, labeledSwitch28, labeledSwitch24, labeledSwitch22,
                scrollView, labeledSwitch8, labeledSwitch7, labeledSwitch26, labeledSwitch23, labeledSwitch20,
                labeledSwitch21, messageView4, progressBar, labeledSwitch16, labeledSwitch27, labeledSwitch17,
                labeledSwitch12, toolbar, labeledSwitch11, messageView3, labeledSwitch9, linearLayout13,
                labeledSwitch18, labeledSwitch15, labeledSwitch10);
            // The dirty mask on this binding is the field dirtyFlags rather than mDirtyFlags as in
            // the other long-shape cases. It receives the same all-bits -1L value.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_person_user_list_0".equals(tag)) {
            // Three slots: the LinearLayout root at 0, the toolbar at 1 and the list at 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
                ToolbarRecyclerBinding.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            ToolbarRecyclerBinding binding = new ToolbarRecyclerBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_person_user_list is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_sns_url_edit_0".equals(tag)) {
            // Twenty-five slots under a ConstraintLayout root. Slot 1 is a frame layout, 2 a
            // message view, 3 the scroll view and 4 the toolbar. From slot 5 on, the views repeat
            // in groups of four (image, label, input layout, edit text), giving five groups at
            // 5–8, 9–12, 13–16, 17–20 and 21–24. Only the edit text from each group is passed to
            // the constructor.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 25, null,
                SnsAccountBindingImpl.sViewsWithIds);
            TextInputEditText editText12 = (TextInputEditText) bindings[12];
            ImageView imageView9 = (ImageView) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            TextInputLayout inputLayout11 = (TextInputLayout) bindings[11];
            ScrollView scrollView = (ScrollView) bindings[3];
            TextInputEditText editText8 = (TextInputEditText) bindings[8];
            ImageView imageView5 = (ImageView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            TextInputLayout inputLayout7 = (TextInputLayout) bindings[7];
            MessageView messageView = (MessageView) bindings[2];
            TextInputEditText editText16 = (TextInputEditText) bindings[16];
            ImageView imageView13 = (ImageView) bindings[13];
            TextView textView14 = (TextView) bindings[14];
            TextInputLayout inputLayout15 = (TextInputLayout) bindings[15];
            TextView textView22 = (TextView) bindings[22];
            TextInputEditText editText24 = (TextInputEditText) bindings[24];
            ImageView imageView21 = (ImageView) bindings[21];
            TextInputLayout inputLayout23 = (TextInputLayout) bindings[23];
            FrameLayout frameLayout = (FrameLayout) bindings[1];
            Toolbar toolbar = (Toolbar) bindings[4];
            TextInputEditText editText20 = (TextInputEditText) bindings[20];
            ImageView imageView17 = (ImageView) bindings[17];
            TextView textView18 = (TextView) bindings[18];
            TextInputLayout inputLayout19 = (TextInputLayout) bindings[19];
            SnsAccountBindingImpl binding = new SnsAccountBindingImpl(component, view, editText12, scrollView,
                editText8, messageView, editText16, editText24, frameLayout, toolbar, editText20);
            binding.mDirtyFlags = -1L;
            // Tags are cleared on the four views this case reads back from the binding's fields
            // plus the ConstraintLayout root.
            binding.scrollView.setTag(null);
            binding.messageView.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.frameLayout.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_sns_url_edit is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_two_factor_authentication_0".equals(tag)) {
            // Seven slots: 1 the toolbar, 2 the input layout, 3 its edit text, 4 the button, and 5
            // and 6 text views.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null,
                ResignedNotificationModel.sViewsWithIds);
            TextView textView5 = (TextView) bindings[5];
            Button button = (Button) bindings[4];
            TextInputEditText editText = (TextInputEditText) bindings[3];
            TextInputLayout inputLayout = (TextInputLayout) bindings[2];
            TextView textView6 = (TextView) bindings[6];
            Toolbar toolbar = (Toolbar) bindings[1];
            ResignedNotificationModel binding = new ResignedNotificationModel(component, view, textView5, button,
                editText, inputLayout, textView6, toolbar);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_two_factor_authentication is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_user_detail_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/dialog_select_photo_source_0".equals(tag)) {
            // Three slots: the two text views at 1 and 2 under a LinearLayout root.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
                InternalNewsResponse.sViewsWithIds);
            TextView textView1 = (TextView) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            InternalNewsResponse binding = new InternalNewsResponse(component, view, textView1, textView2);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_select_photo_source is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_biz_card_capture_0".equals(tag)) {
            return new CameraCaptureSideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_biz_card_capture is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_list_0".equals(tag)) {
            // Two slots: the LinearLayout root and a single RecyclerView at 1.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                SharedPreferencesHolder.sViewsWithIds);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            SharedPreferencesHolder binding = new SharedPreferencesHolder(component, view, recyclerView);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_own_biz_card_0".equals(tag)) {
            return new PersonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_own_biz_card is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_qr_code_scan_0".equals(tag)) {
            // Four slots under a ConstraintLayout root: the barcode view at 1, a Space at 2 and a
            // text view at 3. The constructor receives only the barcode and text views.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null,
                VirtualCardUpdatedByDigitizationNotificationModel.sViewsWithIds);
            DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) bindings[1];
            Space space = (Space) bindings[2];
            TextView textView = (TextView) bindings[3];
            VirtualCardUpdatedByDigitizationNotificationModel binding =
                new VirtualCardUpdatedByDigitizationNotificationModel(component, view, barcodeView, textView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_scan is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/item_biz_card_search_0".equals(tag)) {
            // Twelve slots under a ConstraintLayout root: a Space at 1, text views at 2 to 7, 10
            // and 11, an image view at 8 and a RelativeLayout at 9.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 12, null,
                BizCardSearchItemBinding.sViewsWithIds);
            ImageView imageView8 = (ImageView) bindings[8];
            TextView textView4 = (TextView) bindings[4];
            TextView textView6 = (TextView) bindings[6];
            TextView textView7 = (TextView) bindings[7];
            TextView textView11 = (TextView) bindings[11];
            RelativeLayout relativeLayout9 = (RelativeLayout) bindings[9];
            TextView textView10 = (TextView) bindings[10];
            TextView textView5 = (TextView) bindings[5];
            Space space = (Space) bindings[1];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            BizCardSearchItemBinding binding = new BizCardSearchItemBinding(component, view, imageView8, textView4,
                textView6, textView7, textView11, relativeLayout9, textView10, textView5, textView2, textView3);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_biz_card_search is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/item_biz_card_tag_0".equals(tag)) {
            // Both array arguments are null. Two slots come back, the root at 0 and the text view
            // at 1, and both have their tags cleared below.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, null);
            TextView textView = (TextView) bindings[1];
            BizCardTagItemBinding binding = new BizCardTagItemBinding(component, view, textView);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.textView.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_biz_card_tag is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/item_captured_biz_card_image_0".equals(tag)) {
            // A single slot is requested and indexed at once, so the ImageView at slot 0 is the
            // root itself and no separate root cast follows.
            ImageView imageView = (ImageView) ViewDataBindingAccess.mapBindings(component, view, 1, null, null)[0];
            CapturedBizCardImageBinding binding = new CapturedBizCardImageBinding(component, view, imageView);
            binding.mDirtyFlags = -1L;
            binding.imageView.setTag(null);
            // The binding is stored on the root under the R.id.dataBinding key with a plain setTag
            // call, not through ViewDataBindingAccess.setRootTag. Keyed tags are stored apart from
            // the plain tag, so the setTag(null) just above does not remove this entry, and this
            // call leaves that plain tag null.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_captured_biz_card_image is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/item_colleague_basic_information_virtual_card_0".equals(tag)) {
            return new ColleagueVirtualCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_colleague_basic_information_virtual_card is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/item_own_biz_card_image_0".equals(tag)) {
            return new MapPutHelper(component, view);
          }
          throw new IllegalArgumentException("The tag for item_own_biz_card_image is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/item_person_detail_additional_item_section_0".equals(tag)) {
            // Fourteen slots with includes. Slot 1 is the loading placeholder root, 2 the included
            // error-with-retry binding and 3 a ConstraintLayout. Image views are at 7 to 11, text
            // views at 4 and 6, a LinearLayout at 5, a View at 12 and a Barrier at 13.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 14,
                AdditionalItemSectionBinding.sIncludes, AdditionalItemSectionBinding.sViewsWithIds);
            ImageView imageView8 = (ImageView) bindings[8];
            View view12 = (View) bindings[12];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            ImageView imageView7 = (ImageView) bindings[7];
            ErrorWithRetryButtonBindingBase errorWithRetryButton = (ErrorWithRetryButtonBindingBase) bindings[2];
            ImageView imageView9 = (ImageView) bindings[9];
            Barrier barrier = (Barrier) bindings[13];
            ImageView imageView11 = (ImageView) bindings[11];
            TextView textView6 = (TextView) bindings[6];
            // Slot 1 is treated as a View, not a binding, so it is checked and wrapped by hand
            // below instead of through sIncludes.
            Object loadingRoot = bindings[1];
            // The shimmer placeholder must contain both its content and title views.
            CandidateMapper loadingBinding = null;
            // When slot 1 is null, both checks are skipped and a null loadingBinding is passed to
            // the constructor without any exception.
            if(loadingRoot != null) {
              View loadingView = (View) loadingRoot;
              // missingId starts as content, the first view checked. It changes to titleLoading
              // only when content is found but titleLoading is not. For example, with content
              // present and titleLoading absent, missingId becomes titleLoading and the exception
              // names that resource.
              int missingId = R.id.content;
              if(ViewFinder.findChildViewById(loadingView, R.id.content) != null) {
                // The cast to ShimmerFrameLayout happens only after content is found. A root
                // lacking content therefore ends in the NullPointerException below and is never
                // cast.
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) loadingView;
                if(ViewFinder.findChildViewById(loadingView, R.id.titleLoading) != null) {
                  loadingBinding = new CandidateMapper(shimmerLayout);
                } else {
                  missingId = R.id.titleLoading;
                }
              }
              // loadingBinding is set only when both children are found. Any other outcome throws
              // here, and getResourceName turns missingId into the resource's full name for the
              // message.
              if(loadingBinding == null) {
                throw new NullPointerException("Missing required view with ID: "
                    .concat(loadingView.getResources().getResourceName(missingId)));
              }
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            ImageView imageView10 = (ImageView) bindings[10];
            AdditionalItemSectionBinding binding = new AdditionalItemSectionBinding(component, view, imageView8,
                linearLayout5, imageView7, errorWithRetryButton, imageView9, imageView11, loadingBinding,
                constraintLayout, imageView10);
            binding.mDirtyFlags = -1L;
            // As in case 6, the included error binding is read back from the field and attached
            // only when the slot held one.
            ViewDataBinding included = binding.errorWithRetryButton;
            if(included != null) {
              ViewDataBindingAccess.setContainedBinding(binding, included);
            }
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_person_detail_additional_item_section is invalid. Received: " + tag);
        }
        // Cases 27 to 36 all use the short shape, so any tag clearing or invalidation for these
        // layouts is left to each constructor.
        case  27: {
          if("layout/item_person_detail_career_0".equals(tag)) {
            return new PersonDetailCareerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_career is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/item_person_detail_career_section_0".equals(tag)) {
            return new PersonDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_career_section is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/item_person_detail_contact_0".equals(tag)) {
            return new PersonContactItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_contact is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/item_person_detail_contact_section_0".equals(tag)) {
            return new PersonDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_contact_section is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/item_person_detail_error_with_retry_button_0".equals(tag)) {
            return new ErrorWithRetryButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_error_with_retry_button is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/item_person_detail_latest_info_section_0".equals(tag)) {
            return new PersonDetailContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_latest_info_section is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/item_person_detail_memo_0".equals(tag)) {
            return new PersonDetailMemoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_memo is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/item_person_detail_memo_section_0".equals(tag)) {
            return new PersonDetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_memo_section is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/item_person_detail_related_user_0".equals(tag)) {
            return new CompanyFamiliarUserActivityApiErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_related_user is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/item_person_detail_related_user_section_0".equals(tag)) {
            return new PersonDetailErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_detail_related_user_section is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/item_progress_0".equals(tag)) {
            // One slot, the RelativeLayout root; no child view is read for this layout, and only
            // the root's tag is cleared.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
            SimpleBinding binding = new SimpleBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/item_share_contact_0".equals(tag)) {
            // Six slots under a ConstraintLayout root: an image view at 1 and text views at 2 to
            // 5. Only the four text views reach the constructor, in slot order 2, 3, 5, 4.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null,
                ObvaTecBinding.sViewsWithIds);
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView5 = (TextView) bindings[5];
            TextView textView4 = (TextView) bindings[4];
            ImageView imageView = (ImageView) bindings[1];
            ObvaTecBinding binding = new ObvaTecBinding(component, view, textView2, textView3,
                textView5, textView4);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_share_contact is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/layout_stateful_0".equals(tag)) {
            return new LayoutStatefulBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_stateful is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/view_contact_list_contact_disabled_0".equals(tag)) {
            // Two slots: the LinearLayout root and the button at 1.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                ContactLandingBinding.sViewsWithIds);
            Button button = (Button) bindings[1];
            ContactLandingBinding binding = new ContactLandingBinding(component, view, button);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for view_contact_list_contact_disabled is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/virtual_card_dialog_received_0".equals(tag)) {
            return new DisabledVirtualCardUrlNotificationModel(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_dialog_received is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, because every case above either
    // returns or throws.
    return null;
  }

  /**
   * Serves layouts inflated into several root views. After the empty-array check, it looks up
   * layoutId and requires views[0] to carry a plain tag when the layout belongs to this module. No
   * layout here is built from multiple roots, so every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns null for every localId, whatever its value.
   */
  @Override
  public final String convertBrIdToString(int localId) {
      // This module's bindings declare no BR variables of their own.
      return null;
  }

  /**
   * Reverse of the resource lookup: turns a tag string into an R.layout id. A null tag and an
   * unknown tag both give 0, the same not-found value layoutIds uses. For example,
   * "layout/item_progress_0" returns R.layout.item_progress, while "layout/item_progress_1"
   * returns 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would just miss here. The early return gives the 0 answer
    // without touching the map and without loading LayoutTagMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // tmpVal is unboxed only after the null test, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested static holder, so the tag table is built the first time LayoutTagMap is used, not
   * when the outer class loads; getLayoutId with a null tag never triggers it.
   */
  public static final class LayoutTagMap {
    /**
     * Keys are the exact tag strings that getDataBinder compares against, and values are the
     * matching R.layout ids, so each key here must equal the literal in its case.
     */
    public static final HashMap<String, Integer> layoutTags;

    static {
      // The capacity hint of 41 matches the entry count, one per layout in layoutIds. A layout
      // present in one table but not the other resolves in one direction only.
      layoutTags = new HashMap<String, Integer>(41);
      // Each key wraps the layout file name as "layout/<name>_0", so activity_ad_authentication
      // becomes "layout/activity_ad_authentication_0", the string case 1 accepts.
      layoutTags.put("layout/activity_ad_authentication_0", com.welrerio.R.layout.activity_ad_authentication);
      layoutTags.put("layout/activity_biz_card_detail_0", com.welrerio.R.layout.activity_biz_card_detail);
      layoutTags.put("layout/activity_camera_0", com.welrerio.R.layout.activity_camera);
      layoutTags.put("layout/activity_captured_biz_card_detail_0", com.welrerio.R.layout.activity_captured_biz_card_detail);
      layoutTags.put("layout/activity_captured_image_preview_0", com.welrerio.R.layout.activity_captured_image_preview);
      layoutTags.put("layout/activity_contact_share_0", com.welrerio.R.layout.activity_contact_share);
      layoutTags.put("layout/activity_daily_following_contact_list_0", com.welrerio.R.layout.activity_daily_following_contact_list);
      layoutTags.put("layout/activity_following_company_contact_list_0", com.welrerio.R.layout.activity_following_company_contact_list);
      layoutTags.put("layout/activity_joining_user_0", com.welrerio.R.layout.activity_joining_user);
      layoutTags.put("layout/activity_message_to_selection_0", com.welrerio.R.layout.activity_message_to_selection);
      layoutTags.put("layout/activity_notification_setting_0", com.welrerio.R.layout.activity_notification_setting);
      layoutTags.put("layout/activity_person_user_list_0", com.welrerio.R.layout.activity_person_user_list);
      layoutTags.put("layout/activity_sns_url_edit_0", com.welrerio.R.layout.activity_sns_url_edit);
      layoutTags.put("layout/activity_two_factor_authentication_0", com.welrerio.R.layout.activity_two_factor_authentication);
      layoutTags.put("layout/activity_user_detail_0", com.welrerio.R.layout.activity_user_detail);
      layoutTags.put("layout/dialog_select_photo_source_0", com.welrerio.R.layout.dialog_select_photo_source);
      layoutTags.put("layout/fragment_biz_card_capture_0", com.welrerio.R.layout.fragment_biz_card_capture);
      layoutTags.put("layout/fragment_list_0", com.welrerio.R.layout.fragment_list);
      layoutTags.put("layout/fragment_own_biz_card_0", com.welrerio.R.layout.fragment_own_biz_card);
      layoutTags.put("layout/fragment_qr_code_scan_0", com.welrerio.R.layout.fragment_qr_code_scan);
      layoutTags.put("layout/item_biz_card_search_0", com.welrerio.R.layout.item_biz_card_search);
      layoutTags.put("layout/item_biz_card_tag_0", com.welrerio.R.layout.item_biz_card_tag);
      layoutTags.put("layout/item_captured_biz_card_image_0", com.welrerio.R.layout.item_captured_biz_card_image);
      layoutTags.put("layout/item_colleague_basic_information_virtual_card_0", com.welrerio.R.layout.item_colleague_basic_information_virtual_card);
      layoutTags.put("layout/item_own_biz_card_image_0", com.welrerio.R.layout.item_own_biz_card_image);
      layoutTags.put("layout/item_person_detail_additional_item_section_0", com.welrerio.R.layout.item_person_detail_additional_item_section);
      layoutTags.put("layout/item_person_detail_career_0", com.welrerio.R.layout.item_person_detail_career);
      layoutTags.put("layout/item_person_detail_career_section_0", com.welrerio.R.layout.item_person_detail_career_section);
      layoutTags.put("layout/item_person_detail_contact_0", com.welrerio.R.layout.item_person_detail_contact);
      layoutTags.put("layout/item_person_detail_contact_section_0", com.welrerio.R.layout.item_person_detail_contact_section);
      layoutTags.put("layout/item_person_detail_error_with_retry_button_0", com.welrerio.R.layout.item_person_detail_error_with_retry_button);
      layoutTags.put("layout/item_person_detail_latest_info_section_0", com.welrerio.R.layout.item_person_detail_latest_info_section);
      layoutTags.put("layout/item_person_detail_memo_0", com.welrerio.R.layout.item_person_detail_memo);
      layoutTags.put("layout/item_person_detail_memo_section_0", com.welrerio.R.layout.item_person_detail_memo_section);
      layoutTags.put("layout/item_person_detail_related_user_0", com.welrerio.R.layout.item_person_detail_related_user);
      layoutTags.put("layout/item_person_detail_related_user_section_0", com.welrerio.R.layout.item_person_detail_related_user_section);
      layoutTags.put("layout/item_progress_0", com.welrerio.R.layout.item_progress);
      layoutTags.put("layout/item_share_contact_0", com.welrerio.R.layout.item_share_contact);
      layoutTags.put("layout/layout_stateful_0", com.welrerio.R.layout.layout_stateful);
      layoutTags.put("layout/view_contact_list_contact_disabled_0", com.welrerio.R.layout.view_contact_list_contact_disabled);
      layoutTags.put("layout/virtual_card_dialog_received_0", com.welrerio.R.layout.virtual_card_dialog_received);
    }
  }
}
