/*
 * Suspends while the bottom sheet animates open, so it needs a coroutine.
 */
package app.companydetail2

import androidx.compose.material.ModalBottomSheetState

// 現在の状態に応じて HalfExpanded / Expanded へシートをアニメーションで開く
suspend fun SheetExpandEffect(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
