/*
 * Accepts files whose extension, compared case-insensitively, is jpg, jpeg, png or webp; files
 * without an extension are rejected.
 */
package app.signout

import java.io.File
import java.io.FileFilter
import java.util.Locale

class ImageFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return listOf("jpg", "jpeg", "png", "webp").contains(
            pathname.extension.lowercase(Locale.getDefault())
        )
    }
}
