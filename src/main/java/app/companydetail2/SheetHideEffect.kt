/*
 * Suspends while the bottom sheet animates closed, so it needs a coroutine.
 */
package app.companydetail2

import androidx.compose.material.ModalBottomSheetState

// シートを Hidden へアニメーションで閉じる
suspend fun SheetHideEffect(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
