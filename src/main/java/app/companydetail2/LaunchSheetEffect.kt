package app.companydetail2

import androidx.compose.material3.SheetState

/**
 * Suspends until the sheet is shown, so call it from a coroutine.
 */
suspend fun launchSheetEffect(sheetState: SheetState) = sheetState.show()
