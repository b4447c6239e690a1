/*
 * Binds twelve input-language layouts, activities and list items, and leaves every other layout to
 * the four mappers collectDependencies returns, the Epoxy one among them. layoutIds maps each
 * layout resource id to a case number from 1 to 12. getDataBinder checks the root view's tag
 * against that case's expected string, maps the child views with a view-id table and wraps them in
 * one of eleven binding classes, with cases 1 and 2 sharing EpoxyRecyclerToolbarBindingImpl.
 * getLayoutId maps a tag string back to its layout id through tagToLayoutId, filled by six
 * LayoutIdMapHelper.putPairs calls.
 */
package com.welrerio.feature.inputlanguage;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;

import app.ui.databinding2.CheckBoxRowBindingImpl;
import app.ui.databinding2.DescriptionOnlyBindingImpl;
import app.ui.databinding2.DescriptionTextBindingImpl;
import app.ui.databinding2.EpoxyRecyclerToolbarBindingImpl;
import app.ui.databinding2.FrameRadioBindingImpl;
import app.ui.databinding2.LanguageRadioBindingImpl;
import app.ui.databinding2.RadioRowBindingImpl;
import app.ui.databinding2.RecyclerViewToolbarBindingImpl;
import app.ui.databinding2.SwitchSettingBindingImpl;
import app.ui.databinding2.TextBindingImpl;
import app.ui.databinding2.TitleTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Twelve entries, one per layout in the static block; get returns 0 for any other id, which
   * getDataBinder treats as not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  public static final class InputLanguageLayoutIds {
    public static final HashMap<String, Integer> tagToLayoutId;
    static {
      tagToLayoutId = new HashMap<String, Integer>(12);
      // Argument order is the first layout id, the map, its tag, then the second layout id and its
      // tag; each tag must match the string compared in that layout's getDataBinder case.
      LayoutIdMapHelper.putPairs(R.layout.input_language_activity_default_input_language, tagToLayoutId,
          "layout/input_language_activity_default_input_language_0",
          R.layout.input_language_activity_input_language, "layout/input_language_activity_input_language_0");
      LayoutIdMapHelper.putPairs(R.layout.input_language_activity_single_input_language, tagToLayoutId,
          "layout/input_language_activity_single_input_language_0", R.layout.input_language_item_header,
          "layout/input_language_item_header_0");
      LayoutIdMapHelper.putPairs(R.layout.input_language_item_header_default, tagToLayoutId,
          "layout/input_language_item_header_default_0",
          R.layout.input_language_item_input_language_header,
          "layout/input_language_item_input_language_header_0");
      LayoutIdMapHelper.putPairs(R.layout.input_language_item_input_language_item, tagToLayoutId,
          "layout/input_language_item_input_language_item_0", R.layout.input_language_item_multiple_toggle,
          "layout/input_language_item_multiple_toggle_0");
      LayoutIdMapHelper.putPairs(R.layout.input_language_item_selectable_language_checkbox, tagToLayoutId,
          "layout/input_language_item_selectable_language_checkbox_0",
          R.layout.input_language_item_selectable_language_radio_button,
          "layout/input_language_item_selectable_language_radio_button_0");
      LayoutIdMapHelper.putPairs(R.layout.input_language_item_single_input_language_header, tagToLayoutId,
          "layout/input_language_item_single_input_language_header_0",
          R.layout.input_language_item_single_input_language_radio,
          "layout/input_language_item_single_input_language_radio_0");
      // End of make pairs.
    }
  }

  static {
    // Case numbers follow the order of the layouts here and must match the switch labels in
    // getDataBinder; a number with no case would fall through to return null.
    layoutIds.put(R.layout.input_language_activity_default_input_language, 1);
    layoutIds.put(R.layout.input_language_activity_input_language, 2);
    layoutIds.put(R.layout.input_language_activity_single_input_language, 3);
    layoutIds.put(R.layout.input_language_item_header, 4);
    layoutIds.put(R.layout.input_language_item_header_default, 5);
    layoutIds.put(R.layout.input_language_item_input_language_header, 6);
    layoutIds.put(R.layout.input_language_item_input_language_item, 7);
    layoutIds.put(R.layout.input_language_item_multiple_toggle, 8);
    layoutIds.put(R.layout.input_language_item_selectable_language_checkbox, 9);
    layoutIds.put(R.layout.input_language_item_selectable_language_radio_button, 10);
    layoutIds.put(R.layout.input_language_item_single_input_language_header, 11);
    layoutIds.put(R.layout.input_language_item_single_input_language_radio, 12);
  }


  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of four newly created mappers, Epoxy's included.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.input_language_item_multiple_toggle gives 8 and reaches the
    // SwitchSettingBindingImpl case; an id missing from the static block gives 0 and goes straight
    // to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Every case compares with equals on a String literal, so a tag that is not an equal
          // String fails and reaches that case's throw.
          if ("layout/input_language_activity_default_input_language_0".equals(tag)) {
            // Slots 0 to 2 are read here, so three is the smallest count; each case passes the
            // count its own casts need.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
                EpoxyRecyclerToolbarBindingImpl.viewIds);
            // Slot 2 is the recycler view and slot 1 the toolbar, while the constructor takes the
            // recycler view first.
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            // Cases 1 and 2 build the same binding class from the same view-id table; only the
            // expected tag differs.
            EpoxyRecyclerToolbarBindingImpl binding = new EpoxyRecyclerToolbarBindingImpl(component, view, recyclerView, toolbar);
            // -1L sets every bit of the 64-bit flag field before invalidateAll runs.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // A registered id with a tag other than the expected string throws, so a view from a
          // different layout is not bound as this one.
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_activity_default_input_language is invalid. Received: "));
        }
        case  2: {
          if ("layout/input_language_activity_input_language_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
                EpoxyRecyclerToolbarBindingImpl.viewIds);
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            EpoxyRecyclerToolbarBindingImpl binding = new EpoxyRecyclerToolbarBindingImpl(component, view, recyclerView, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_activity_input_language is invalid. Received: "));
        }
        case  3: {
          if ("layout/input_language_activity_single_input_language_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
                RecyclerViewToolbarBindingImpl.viewIds);
            // Slot 2 is cast to RecyclerView here, while cases 1 and 2 cast the same slot to
            // EpoxyRecyclerView.
            RecyclerView recyclerView = (RecyclerView) bindings[2];
            Toolbar toolbar = (Toolbar) bindings[1];
            RecyclerViewToolbarBindingImpl binding = new RecyclerViewToolbarBindingImpl(component, view, recyclerView, toolbar);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_activity_single_input_language is invalid. Received: "));
        }
        case  4: {
          if ("layout/input_language_item_header_0".equals(tag)) {
            // Header cases 4, 5, 6 and 11 read only slots 0 and 1, so their count is two.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                TextBindingImpl.viewIds);
            TextView headerText = (TextView) bindings[1];
            TextBindingImpl binding = new TextBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_header is invalid. Received: "));
        }
        case  5: {
          if ("layout/input_language_item_header_default_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                TitleTextBindingImpl.viewIds);
            TextView headerText = (TextView) bindings[1];
            // Same two-slot shape as case 4, but with TitleTextBindingImpl and its own view-id
            // table.
            TitleTextBindingImpl binding = new TitleTextBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_header_default is invalid. Received: "));
        }
        case  6: {
          if ("layout/input_language_item_input_language_header_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                DescriptionTextBindingImpl.viewIds);
            TextView headerText = (TextView) bindings[1];
            DescriptionTextBindingImpl binding =
                new DescriptionTextBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_input_language_header is invalid. Received: "));
        }
        case  7: {
          if ("layout/input_language_item_input_language_item_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                LanguageRadioBindingImpl.viewIds);
            // Slot 0 goes to the constructor as the container, but the view whose tag is cleared
            // below is binding.languageRadioButton.
            FrameLayout container = (FrameLayout) bindings[0];
            RadioButton radioButton = (RadioButton) bindings[1];
            LanguageRadioBindingImpl binding =
                new LanguageRadioBindingImpl(component, view, container);
            binding.dirtyFlags = -1L;
            // Cases 7, 9, 10 and 12 clear the tag on a view held in a binding field and store the
            // binding on view under R.id.dataBinding, instead of calling setRootTag as the other
            // cases do.
            binding.languageRadioButton.setTag(null);
            // A keyed tag is kept apart from the plain tag read by getTag above, so this call
            // leaves that one as it was.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_input_language_item is invalid. Received: "));
        }
        case  8: {
          if ("layout/input_language_item_multiple_toggle_0".equals(tag)) {
            // Slots 0 to 3 are read in this case, so four is the smallest count these casts can
            // use.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null,
                SwitchSettingBindingImpl.viewIds);
            TextView summaryView = (TextView) bindings[2];
            SwitchCompat toggleSwitch = (SwitchCompat) bindings[3];
            TextView titleView = (TextView) bindings[1];
            SwitchSettingBindingImpl binding =
                new SwitchSettingBindingImpl(component, view, toggleSwitch);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_multiple_toggle is invalid. Received: "));
        }
        case  9: {
          if ("layout/input_language_item_selectable_language_checkbox_0".equals(tag)) {
            // Slots 0 to 2 are read, so three is the smallest usable count.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
                CheckBoxRowBindingImpl.viewIds);
            CheckBox checkBox = (CheckBox) bindings[2];
            LinearLayout container = (LinearLayout) bindings[0];
            TextView languageName = (TextView) bindings[1];
            CheckBoxRowBindingImpl binding =
                new CheckBoxRowBindingImpl(component, view, checkBox, container, languageName);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_selectable_language_checkbox is invalid. Received: "));
        }
        case  10: {
          if ("layout/input_language_item_selectable_language_radio_button_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
                RadioRowBindingImpl.viewIds);
            LinearLayout container = (LinearLayout) bindings[0];
            RadioButton radioButton = (RadioButton) bindings[2];
            TextView languageName = (TextView) bindings[1];
            RadioRowBindingImpl binding =
                new RadioRowBindingImpl(component, view, container, radioButton, languageName);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_selectable_language_radio_button is invalid. Received: "));
        }
        case  11: {
          if ("layout/input_language_item_single_input_language_header_0".equals(tag)) {
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                DescriptionOnlyBindingImpl.viewIds);
            TextView headerText = (TextView) bindings[1];
            // Like cases 4 to 6, the constructor receives only component, view and 0.
            DescriptionOnlyBindingImpl binding = new DescriptionOnlyBindingImpl(component, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_single_input_language_header is invalid. Received: "));
        }
        case  12: {
          if ("layout/input_language_item_single_input_language_radio_0".equals(tag)) {
            // Two slots, container and radio button, so the count is two.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                FrameRadioBindingImpl.viewIds);
            FrameLayout container = (FrameLayout) bindings[0];
            RadioButton radioButton = (RadioButton) bindings[1];
            FrameRadioBindingImpl binding =
                new FrameRadioBindingImpl(component, view, container, radioButton);
            binding.dirtyFlags = -1L;
            // binding.frame is the field cleared here; each keyed-tag case clears a differently
            // named field.
            binding.frame.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for input_language_item_single_input_language_radio is invalid. Received: "));
        }
      }
    }
    // Reached only for ids missing from layoutIds; every matched case either returns a binding or
    // throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Nothing is bound on any path; a registered layout only requires views[0] to carry a tag.
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Every id, known or not, maps to null.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InputLanguageLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
