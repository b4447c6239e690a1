/*
 * Bundles three unrelated callbacks into one OneArgFunction, chosen by kind, with target and data
 * holding whatever that branch casts them to. Kind 0 and any other kind forward a loaded page to
 * an onLoaded receiver. They pass the next page number only when more results exist, otherwise
 * null. Kind 1 turns a raw pixel array into a bitmap.
 */
package app.companysearch3

import android.graphics.Bitmap
import app.bulkresigned.BulkResignedNotificationModel
import app.detection.DetectionLogger
import app.function.OneArgFunction
import app.navigation2.PageNumber
import app.paging.PagedList
import com.welrerio.domain.entity.CompanySearchResultList
import java.nio.ByteBuffer

internal class SearchResultCallback(
    private val target: Any?,
    private val kind: Int,
    private val data: Any?
) : OneArgFunction {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = value as CompanySearchResultList
                (target as BulkResignedNotificationModel.FetchContactMessageStart).onLoaded(
                    if (result.hasNext) (data as BulkResignedNotificationModel.ErrorScreenState).pageNumber.next() else null,
                    result.items,
                )
                Unit
            }

            1 -> {
                value as DetectionLogger
                val sizeInfo = target as IntArray
                // target holds width, then height. The byte array must cover width × height × 4
                // bytes, because ARGB_8888 stores four bytes per pixel; for example, a 2 × 3
                // bitmap needs 24 bytes.
                Bitmap.createBitmap(sizeInfo[0], sizeInfo[1], Bitmap.Config.ARGB_8888)
                    .apply {
                        copyPixelsFromBuffer(ByteBuffer.wrap(data as ByteArray))
                    }
            }

            else -> {
                val result = value as PagedList<*>
                (target as BulkResignedNotificationModel.EmptyScreenState).onLoaded(
                    if (result.hasNext) (data as PageNumber).next() else null,
                    result.items
                )
                Unit
            }
        }
    }
}
