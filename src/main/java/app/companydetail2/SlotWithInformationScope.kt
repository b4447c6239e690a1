package app.companydetail2

import androidx.compose.foundation.layout.ColumnScope

/**
 * Receiver of the content drawn in the slot below an information title (companyInfoHeader's
 * column).
 */
typealias SlotWithInformationScope = ColumnScope
