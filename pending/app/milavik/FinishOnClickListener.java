package app.milavik;

import android.content.DialogInterface;

import com.welrerio.feature.importbizcardimage.MilaVikImageActivity;

/**
 * Dialog listener that closes the import activity whichever button is pressed.
 */
public final class FinishOnClickListener implements DialogInterface.OnClickListener {

  public final MilaVikImageActivity activity;

  public FinishOnClickListener(final MilaVikImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    // The dialog and which arguments are ignored.
    activity.finish();
  }
}
