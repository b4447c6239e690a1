/*
 * Parcelable UI state carrying the memo currently being edited.
 */
package app.editmemo

import android.os.Parcelable
import app.telvavia.inbox2.ZenroZaMemo
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditZenroZaMemoUiState(
    val editingMemo: ZenroZaMemo
): Parcelable
