/*
 * Value pairing a group key string with a card sort order; equality compares both.
 */
package app.ui.callbacks2

import com.welrerio.domain.constant.TelvaViaSort

data class GroupKey(val groupKey: String, val sort: TelvaViaSort)
