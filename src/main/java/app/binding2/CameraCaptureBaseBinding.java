/*
 * Holds the fifteen views of a simple camera screen, among them the CameraX PreviewView, a region
 * surface view, the capture and close buttons and a guide text layout. It also holds a capture
 * state and a visibility flag, which subclasses receive through setViewModel and setVisible.
 * inflate is the entry point: DataBindingUtil.inflate builds whatever binding the camera fragment
 * layout maps to, and the generic result is returned as this type. The constructor only stores the
 * views and reserves no observed local fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import capture.CaptureState;
import com.welrerio.R;
import com.welrerio.feature.camera.common.DisappearingGuideTextLayout;
import com.welrerio.feature.camera.common.RegionSurfaceView;

public abstract class CameraCaptureBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int ZERO;

  public CaptureState mViewModel;
  /**
   * A boxed Boolean, so it can be null as well as true or false; how a null value is shown is left
   * to the subclass.
   */
  public Boolean mVisible;

  public final TextView labelText;
  public final ImageButton captureButton;
  public final View previewOverlay;
  public final ImageView flashIcon;
  public final CheckBox gridCheckBox;
  public final TextView hintText;
  public final TextView counterText;
  public final TextView statusText;
  public final PreviewView previewView;
  public final ProgressBar progressBar;
  public final RegionSurfaceView regionSurfaceView;
  public final ConstraintLayout topLayout;
  public final ImageButton closeButton;
  public final DisappearingGuideTextLayout guideTextLayout;
  public final ConstraintLayout bottomLayout;

  static {
    ZERO = 0;
  }

  public CameraCaptureBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      TextView labelText, ImageButton captureButton, View previewOverlay, ImageView flashIcon,
      CheckBox gridCheckBox, TextView hintText, TextView counterText, TextView statusText,
      PreviewView previewView, ProgressBar progressBar, RegionSurfaceView regionSurfaceView,
      ConstraintLayout topLayout, ImageButton closeButton, DisappearingGuideTextLayout guideTextLayout,
      ConstraintLayout bottomLayout) {
    super(bindingComponent, root, 0);
    this.labelText = labelText;
    this.captureButton = captureButton;
    this.previewOverlay = previewOverlay;
    this.flashIcon = flashIcon;
    this.gridCheckBox = gridCheckBox;
    this.hintText = hintText;
    this.counterText = counterText;
    this.statusText = statusText;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.regionSurfaceView = regionSurfaceView;
    this.topLayout = topLayout;
    this.closeButton = closeButton;
    this.guideTextLayout = guideTextLayout;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setViewModel(CaptureState viewModel);
  public abstract void setVisible(Boolean visible);

  public static CameraCaptureBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component. When attachToParent is false, a non-null parent only
    // supplies layout parameters. The generic result is cast to CameraCaptureBaseBinding, so a
    // layout that maps to a binding outside this hierarchy throws ClassCastException here.
    return DataBindingUtil.inflate(inflater, R.layout.virtual_card_fragment_simple_camera, parent, attachToParent);
  }

}
