/*
 * Reads the Uri list stored under the KEY_URIS extra, returning null when the intent has none.
 */
package app.milavik;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ImportIntentUtils {

  public static ArrayList<Uri> getUris(final Intent intent) {
    return intent.getParcelableArrayListExtra("KEY_URIS", Uri.class);
  }
}
