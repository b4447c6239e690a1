/*
 * Tells whether a content URI is a virtual document by querying only its flags column and testing
 * the virtual-document bit. An empty or null cursor gives false.
 */
package data.local

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.support2.ElsaNexIntentFactory

internal suspend fun isVirtualFileContinuation(
    context: ElsaNexIntentFactory,
    uri: Uri,
): Boolean {
    return (context.context as Context).contentResolver.query(
        uri,
        arrayOf(DocumentsContract.Document.COLUMN_FLAGS),
        null,
        null,
        null,
    )?.use {
        if (it.moveToFirst()) {
            // Index 0 is valid because the projection asks for that single column.
            val flagsColumnIndex = 0
            val flags = it.getInt(flagsColumnIndex)
            (flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0
        } else {
            false
        }
    } ?: false
}
