/*
 * ownerName is computed once from ownerInfo's label, or empty when null.
 */
package app.ui.model

import app.navigation2.LabeledText

data class TelvaViaOwnerInfo(val ownerInfo: LabeledText?) {
  internal val ownerName: String = ownerInfo?.formatLabel() ?: ""
}
