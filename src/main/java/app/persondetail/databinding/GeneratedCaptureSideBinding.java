/*
 * Abstract binding base for a camera capture screen. It keeps final references to 31 views, among
 * them a CameraX PreviewView, a RegionSurfaceView, three DisappearingGuideTextLayout overlays and
 * a CameraCoachMarkLayout. It also declares one CameraCaptureViewModel variable, viewModel, which
 * a subclass fills through setState(). The constructor only stores what it is given: it finds no
 * views, binds no values and reserves one observed-field slot through the base class.
 */
package app.persondetail.databinding;

import androidx.annotation.Nullable;

import app.camera.CameraCaptureViewModel;

public abstract class GeneratedCaptureSideBinding extends androidx.databinding.ViewDataBinding {

  public static final int ALIGN_NONE = 0;

  // views
  public final android.view.View dimView;
  public final com.welrerio.legacy.presentation.capture.camera.CameraCoachMarkLayout coachMarkLayout;
  /**
   * The guide, hint and banner text layouts share one type and differ only in the constructor slot
   * each one is passed in.
   */
  public final com.welrerio.feature.camera.common.DisappearingGuideTextLayout guideTextLayout;
  public final com.welrerio.feature.camera.common.DisappearingGuideTextLayout hintTextLayout;
  public final com.welrerio.feature.camera.common.DisappearingGuideTextLayout bannerTextLayout;
  public final android.widget.ImageButton closeButton;
  public final android.widget.FrameLayout overlayFrame;
  public final android.widget.TextView counterText;
  public final android.widget.TextView zoomLabel;
  public final android.widget.Button actionButton;
  public final android.widget.TextView titleText;
  public final android.view.View previewGuideView;
  public final android.widget.TextView subtitleText;
  public final android.view.View gridView;
  public final android.widget.ImageView flashIcon;
  public final android.widget.TextView helperText;
  public final android.widget.TextView footerText;
  public final android.widget.ImageView captureIcon;
  public final android.widget.RelativeLayout bottomBar;
  public final android.widget.TextView statusText;
  public final android.widget.ImageView switchIcon;
  public final android.widget.TextView exposureLabel;
  /**
   * CameraX view that shows the camera preview stream.
   */
  public final androidx.camera.view.PreviewView previewView;
  public final android.widget.CheckBox autoCheckBox;
  public final android.view.View shutterView;
  public final android.widget.TextView shutterLabel;
  public final android.view.View focusView;
  public final android.widget.ProgressBar progressBar;
  public final com.welrerio.feature.camera.common.RegionSurfaceView regionSurfaceView;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // variables
  public CameraCaptureViewModel viewModel;

  /**
   * Arguments are positional and run in a different order from the fields, so a subclass must pass
   * each view in exactly the slot listed here.
   */
  public GeneratedCaptureSideBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, android.view.View dimView, com.welrerio.feature.camera.common.DisappearingGuideTextLayout guideTextLayout, android.view.View focusView, android.widget.TextView shutterLabel, android.view.View shutterView, com.welrerio.legacy.presentation.capture.camera.CameraCoachMarkLayout coachMarkLayout, android.widget.FrameLayout overlayFrame, android.widget.ImageView flashIcon, android.view.View gridView, android.widget.TextView zoomLabel, android.widget.TextView exposureLabel, com.welrerio.feature.camera.common.DisappearingGuideTextLayout hintTextLayout, android.widget.ImageView captureIcon, android.widget.ImageView switchIcon, android.widget.TextView statusText, android.widget.CheckBox autoCheckBox, android.view.View dimView2, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.Button actionButton, android.widget.TextView footerText, android.widget.TextView counterText, android.widget.TextView helperText, android.widget.RelativeLayout bottomBar, androidx.camera.view.PreviewView previewView, android.widget.ProgressBar progressBar, com.welrerio.feature.camera.common.RegionSurfaceView regionSurfaceView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.ImageButton closeButton, com.welrerio.feature.camera.common.DisappearingGuideTextLayout bannerTextLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    // Reserves one observed-field slot for the subclass.
    super(bindingComponent, root_, 1);
    // The first parameter, named dimView, is stored as previewGuideView; every other parameter
    // except dimView2 lands in the field of its own name.
    this.previewGuideView = dimView;
    this.guideTextLayout = guideTextLayout;
    this.shutterView = shutterView;
    this.shutterLabel = shutterLabel;
    this.focusView = focusView;
    this.coachMarkLayout = coachMarkLayout;
    this.overlayFrame = overlayFrame;
    this.flashIcon = flashIcon;
    this.gridView = gridView;
    this.zoomLabel = zoomLabel;
    this.exposureLabel = exposureLabel;
    this.hintTextLayout = hintTextLayout;
    this.captureIcon = captureIcon;
    this.switchIcon = switchIcon;
    this.statusText = statusText;
    this.autoCheckBox = autoCheckBox;
    // The later dimView2 parameter is the one kept in the dimView field.
    this.dimView = dimView2;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.counterText = counterText;
    this.helperText = helperText;
    this.bottomBar = bottomBar;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.regionSurfaceView = regionSurfaceView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.bannerTextLayout = bannerTextLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract: storing the variable and any rebind it needs belong to the subclass.
   */
  public abstract void setState(@Nullable CameraCaptureViewModel viewModel);

}
