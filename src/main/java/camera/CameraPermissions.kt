package camera

import android.Manifest

/** The runtime permissions the card camera needs before it opens. */
val PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)
