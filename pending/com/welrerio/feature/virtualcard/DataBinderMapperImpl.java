/*
 * Maps Android layout resource ids and root view tags to the binding class that wraps an inflated
 * view, for the layouts of the virtual card feature package. A resource id from R.layout is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then
 * checks the root view's tag string and constructs the matching binding, or throws when the tag
 * does not match. The reverse direction, from a tag string back to a resource id, goes through the
 * sKeys map in InnerLayoutIdLookup. Both tables are filled in static initializers and are not
 * changed elsewhere in this class, so the constants, the SparseIntArray entries, the switch cases
 * and the sKeys strings must be kept in step when a layout is added or renamed.
 */
package com.welrerio.feature.virtualcard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

import app.binding2.TelvaViaDetailBinding;
import app.binding2.ItemPairBinding;
import app.binding2.NotificationSettingsBinding;
import app.binding2.PhotoViewBinding;
import app.binding2.ReversedItemPairBinding;
import app.binding2.SecondaryItemPairBinding;
import app.binding2.ViewerBinding;
import app.binding2.VirtualCardActivityIconRequestSettingTutorialBinding;
import app.binding2.VirtualCardActivityIconSettingCropBinding;
import app.binding2.VirtualCardActivityMainBinding;
import app.binding2.VirtualCardDialogSelectPhotoSourceBinding;
import app.binding2.VirtualCardExchangeHistoryItemHeaderBinding;
import app.binding2.VirtualCardFragmentTelvaViaSelectBinding;
import app.binding2.VirtualCardFragmentCapturedTelvaViaPreviewBinding;
import app.binding2.VirtualCardFragmentValraTecBinding;
import app.binding2.VirtualCardFragmentDigitizingTelvaviaBinding;
import app.binding2.VirtualCardFragmentMainBinding;
import app.binding2.VirtualCardFragmentMyVirtualCardBinding;
import app.binding2.VirtualCardFragmentNewRegistrationBinding;
import app.binding2.VirtualCardFragmentQrCodeBinding;
import app.binding2.VirtualCardFragmentRegistrationConfirmBinding;
import app.binding2.VirtualCardFragmentZenveTroBinding;
import app.binding2.VirtualCardFragmentSimpleCameraBinding;
import app.binding2.VirtualCardFragmentDradeNorReEntryBinding;
import app.binding2.VirtualCardFragmentDradeNorWithCandidateBinding;
import app.binding2.VirtualCardFragmentDradeNorWithoutCandidateBinding;
import app.binding2.VirtualCardFragmentUrlForSharingBinding;
import app.binding2.VirtualCardFragmentVirtualCardDetailBinding;
import app.binding2.VirtualCardFragmentVirtualCardExchangeHistoryBinding;
import app.binding2.VirtualCardItemTelvaViaBinding;
import app.binding2.VirtualCardItemIncomingExchangeHistoryBinding;
import app.binding2.VirtualCardItemOutgoingExchangeHistoryBinding;
import app.binding2.VirtualCardSelectItemDescriptionCriteriaBinding;
import app.binding2.VirtualCardViewBalloonBinding;
import app.binding2.VirtualCardViewNewRegistrationNotShowCandidateBinding;
import app.binding2.VirtualCardViewNewRegistrationShowCandidateBinding;
import app.binding2.VirtualCardViewPortraitTelvaViaImageLoadingBinding;
import app.binding2.VirtualCardViewPortraitTelvaViaImageLoadingShimmerBinding;
import app.binding2.VirtualCardViewUrlForSharingNotSharedBinding;
import app.binding2.VirtualCardViewUrlForSharingSharedBinding;
import app.binding2.VirtualCardVirtualCardDetailContainerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this package's layouts only. A resource id
 * or tag it does not know gives null or 0 rather than an exception. collectDependencies names the
 * other mappers that sit alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 39 and never use 0, because SparseIntArray.get returns 0
   * for a key it does not hold. getDataBinder relies on this by treating a result of 0 as an
   * unknown layout. Each number is used once as a lookup value and once as a switch case label, so
   * the values must stay distinct.
   */
  private static final int LAYOUT_VIRTUALCARDACTIVITYICONREQUESTSETTINGTUTORIAL = 1;

  private static final int LAYOUT_VIRTUALCARDACTIVITYICONSETTINGCROP = 2;

  private static final int LAYOUT_VIRTUALCARDACTIVITYMAIN = 3;

  private static final int LAYOUT_VIRTUALCARDDIALOGSELECTPHOTOSOURCEWITHIMPRESSIONCHECK = 4;

  private static final int LAYOUT_VIRTUALCARDEXCHANGEHISTORYITEMHEADER = 5;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTBIZCARDSELECT = 6;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTCAPTUREDBIZCARDPREVIEW = 7;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTDIGITIZATIONCONFIRM = 8;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTDIGITIZINGBIZCARD = 9;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTIMAGEPREVIEW = 10;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTINITIALLOADING = 11;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTMAIN = 12;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTMYVIRTUALCARD = 13;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTNEWREGISTRATION = 14;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTQRCODE = 15;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTREGISTRATIONCONFIRM = 16;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTSENDMYVIRTUALCARD = 17;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTSIMPLECAMERA = 18;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYNEWREGISTRATIONWITHCANDIDATE = 19;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYNEWREGISTRATIONWITHOUTCANDIDATE = 20;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYREENTRY = 21;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTURLFORSHARING = 22;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTURLSHARINGSECURITYSETTING = 23;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDCANDIDATEBIZCARDDETAIL = 24;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDDETAIL = 25;

  private static final int LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDEXCHANGEHISTORY = 26;

  private static final int LAYOUT_VIRTUALCARDITEMBIZCARD = 27;

  private static final int LAYOUT_VIRTUALCARDITEMINCOMINGEXCHANGEHISTORY = 28;

  private static final int LAYOUT_VIRTUALCARDITEMOUTGOINGEXHANGEHISTORY = 29;

  private static final int LAYOUT_VIRTUALCARDSELECTITEMDESCRIPTIONCRITERIA = 30;

  private static final int LAYOUT_VIRTUALCARDVIEWBALLOON = 31;

  private static final int LAYOUT_VIRTUALCARDVIEWNEWREGISTRATIONNOTSHOWCANDIDATE = 32;

  private static final int LAYOUT_VIRTUALCARDVIEWNEWREGISTRATIONSHOWCANDIDATE = 33;

  private static final int LAYOUT_VIRTUALCARDVIEWPORTRAITBIZCARDIMAGELOADING = 34;

  private static final int LAYOUT_VIRTUALCARDVIEWPORTRAITBIZCARDIMAGELOADINGSHIMMER = 35;

  /**
   * This is the only layout with three resource variants: the default folder, layout-ja and
   * layout-zh-rCN. Each variant gives its root view a different tag, and getDataBinder picks a
   * separate binding class for each one.
   */
  private static final int LAYOUT_VIRTUALCARDVIEWREGISTRATIONCONFIRMDEPARTMENTTITLE = 36;

  private static final int LAYOUT_VIRTUALCARDVIEWURLFORSHARINGNOTSHARED = 37;

  private static final int LAYOUT_VIRTUALCARDVIEWURLFORSHARINGSHARED = 38;

  /**
   * The highest local number, 39, equals both the number of entries put into
   * INTERNAL_LAYOUT_ID_LOOKUP and the capacity that table is created with.
   */
  private static final int LAYOUT_VIRTUALCARDVIRTUALCARDDETAILCONTAINER = 39;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 39 matches the 39 put calls in the static block, so the arrays need no growth while it runs.
   * The table is public, so code outside this class can read it as well.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each resource id is entered once, even when the layout has locale variants, because all
    // variants of one layout share the same R.layout id. The tag check in getDataBinder tells the
    // variants apart. The order of the puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_activity_icon_request_setting_tutorial, LAYOUT_VIRTUALCARDACTIVITYICONREQUESTSETTINGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_activity_icon_setting_crop, LAYOUT_VIRTUALCARDACTIVITYICONSETTINGCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_activity_main, LAYOUT_VIRTUALCARDACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_dialog_select_photo_source_with_impression_check, LAYOUT_VIRTUALCARDDIALOGSELECTPHOTOSOURCEWITHIMPRESSIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_exchange_history_item_header, LAYOUT_VIRTUALCARDEXCHANGEHISTORYITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_biz_card_select, LAYOUT_VIRTUALCARDFRAGMENTBIZCARDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_captured_biz_card_preview, LAYOUT_VIRTUALCARDFRAGMENTCAPTUREDBIZCARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_digitization_confirm, LAYOUT_VIRTUALCARDFRAGMENTDIGITIZATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_digitizing_telvavia, LAYOUT_VIRTUALCARDFRAGMENTDIGITIZINGBIZCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_image_preview, LAYOUT_VIRTUALCARDFRAGMENTIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_initial_loading, LAYOUT_VIRTUALCARDFRAGMENTINITIALLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_main, LAYOUT_VIRTUALCARDFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_my_virtual_card, LAYOUT_VIRTUALCARDFRAGMENTMYVIRTUALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_new_registration, LAYOUT_VIRTUALCARDFRAGMENTNEWREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_qr_code, LAYOUT_VIRTUALCARDFRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_registration_confirm, LAYOUT_VIRTUALCARDFRAGMENTREGISTRATIONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_send_my_virtual_card, LAYOUT_VIRTUALCARDFRAGMENTSENDMYVIRTUALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_simple_camera, LAYOUT_VIRTUALCARDFRAGMENTSIMPLECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_smart_entry_new_registration_with_candidate, LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYNEWREGISTRATIONWITHCANDIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_smart_entry_new_registration_without_candidate, LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYNEWREGISTRATIONWITHOUTCANDIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_smart_entry_re_entry, LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYREENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_url_for_sharing, LAYOUT_VIRTUALCARDFRAGMENTURLFORSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_url_sharing_security_setting, LAYOUT_VIRTUALCARDFRAGMENTURLSHARINGSECURITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_virtual_card_candidate_biz_card_detail, LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDCANDIDATEBIZCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_virtual_card_detail, LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_fragment_virtual_card_exchange_history, LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDEXCHANGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_item_biz_card, LAYOUT_VIRTUALCARDITEMBIZCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_item_incoming_exchange_history, LAYOUT_VIRTUALCARDITEMINCOMINGEXCHANGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_item_outgoing_exhange_history, LAYOUT_VIRTUALCARDITEMOUTGOINGEXHANGEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_select_item_description_criteria, LAYOUT_VIRTUALCARDSELECTITEMDESCRIPTIONCRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_view_balloon, LAYOUT_VIRTUALCARDVIEWBALLOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_view_new_registration_not_show_candidate, LAYOUT_VIRTUALCARDVIEWNEWREGISTRATIONNOTSHOWCANDIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_view_new_registration_show_candidate, LAYOUT_VIRTUALCARDVIEWNEWREGISTRATIONSHOWCANDIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_view_portrait_biz_card_image_loading, LAYOUT_VIRTUALCARDVIEWPORTRAITBIZCARDIMAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_view_portrait_biz_card_image_loading_shimmer, LAYOUT_VIRTUALCARDVIEWPORTRAITBIZCARDIMAGELOADINGSHIMMER);
    // This one entry covers the default, layout-ja and layout-zh-rCN variants alike, since all
    // three resolve to the same resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_view_registration_confirm_department_title, LAYOUT_VIRTUALCARDVIEWREGISTRATIONCONFIRMDEPARTMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_view_url_for_sharing_not_shared, LAYOUT_VIRTUALCARDVIEWURLFORSHARINGNOTSHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_view_url_for_sharing_shared, LAYOUT_VIRTUALCARDVIEWURLFORSHARINGSHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtual_card_virtual_card_detail_container, LAYOUT_VIRTUALCARDVIRTUALCARDDETAILCONTAINER);
  }

  /**
   * Returns ten mapper instances for the library and app modules whose layouts or bindings this
   * package builds on, so that lookups for those layouts can be answered by their own mappers. A
   * new list with new instances is built on every call. The capacity of 10 matches the ten add
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The base adapters mapper of the androidx data binding library comes first. The others are
    // the Epoxy data binding module and further app modules, each with its own
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.camera.common.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.privacysetting.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.virtualcard.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.bizcardimageview.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.textwithtitleitemview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view to its binding. For example,
   * R.layout.virtual_card_activity_main looks up to local number 3, and the switch reaches case
   * LAYOUT_VIRTUALCARDACTIVITYMAIN. The view tag must then equal
   * "layout/virtual_card_activity_main_0" for a VirtualCardActivityMainBinding to be returned; any
   * other tag throws. A layoutId that is not in the table looks up to 0, and the method returns
   * null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table, SparseIntArray.get yields 0, which the next
    // check treats as not found.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers belong to this package, so only those go on to the tag checks.
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and the layout with a trailing _0, as in
      // "layout/virtual_card_activity_main_0", and so shows which variant of the layout was
      // inflated.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so this throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 39 has a case, and each case either returns a new binding or
      // throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        // All cases share one shape: one or more tag comparisons with String.equals on the
        // literal, then an IllegalArgumentException naming the layout and the tag received.
        case  LAYOUT_VIRTUALCARDACTIVITYICONREQUESTSETTINGTUTORIAL: {
          if ("layout/virtual_card_activity_icon_request_setting_tutorial_0".equals(tag)) {
            return new VirtualCardActivityIconRequestSettingTutorialBinding(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated variant and
          // the expected name shows up in the exception text.
          throw new IllegalArgumentException("The tag for virtual_card_activity_icon_request_setting_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDACTIVITYICONSETTINGCROP: {
          if ("layout/virtual_card_activity_icon_setting_crop_0".equals(tag)) {
            return new VirtualCardActivityIconSettingCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_activity_icon_setting_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDACTIVITYMAIN: {
          if ("layout/virtual_card_activity_main_0".equals(tag)) {
            return new VirtualCardActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDDIALOGSELECTPHOTOSOURCEWITHIMPRESSIONCHECK: {
          if ("layout/virtual_card_dialog_select_photo_source_with_impression_check_0".equals(tag)) {
            return new VirtualCardDialogSelectPhotoSourceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_dialog_select_photo_source_with_impression_check is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDEXCHANGEHISTORYITEMHEADER: {
          if ("layout/virtual_card_exchange_history_item_header_0".equals(tag)) {
            return new VirtualCardExchangeHistoryItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_exchange_history_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTBIZCARDSELECT: {
          if ("layout/virtual_card_fragment_biz_card_select_0".equals(tag)) {
            // Binding class names do not always echo the layout name, as here with biz_card_select
            // and VirtualCardFragmentTelvaViaSelectBinding. This switch is the only place in the
            // class that ties the two together.
            return new VirtualCardFragmentTelvaViaSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_biz_card_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTCAPTUREDBIZCARDPREVIEW: {
          if ("layout/virtual_card_fragment_captured_biz_card_preview_0".equals(tag)) {
            return new VirtualCardFragmentCapturedTelvaViaPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_captured_biz_card_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTDIGITIZATIONCONFIRM: {
          if ("layout/virtual_card_fragment_digitization_confirm_0".equals(tag)) {
            return new VirtualCardFragmentValraTecBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_digitization_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTDIGITIZINGBIZCARD: {
          if ("layout/virtual_card_fragment_digitizing_telvavia_0".equals(tag)) {
            return new VirtualCardFragmentDigitizingTelvaviaBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_digitizing_telvavia is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTIMAGEPREVIEW: {
          if ("layout/virtual_card_fragment_image_preview_0".equals(tag)) {
            // PhotoViewBinding here and ViewerBinding in the next case come from the shared
            // binding package. They wrap this package's image preview and initial loading layouts.
            return new PhotoViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTINITIALLOADING: {
          if ("layout/virtual_card_fragment_initial_loading_0".equals(tag)) {
            return new ViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_initial_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTMAIN: {
          if ("layout/virtual_card_fragment_main_0".equals(tag)) {
            return new VirtualCardFragmentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTMYVIRTUALCARD: {
          if ("layout/virtual_card_fragment_my_virtual_card_0".equals(tag)) {
            return new VirtualCardFragmentMyVirtualCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_my_virtual_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTNEWREGISTRATION: {
          if ("layout/virtual_card_fragment_new_registration_0".equals(tag)) {
            return new VirtualCardFragmentNewRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_new_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTQRCODE: {
          if ("layout/virtual_card_fragment_qr_code_0".equals(tag)) {
            return new VirtualCardFragmentQrCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTREGISTRATIONCONFIRM: {
          if ("layout/virtual_card_fragment_registration_confirm_0".equals(tag)) {
            return new VirtualCardFragmentRegistrationConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_registration_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTSENDMYVIRTUALCARD: {
          if ("layout/virtual_card_fragment_send_my_virtual_card_0".equals(tag)) {
            return new VirtualCardFragmentZenveTroBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_send_my_virtual_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTSIMPLECAMERA: {
          if ("layout/virtual_card_fragment_simple_camera_0".equals(tag)) {
            return new VirtualCardFragmentSimpleCameraBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_simple_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYNEWREGISTRATIONWITHCANDIDATE: {
          if ("layout/virtual_card_fragment_smart_entry_new_registration_with_candidate_0".equals(tag)) {
            return new VirtualCardFragmentDradeNorWithCandidateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_smart_entry_new_registration_with_candidate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYNEWREGISTRATIONWITHOUTCANDIDATE: {
          if ("layout/virtual_card_fragment_smart_entry_new_registration_without_candidate_0".equals(tag)) {
            return new VirtualCardFragmentDradeNorWithoutCandidateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_smart_entry_new_registration_without_candidate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTSMARTENTRYREENTRY: {
          if ("layout/virtual_card_fragment_smart_entry_re_entry_0".equals(tag)) {
            return new VirtualCardFragmentDradeNorReEntryBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_smart_entry_re_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTURLFORSHARING: {
          if ("layout/virtual_card_fragment_url_for_sharing_0".equals(tag)) {
            return new VirtualCardFragmentUrlForSharingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_url_for_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTURLSHARINGSECURITYSETTING: {
          if ("layout/virtual_card_fragment_url_sharing_security_setting_0".equals(tag)) {
            // The URL sharing security setting layout is wrapped by NotificationSettingsBinding.
            // The tag check still uses the layout's own name.
            return new NotificationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_url_sharing_security_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDCANDIDATEBIZCARDDETAIL: {
          if ("layout/virtual_card_fragment_virtual_card_candidate_biz_card_detail_0".equals(tag)) {
            return new TelvaViaDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_virtual_card_candidate_biz_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDDETAIL: {
          if ("layout/virtual_card_fragment_virtual_card_detail_0".equals(tag)) {
            return new VirtualCardFragmentVirtualCardDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_virtual_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDFRAGMENTVIRTUALCARDEXCHANGEHISTORY: {
          if ("layout/virtual_card_fragment_virtual_card_exchange_history_0".equals(tag)) {
            return new VirtualCardFragmentVirtualCardExchangeHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_fragment_virtual_card_exchange_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDITEMBIZCARD: {
          if ("layout/virtual_card_item_biz_card_0".equals(tag)) {
            return new VirtualCardItemTelvaViaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_item_biz_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDITEMINCOMINGEXCHANGEHISTORY: {
          if ("layout/virtual_card_item_incoming_exchange_history_0".equals(tag)) {
            return new VirtualCardItemIncomingExchangeHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_item_incoming_exchange_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDITEMOUTGOINGEXHANGEHISTORY: {
          if ("layout/virtual_card_item_outgoing_exhange_history_0".equals(tag)) {
            return new VirtualCardItemOutgoingExchangeHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_item_outgoing_exhange_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDSELECTITEMDESCRIPTIONCRITERIA: {
          if ("layout/virtual_card_select_item_description_criteria_0".equals(tag)) {
            return new VirtualCardSelectItemDescriptionCriteriaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_select_item_description_criteria is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDVIEWBALLOON: {
          if ("layout/virtual_card_view_balloon_0".equals(tag)) {
            return new VirtualCardViewBalloonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for virtual_card_view_balloon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDVIEWNEWREGISTRATIONNOTSHOWCANDIDATE: {
          if ("layout/virtual_card_view_new_registration_not_show_candidate_0".equals(tag)) {
            return new VirtualCardViewNewRegistrationNotShowCandidateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_view_new_registration_not_show_candidate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDVIEWNEWREGISTRATIONSHOWCANDIDATE: {
          if ("layout/virtual_card_view_new_registration_show_candidate_0".equals(tag)) {
            return new VirtualCardViewNewRegistrationShowCandidateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_view_new_registration_show_candidate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDVIEWPORTRAITBIZCARDIMAGELOADING: {
          if ("layout/virtual_card_view_portrait_biz_card_image_loading_0".equals(tag)) {
            return new VirtualCardViewPortraitTelvaViaImageLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_view_portrait_biz_card_image_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDVIEWPORTRAITBIZCARDIMAGELOADINGSHIMMER: {
          if ("layout/virtual_card_view_portrait_biz_card_image_loading_shimmer_0".equals(tag)) {
            return new VirtualCardViewPortraitTelvaViaImageLoadingShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_view_portrait_biz_card_image_loading_shimmer is invalid. Received: " + tag);
        }
        // Three tags are accepted here, one per resource folder. The default layout gives
        // ItemPairBinding, layout-ja gives ReversedItemPairBinding, and layout-zh-rCN gives
        // SecondaryItemPairBinding. Which tag arrives depends on the resource variant Android
        // chose at inflation; under a Japanese locale, for instance, the tag starts with
        // layout-ja/.
        case  LAYOUT_VIRTUALCARDVIEWREGISTRATIONCONFIRMDEPARTMENTTITLE: {
          if ("layout/virtual_card_view_registration_confirm_department_title_0".equals(tag)) {
            return new ItemPairBinding(component, view);
          }
          if ("layout-ja/virtual_card_view_registration_confirm_department_title_0".equals(tag)) {
            return new ReversedItemPairBinding(component, view);
          }
          if ("layout-zh-rCN/virtual_card_view_registration_confirm_department_title_0".equals(tag)) {
            return new SecondaryItemPairBinding(component, view);
          }
          // A tag from any other folder ends here, even though the resource id matched this
          // layout.
          throw new IllegalArgumentException("The tag for virtual_card_view_registration_confirm_department_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDVIEWURLFORSHARINGNOTSHARED: {
          if ("layout/virtual_card_view_url_for_sharing_not_shared_0".equals(tag)) {
            return new VirtualCardViewUrlForSharingNotSharedBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for virtual_card_view_url_for_sharing_not_shared is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDVIEWURLFORSHARINGSHARED: {
          if ("layout/virtual_card_view_url_for_sharing_shared_0".equals(tag)) {
            return new VirtualCardViewUrlForSharingSharedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_view_url_for_sharing_shared is invalid. Received: " + tag);
        }
        case  LAYOUT_VIRTUALCARDVIRTUALCARDDETAILCONTAINER: {
          if ("layout/virtual_card_virtual_card_detail_container_0".equals(tag)) {
            return new VirtualCardVirtualCardDetailContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for virtual_card_virtual_card_detail_container is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for resource ids that are missing from INTERNAL_LAYOUT_ID_LOOKUP.
    // Every known id either returns or throws inside the switch above.
    return null;
  }

  /**
   * Variant for a layout given as several root views. An empty array returns null at once. For a
   * known layout, only the first view's tag is checked, and a missing tag throws. There is no
   * switch after the check, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read; on an empty array, that read would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The same table and the same 0-means-unknown rule as in the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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

  /**
   * Reverse lookup from a root view tag string to its R.layout id. A null tag and an unknown tag
   * both give 0, the same not-found value the local-number table uses. For example,
   * "layout-zh-rCN/virtual_card_view_registration_confirm_department_title_0" returns
   * R.layout.virtual_card_view_registration_confirm_department_title, the same id as the default
   * and layout-ja tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same result an unmatched tag gets below.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not in sKeys. The ternary turns that into 0
    // before auto-unboxing, which would throw NullPointerException on a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-id table in a nested class. Its static block runs when the class is first
   * initialized; within this file, that happens on the first getLayoutId call with a non-null tag.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Holds 41 entries: one tag for each of the 39 layouts, plus two extra tags for the layout-ja
     * and layout-zh-rCN variants of the department title layout. The initial capacity of 41 rounds
     * up to 64 buckets, which gives a resize threshold of 64 × 0.75 = 48, so all 41 entries fit
     * without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Keys are the exact tag strings that getDataBinder compares against. A tag changed in one
      // place must be changed in the other, or getLayoutId and getDataBinder will disagree about
      // the same view.
      sKeys.put("layout/virtual_card_activity_icon_request_setting_tutorial_0", R.layout.virtual_card_activity_icon_request_setting_tutorial);
      sKeys.put("layout/virtual_card_activity_icon_setting_crop_0", R.layout.virtual_card_activity_icon_setting_crop);
      sKeys.put("layout/virtual_card_activity_main_0", R.layout.virtual_card_activity_main);
      sKeys.put("layout/virtual_card_dialog_select_photo_source_with_impression_check_0", R.layout.virtual_card_dialog_select_photo_source_with_impression_check);
      sKeys.put("layout/virtual_card_exchange_history_item_header_0", R.layout.virtual_card_exchange_history_item_header);
      sKeys.put("layout/virtual_card_fragment_biz_card_select_0", R.layout.virtual_card_fragment_biz_card_select);
      sKeys.put("layout/virtual_card_fragment_captured_biz_card_preview_0", R.layout.virtual_card_fragment_captured_biz_card_preview);
      sKeys.put("layout/virtual_card_fragment_digitization_confirm_0", R.layout.virtual_card_fragment_digitization_confirm);
      sKeys.put("layout/virtual_card_fragment_digitizing_telvavia_0", R.layout.virtual_card_fragment_digitizing_telvavia);
      sKeys.put("layout/virtual_card_fragment_image_preview_0", R.layout.virtual_card_fragment_image_preview);
      sKeys.put("layout/virtual_card_fragment_initial_loading_0", R.layout.virtual_card_fragment_initial_loading);
      sKeys.put("layout/virtual_card_fragment_main_0", R.layout.virtual_card_fragment_main);
      sKeys.put("layout/virtual_card_fragment_my_virtual_card_0", R.layout.virtual_card_fragment_my_virtual_card);
      sKeys.put("layout/virtual_card_fragment_new_registration_0", R.layout.virtual_card_fragment_new_registration);
      sKeys.put("layout/virtual_card_fragment_qr_code_0", R.layout.virtual_card_fragment_qr_code);
      sKeys.put("layout/virtual_card_fragment_registration_confirm_0", R.layout.virtual_card_fragment_registration_confirm);
      sKeys.put("layout/virtual_card_fragment_send_my_virtual_card_0", R.layout.virtual_card_fragment_send_my_virtual_card);
      sKeys.put("layout/virtual_card_fragment_simple_camera_0", R.layout.virtual_card_fragment_simple_camera);
      sKeys.put("layout/virtual_card_fragment_smart_entry_new_registration_with_candidate_0", R.layout.virtual_card_fragment_smart_entry_new_registration_with_candidate);
      sKeys.put("layout/virtual_card_fragment_smart_entry_new_registration_without_candidate_0", R.layout.virtual_card_fragment_smart_entry_new_registration_without_candidate);
      sKeys.put("layout/virtual_card_fragment_smart_entry_re_entry_0", R.layout.virtual_card_fragment_smart_entry_re_entry);
      sKeys.put("layout/virtual_card_fragment_url_for_sharing_0", R.layout.virtual_card_fragment_url_for_sharing);
      sKeys.put("layout/virtual_card_fragment_url_sharing_security_setting_0", R.layout.virtual_card_fragment_url_sharing_security_setting);
      sKeys.put("layout/virtual_card_fragment_virtual_card_candidate_biz_card_detail_0", R.layout.virtual_card_fragment_virtual_card_candidate_biz_card_detail);
      sKeys.put("layout/virtual_card_fragment_virtual_card_detail_0", R.layout.virtual_card_fragment_virtual_card_detail);
      sKeys.put("layout/virtual_card_fragment_virtual_card_exchange_history_0", R.layout.virtual_card_fragment_virtual_card_exchange_history);
      sKeys.put("layout/virtual_card_item_biz_card_0", R.layout.virtual_card_item_biz_card);
      sKeys.put("layout/virtual_card_item_incoming_exchange_history_0", R.layout.virtual_card_item_incoming_exchange_history);
      sKeys.put("layout/virtual_card_item_outgoing_exhange_history_0", R.layout.virtual_card_item_outgoing_exhange_history);
      sKeys.put("layout/virtual_card_select_item_description_criteria_0", R.layout.virtual_card_select_item_description_criteria);
      sKeys.put("layout/virtual_card_view_balloon_0", R.layout.virtual_card_view_balloon);
      sKeys.put("layout/virtual_card_view_new_registration_not_show_candidate_0", R.layout.virtual_card_view_new_registration_not_show_candidate);
      sKeys.put("layout/virtual_card_view_new_registration_show_candidate_0", R.layout.virtual_card_view_new_registration_show_candidate);
      sKeys.put("layout/virtual_card_view_portrait_biz_card_image_loading_0", R.layout.virtual_card_view_portrait_biz_card_image_loading);
      sKeys.put("layout/virtual_card_view_portrait_biz_card_image_loading_shimmer_0", R.layout.virtual_card_view_portrait_biz_card_image_loading_shimmer);
      // These three keys map to one resource id, so getLayoutId cannot tell the variants apart;
      // only getDataBinder does, through the tag.
      sKeys.put("layout/virtual_card_view_registration_confirm_department_title_0", R.layout.virtual_card_view_registration_confirm_department_title);
      sKeys.put("layout-ja/virtual_card_view_registration_confirm_department_title_0", R.layout.virtual_card_view_registration_confirm_department_title);
      sKeys.put("layout-zh-rCN/virtual_card_view_registration_confirm_department_title_0", R.layout.virtual_card_view_registration_confirm_department_title);
      sKeys.put("layout/virtual_card_view_url_for_sharing_not_shared_0", R.layout.virtual_card_view_url_for_sharing_not_shared);
      sKeys.put("layout/virtual_card_view_url_for_sharing_shared_0", R.layout.virtual_card_view_url_for_sharing_shared);
      sKeys.put("layout/virtual_card_virtual_card_detail_container_0", R.layout.virtual_card_virtual_card_detail_container);
    }
  }
}
