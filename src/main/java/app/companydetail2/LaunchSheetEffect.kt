/*
 * Suspends until the sheet state finishes showing, which needs the experimental Material 3 opt-in.
 */
package app.companydetail2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun launchSheetEffect(sheetState: SheetState) = sheetState.show()
