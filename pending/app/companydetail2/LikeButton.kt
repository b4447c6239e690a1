/*
 * Function object whose behavior is picked by variant, casting target, source and the argument to
 * the types that branch expects, so a mismatched variant fails with a ClassCastException. Variant
 * 0 handles a company selection, variant 1 turns detected regions of a raw image into bitmaps, and
 * any other value delivers a loaded page to a paging callback.
 */
package app.companydetail2

import android.graphics.Bitmap
import app.analytics.event.ActionDispatcher
import app.analytics.event.OwnersRequest
import app.companysearch3.SearchResultCallback
import app.navigation2.ClipStep
import app.navigation2.PageNumber
import com.welrerio.domain.entity.CompanyId
import pager.PageSource
import paging.PagedList
import scan.detection.RawImage
import scan.detection.Region
import scan.logging.DetectionLogger

public class LikeButton(
    public val target: Any?,
    public val variant: Int,
    public val source: Any?,
) : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // A null id skips the state change, but OwnersRequest(2) is still dispatched.
                val companyId: CompanyId? = p1 as CompanyId?
                if (companyId != null) {
                    (source as CompanyDetailStateHolder).onChange(CompanyEvent(companyId))
                }

                (target as ActionDispatcher).dispatch(OwnersRequest(2))
                return Unit
            }

            1 -> {
                val logger1: DetectionLogger = p1 as DetectionLogger
                val regions = target as ArrayList<Region>
                return regions.map { region ->
                    val rawImage: RawImage = source as RawImage
                    val destBytes = ByteArray(rawImage.bytes.size)
                    val size: IntArray = IntArray(2)
                    // Points are flattened to x, y pairs in order; for (1, 2) and (3, 4) this
                    // gives [1, 2, 3, 4].
                    val rectangle: IntArray = region.points.map { point -> listOf(point.x, point.y) }.flatten().toIntArray()
                    logger1.trace(ClipStep(rawImage, rectangle, destBytes, size, 1), "clipping to rectangle")
                    // The value returned by this traced step, cast to Bitmap, becomes the list
                    // element for this region.
                    logger1.trace(SearchResultCallback(size, 1, destBytes), "create bitmap") as Bitmap
                }
            }

            else -> {
                val page: PagedList<*> = p1 as PagedList<*>
                val items = page.items
                // nextPage is null when hasNext is false; otherwise it is the successor of the
                // current key.
                val nextPage: PageNumber? = if (page.hasNext) ((source as PageSource.Params).key as PageNumber).next() else null
                (target as PageSource.Callback).onResult(nextPage, items)
                return Unit
            }
        }
    }
}
