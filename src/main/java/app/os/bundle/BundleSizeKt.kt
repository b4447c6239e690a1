/*
 * Adds size setters to Bundle that are marked as needing API 21. Kotlin resolves a member before
 * an extension, so each call reaches Bundle's own method.
 */
package app.os.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi
import android.os.Build

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Bundle.putSize(key: String, value: Size) {
    this.putSize(key, value)
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Bundle.putSizeF(key: String, value: SizeF) {
    this.putSizeF(key, value)
}
