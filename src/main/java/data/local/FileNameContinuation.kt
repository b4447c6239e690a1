/*
 * Reads the display name that a content URI reports through the content resolver. It yields null
 * when the query returns no cursor.
 */
package data.local

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.support2.ElsaNexIntentFactory

internal suspend fun fileNameContinuation(
    context: ElsaNexIntentFactory,
    uri: Uri,
): String? {
    val cursor = (context.context as Context).contentResolver.query(uri, null, null, null, null)
    return cursor?.use {
        val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)

        it.moveToFirst()
        it.getString(columnIndex)
    }
}
