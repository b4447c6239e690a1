/*
 * Resolves data binding objects for ten list-item layouts of the contact feature. A layout
 * resource id is first turned into a local number from 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The single-view getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and gathers the views into a slot array with
 * ViewDataBindingAccess.mapBindings. It builds the matching binding from fixed slots of that
 * array, clears view tags, attaches the binding to the root and invalidates it. getLayoutId looks
 * a tag string up in InnerLayoutIdLookup.sKeys, which is filled from the same layout ids and tag
 * strings. Both tables are static, filled once at class load and shared by every instance.
 */
package com.welrerio.feature.contact.common;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ApiErrorBinding;
import app.databinding.ButtonPairBinding;
import app.databinding.ButtonPairErrorBinding;
import app.databinding.ColleagueItemBinding;
import app.databinding.CompanyCardBinding;
import app.databinding.MelviLixContactItemBinding;
import app.databinding.CompanyItemBinding;
import app.databinding.CompanyLogoBinding;
import app.databinding.ContactListItemBinding;
import app.databinding.NetworkErrorBinding;

import com.welrerio.R;
import com.welrerio.view.util.CompanyLogoImageView;
import com.welrerio.viewcomponent.messageview.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same, and all of them read the
 * two static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ITEMCOMPANYFOLLOWINGCONTACTLISTCONTACT = 1;

  private static final int LAYOUT_ITEMCONTACTLISTAPIERRORMESSAGEVIEW = 2;

  private static final int LAYOUT_ITEMCONTACTLISTCONTACT = 3;

  private static final int LAYOUT_ITEMCONTACTLISTDRAFTCONTACT = 4;

  private static final int LAYOUT_ITEMCONTACTLISTNETWORKERRORMESSAGEVIEW = 5;

  private static final int LAYOUT_ITEMCONTACTLISTSUBHEADERCOMPANY = 6;

  private static final int LAYOUT_ITEMCONTACTLISTTYPESWITCHCOLLEAGUESELECTED = 7;

  private static final int LAYOUT_ITEMCONTACTLISTTYPESWITCHCOMPANYSELECTED = 8;

  private static final int LAYOUT_ITEMCONTACTSUBHEADERCOLLEAGUE = 9;

  private static final int LAYOUT_ITEMCONTACTSUBHEADERCOMPANY = 10;

  /**
   * Keys are R.layout ids and values are the local numbers above, with one entry per layout, hence
   * the size hint of 10.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Adding a layout needs a constant, an entry here, a case in getDataBinder and a tag pair in
    // InnerLayoutIdLookup. An entry here with no matching case still passes the tag check, then
    // falls out of the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_following_contact_list_contact, LAYOUT_ITEMCOMPANYFOLLOWINGCONTACTLISTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_api_error_message_view, LAYOUT_ITEMCONTACTLISTAPIERRORMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_contact, LAYOUT_ITEMCONTACTLISTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_draft_contact, LAYOUT_ITEMCONTACTLISTDRAFTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_network_error_message_view, LAYOUT_ITEMCONTACTLISTNETWORKERRORMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_sub_header_company, LAYOUT_ITEMCONTACTLISTSUBHEADERCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_type_switch_colleague_selected, LAYOUT_ITEMCONTACTLISTTYPESWITCHCOLLEAGUESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list_type_switch_company_selected, LAYOUT_ITEMCONTACTLISTTYPESWITCHCOMPANYSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_sub_header_colleague, LAYOUT_ITEMCONTACTSUBHEADERCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_sub_header_company, LAYOUT_ITEMCONTACTSUBHEADERCOMPANY);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every known layout whose root view has no tag fails
      // here with a RuntimeException, whatever its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCOMPANYFOLLOWINGCONTACTLISTCONTACT: {
          // The comparison is an exact string match on "layout/" plus the layout name plus "_0".
          // Any other tag, including the one of a different layout, falls through to the
          // IllegalArgumentException below.
          if ("layout/item_company_following_contact_list_contact_0".equals(tag)) {
            Object viewsWithIds = MelviLixContactItemBinding.sViewsWithIds;
            // With a count of 21, slots run from 0 to 20. Each cast below reads a fixed index, so
            // if the view order in the layout changes, the casts can throw ClassCastException or
            // pick the wrong view.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 21, null, MelviLixContactItemBinding.sViewsWithIds);
            Space space12 = (Space) bindings[12];
            TextView text5 = (TextView) bindings[5];
            ConstraintLayout layout17 = (ConstraintLayout) bindings[17];
            TextView text4 = (TextView) bindings[4];
            ImageView image2 = (ImageView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            View plainView1 = (View) bindings[1];
            LinearLayout layout18 = (LinearLayout) bindings[18];
            TextView text8 = (TextView) bindings[8];
            TextView text7 = (TextView) bindings[7];
            ImageView image6 = (ImageView) bindings[6];
            ConstraintLayout layout13 = (ConstraintLayout) bindings[13];
            TextView text14 = (TextView) bindings[14];
            ImageView image19 = (ImageView) bindings[19];
            ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
            TextView text16 = (TextView) bindings[16];
            ImageView image20 = (ImageView) bindings[20];
            TextView text11 = (TextView) bindings[11];
            ImageView image9 = (ImageView) bindings[9];
            TextView text10 = (TextView) bindings[10];
            // The constructor takes 17 views by position, and several neighbours share a type,
            // such as text5, text4 and text3. Swapping two of them still compiles but wires the
            // wrong fields.
            MelviLixContactItemBinding binding = new MelviLixContactItemBinding(component, view, space12, text5, text4, image2, text3, plainView1, text8, text7, image6,
                layout13, text14, layout15, text16, text11, image9, text10);
            // -1L sets all 64 bits of the dirty mask. It is set before any tags are cleared or the
            // root is attached.
            binding.mDirtyFlags = -1L;
            // Tags are cleared only after the constructor has taken its references from the slot
            // array. Slot 0, the LinearLayout root, is cleared by index because the binding keeps
            // no field for it.
            binding.space12.setTag(null);
            binding.text5.setTag(null);
            binding.text4.setTag(null);
            binding.image2.setTag(null);
            binding.text3.setTag(null);
            binding.plainView1.setTag(null);
            binding.text8.setTag(null);
            binding.text7.setTag(null);
            binding.image6.setTag(null);
            binding.layout13.setTag(null);
            binding.text14.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.layout15.setTag(null);
            binding.text16.setTag(null);
            binding.text11.setTag(null);
            binding.image9.setTag(null);
            binding.text10.setTag(null);
            // The root tag is attached only after the child tags are cleared, so the binding goes
            // on the view as the last step before invalidation.
            ViewDataBindingAccess.setRootTag(binding, view);
            // invalidateAll runs last, once every field and the root tag are in place.
            binding.invalidateAll();
            return binding;
          }
            // The message carries the tag actually received, which tells a mismatched tag from a
            // wrong layout passed with the right id.
            throw new IllegalArgumentException("The tag for item_company_following_contact_list_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLISTAPIERRORMESSAGEVIEW: {
          if ("layout/item_contact_list_api_error_message_view_0".equals(tag)) {
            Object viewsWithIds = ApiErrorBinding.sViewsWithIds;
            // Two slots here: slot 0 is the LinearLayout root and slot 1 the MessageView. The
            // constructor receives only the component, the root view and 0, not the MessageView
            // from slot 1.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, ApiErrorBinding.sViewsWithIds);
            MessageView message1 = (MessageView) bindings[1];
            ApiErrorBinding binding = new ApiErrorBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_list_api_error_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLISTCONTACT: {
          if ("layout/item_contact_list_contact_0".equals(tag)) {
            Object viewsWithIds = ContactListItemBinding.sViewsWithIds;
            // There are 22 slots, one more than the following-contact case, and every index above
            // 8 is one higher. The Space, for example, sits at 13 instead of 12, and the last
            // ImageView at 21 instead of 20.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 22, null, ContactListItemBinding.sViewsWithIds);
            Space space13 = (Space) bindings[13];
            TextView text5 = (TextView) bindings[5];
            ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
            TextView text4 = (TextView) bindings[4];
            ImageView image2 = (ImageView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            View plainView1 = (View) bindings[1];
            TextView text7 = (TextView) bindings[7];
            LinearLayout layout19 = (LinearLayout) bindings[19];
            TextView text9 = (TextView) bindings[9];
            TextView text8 = (TextView) bindings[8];
            ImageView image6 = (ImageView) bindings[6];
            ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
            TextView text15 = (TextView) bindings[15];
            ImageView image20 = (ImageView) bindings[20];
            ConstraintLayout layout16 = (ConstraintLayout) bindings[16];
            TextView text17 = (TextView) bindings[17];
            ImageView image21 = (ImageView) bindings[21];
            TextView text12 = (TextView) bindings[12];
            ImageView image10 = (ImageView) bindings[10];
            TextView text11 = (TextView) bindings[11];
            ContactListItemBinding binding = new ContactListItemBinding(component, view, space13, text5, text4, image2, text3, plainView1, text7, text9, text8, image6,
                layout14, text15, layout16, text17, text12, image10, text11);
            // The same order as the first case applies: set the mask, clear the mapped tags,
            // attach the root, then invalidate.
            binding.mDirtyFlags = -1L;
            binding.space13.setTag(null);
            binding.text5.setTag(null);
            binding.text4.setTag(null);
            binding.image2.setTag(null);
            binding.text3.setTag(null);
            binding.plainView1.setTag(null);
            binding.text7.setTag(null);
            binding.text9.setTag(null);
            binding.text8.setTag(null);
            binding.image6.setTag(null);
            binding.layout14.setTag(null);
            binding.text15.setTag(null);
            ((LinearLayout) bindings[0]).setTag(null);
            binding.layout16.setTag(null);
            binding.text17.setTag(null);
            binding.text12.setTag(null);
            binding.image10.setTag(null);
            binding.text11.setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_list_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLISTDRAFTCONTACT: {
          // This draft-contact layout is bound with CompanyCardBinding over 16 slots, 0 to 15.
          // Unlike the other cases, the ConstraintLayout in slot 0 is passed to the constructor as
          // layout0.
          if ("layout/item_contact_list_draft_contact_0".equals(tag)) {
            Object viewsWithIds = CompanyCardBinding.sViewsWithIds;
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 16, null, CompanyCardBinding.sViewsWithIds);
            TextView text5 = (TextView) bindings[5];
            ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
            TextView text4 = (TextView) bindings[4];
            ImageView image2 = (ImageView) bindings[2];
            TextView text3 = (TextView) bindings[3];
            View plainView1 = (View) bindings[1];
            TextView text14 = (TextView) bindings[14];
            TextView text7 = (TextView) bindings[7];
            LinearLayout layout15 = (LinearLayout) bindings[15];
            TextView text9 = (TextView) bindings[9];
            TextView text8 = (TextView) bindings[8];
            Guideline guideline12 = (Guideline) bindings[12];
            Guideline guideline13 = (Guideline) bindings[13];
            Guideline guideline11 = (Guideline) bindings[11];
            Guideline guideline10 = (Guideline) bindings[10];
            ImageView image6 = (ImageView) bindings[6];
            CompanyCardBinding binding = new CompanyCardBinding(component, view, text5, layout0, text4, image2, text3, plainView1, text7, text9, text8,
                image6);
            // Clearing binding.layout0's tag below covers slot 0, so this case has no separate
            // cast of bindings[0] as the LinearLayout cases do.
            binding.mDirtyFlags = -1L;
            binding.text5.setTag(null);
            binding.layout0.setTag(null);
            binding.text4.setTag(null);
            binding.image2.setTag(null);
            binding.text3.setTag(null);
            binding.plainView1.setTag(null);
            binding.text7.setTag(null);
            binding.text9.setTag(null);
            binding.text8.setTag(null);
            binding.image6.setTag(null);
            // This case stores the binding on the view under R.id.dataBinding directly instead of
            // calling ViewDataBindingAccess.setRootTag.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_list_draft_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLISTNETWORKERRORMESSAGEVIEW: {
          if ("layout/item_contact_list_network_error_message_view_0".equals(tag)) {
            Object viewsWithIds = NetworkErrorBinding.sViewsWithIds;
            // The layout is the same as the API error case: 2 slots, a LinearLayout root and a
            // MessageView. The result differs only in being built as NetworkErrorBinding.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, NetworkErrorBinding.sViewsWithIds);
            MessageView message1 = (MessageView) bindings[1];
            NetworkErrorBinding binding = new NetworkErrorBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_list_network_error_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLISTSUBHEADERCOMPANY: {
          if ("layout/item_contact_list_sub_header_company_0".equals(tag)) {
            Object viewsWithIds = CompanyLogoBinding.sViewsWithIds;
            // Three slots: a ConstraintLayout root at 0, a CompanyLogoImageView at 1 and a
            // TextView at 2.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, CompanyLogoBinding.sViewsWithIds);
            CompanyLogoImageView logo1 = (CompanyLogoImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            // Only the logo view is handed to CompanyLogoBinding. Its tag and the root's tag are
            // cleared next.
            CompanyLogoBinding binding = new CompanyLogoBinding(component, view, logo1);
            binding.mDirtyFlags = -1L;
            ((CompanyLogoImageView) binding.logo1).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_list_sub_header_company is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLISTTYPESWITCHCOLLEAGUESELECTED: {
          if ("layout/item_contact_list_type_switch_colleague_selected_0".equals(tag)) {
            Object viewsWithIds = ButtonPairBinding.sViewsWithIds;
            // Three slots: a LinearLayout root and two TextViews. The constructor again takes the
            // component, the root and 0, and the two TextViews are not passed to it.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, ButtonPairBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            ButtonPairBinding binding = new ButtonPairBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_list_type_switch_colleague_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTLISTTYPESWITCHCOMPANYSELECTED: {
          if ("layout/item_contact_list_type_switch_company_selected_0".equals(tag)) {
            Object viewsWithIds = ButtonPairErrorBinding.sViewsWithIds;
            // The slot layout and types match the colleague-selected case, but the result is a
            // ButtonPairErrorBinding.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, ButtonPairErrorBinding.sViewsWithIds);
            TextView text1 = (TextView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            ButtonPairErrorBinding binding = new ButtonPairErrorBinding(component, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_list_type_switch_company_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTSUBHEADERCOLLEAGUE: {
          if ("layout/item_contact_sub_header_colleague_0".equals(tag)) {
            Object viewsWithIds = ColleagueItemBinding.sViewsWithIds;
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, ColleagueItemBinding.sViewsWithIds);
            ImageView image1 = (ImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            // ColleagueItemBinding takes its arguments in a different order from the other
            // bindings: the root view first and the component last.
            ColleagueItemBinding binding = new ColleagueItemBinding(view, image1, text2, component);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_sub_header_colleague is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTSUBHEADERCOMPANY: {
          if ("layout/item_contact_sub_header_company_0".equals(tag)) {
            Object viewsWithIds = CompanyItemBinding.sViewsWithIds;
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, CompanyItemBinding.sViewsWithIds);
            CompanyLogoImageView logo1 = (CompanyLogoImageView) bindings[1];
            TextView text2 = (TextView) bindings[2];
            // This layout has the same slot types as the other company sub-header layout, but its
            // root is a LinearLayout and CompanyItemBinding also receives the TextView.
            CompanyItemBinding binding = new CompanyItemBinding(component, view, logo1, text2);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
            throw new IllegalArgumentException("The tag for item_contact_sub_header_company is invalid. Received: " + tag);
        }
      }
    }
    // A null result here means the layout id is not one of the ten in this table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, so it cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be non-null for any known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layout id with a tagged first view therefore passes the
      // checks above and still returns null, while a null tag still throws.
      switch(localizedLayoutId) {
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
    // A null tag returns 0 at once. 0 is the same "not found" value that getDataBinder gets from
    // SparseIntArray for an unknown id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing key from being unboxed, which would throw
    // NullPointerException. Any tag not put into sKeys yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Being a static nested class, its table is built on first access to sKeys, such as the first
   * getLayoutId call with a non-null tag, not when the outer class loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The size hint of 10 covers one tag string for each of the ten layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each of the five calls passes two layout ids with their tag strings, ten pairs in all. The
      // strings must match the ones getDataBinder compares against, or a tag that getDataBinder
      // accepts would get 0 from getLayoutId.
      LayoutIdMapHelper.putPair(R.layout.item_company_following_contact_list_contact, sKeys, "layout/item_company_following_contact_list_contact_0", R.layout.item_contact_list_api_error_message_view, "layout/item_contact_list_api_error_message_view_0");
      LayoutIdMapHelper.putPair(R.layout.item_contact_list_contact, sKeys, "layout/item_contact_list_contact_0", R.layout.item_contact_list_draft_contact, "layout/item_contact_list_draft_contact_0");
      LayoutIdMapHelper.putPair(R.layout.item_contact_list_network_error_message_view, sKeys, "layout/item_contact_list_network_error_message_view_0", R.layout.item_contact_list_sub_header_company, "layout/item_contact_list_sub_header_company_0");
      LayoutIdMapHelper.putPair(R.layout.item_contact_list_type_switch_colleague_selected, sKeys, "layout/item_contact_list_type_switch_colleague_selected_0", R.layout.item_contact_list_type_switch_company_selected, "layout/item_contact_list_type_switch_company_selected_0");
      LayoutIdMapHelper.putPair(R.layout.item_contact_sub_header_colleague, sKeys, "layout/item_contact_sub_header_colleague_0", R.layout.item_contact_sub_header_company, "layout/item_contact_sub_header_company_0");
    }
  }
}
