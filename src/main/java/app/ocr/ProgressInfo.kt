/*
 * Shows progress as completed out of allCount, published through an Observable.
 */
package app.ocr

import io.reactivex.rxjava3.core.Observable

data class ProgressInfo(
    val completed: Int,
    val allCount: Int
) {
    interface ProgressSource {
        val progressState: Observable<ProgressInfo>
    }
}
