/*
 * Binds two image-preview layouts and leaves every other layout to the three mappers
 * collectDependencies returns. layoutIds turns a layout resource id into case 1 or 2.
 * getDataBinder then checks the root view's tag for that case, maps six views and wraps them in a
 * TelvaViaImageBinding or a FacePhotoBinding. The two cases differ only in the expected tag, the
 * view-id table passed to mapBindings and the binding class. getLayoutId maps a tag string back to
 * its layout id through tagToLayoutId.
 */
package com.welrerio.feature.imagepreview;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.ui.databinding.TelvaViaImageBinding;
import app.ui.databinding.FacePhotoBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  public static final class ImagePreviewLayoutIds {
    public static final HashMap<String, Integer> tagToLayoutId;
    static {
      tagToLayoutId = new HashMap<String, Integer>(2);
      // The call passes two layout ids, each followed by the tag string getDataBinder expects for
      // it; this is the only place in the file that fills the map.
      LayoutIdMapHelper.putPairs(R.layout.image_preview_activity_telvavia_image_preview, tagToLayoutId,
          "layout/image_preview_activity_telvavia_image_preview_0", R.layout.image_preview_activity_face_photo,
          "layout/image_preview_activity_face_photo_0");
      // End of make pairs.
    }
  }

  static {
    // These case numbers must match the switch labels in getDataBinder; a number with no matching
    // case would fall through to return null.
    layoutIds.put(R.layout.image_preview_activity_telvavia_image_preview, 1);
    layoutIds.put(R.layout.image_preview_activity_face_photo, 2);
  }


  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.image_preview_activity_face_photo gives 2 and reaches case 2; an
    // unregistered id gives 0 and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag is compared with equals on a String literal, so a tag object that is not an
          // equal String fails and reaches the throw below.
          if ("layout/image_preview_activity_telvavia_image_preview_0".equals(tag)) {
            // Slots 0 to 5 are read in this case, so six is the smallest count these casts can
            // use.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, TelvaViaImageBinding.sViewIdMap);
            // A view of the wrong type in any slot makes its cast throw ClassCastException.
            PhotoView photoView = (PhotoView) bindings[3];
            LinearLayout buttonContainer = (LinearLayout) bindings[4];
            ProgressBar progressBar = (ProgressBar) bindings[2];
            Button button = (Button) bindings[5];
            Toolbar toolbar = (Toolbar) bindings[1];
            // The constructor takes the views in a different order from their slots: button,
            // container, progress bar, toolbar, photo view, then the component.
            TelvaViaImageBinding binding = new TelvaViaImageBinding(view, button, buttonContainer, progressBar, toolbar,
                photoView, component);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // A registered id whose view carries another tag throws, so a view inflated from a
          // different layout is not bound as this one.
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for image_preview_activity_telvavia_image_preview is invalid. Received: "));
        }
        case  2: {
          if ("layout/image_preview_activity_face_photo_0".equals(tag)) {
            // Same slot numbers and casts as case 1; only the view-id table, the expected tag and
            // the binding class differ.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, FacePhotoBinding.sViewIdMap);
            LinearLayout buttonContainer = (LinearLayout) bindings[4];
            PhotoView photoView = (PhotoView) bindings[3];
            ProgressBar progressBar = (ProgressBar) bindings[2];
            Button button = (Button) bindings[5];
            Toolbar toolbar = (Toolbar) bindings[1];
            FacePhotoBinding binding = new FacePhotoBinding(view, button, buttonContainer, progressBar, toolbar,
                photoView, component);
            binding.dirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            ViewDataBindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(androidx.datastore.preferences.protobuf.StringConcat.concat(tag,
              "The tag for image_preview_activity_face_photo is invalid. Received: "));
        }
      }
    }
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
      // This module's bindings declare no BR variables of their own.
      return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null and unregistered tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ImagePreviewLayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
