package app.bizcardselect

import android.Manifest

/** What capturing a card from the card selection needs. */
object TelvaViaSelectPermissions {
    val CAMERA_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
