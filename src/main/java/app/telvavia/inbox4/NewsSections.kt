package app.telvavia.inbox4

import candidate.CandidateItem
import com.welrerio.domain.entity.Tag

/**
 * The tag callback of a candidate page, remembered per callback and item: hands the item's tags
 * to [callback]. [kind] 0 is the only kind the pager builds.
 */
class NewsSections(
    val callback: (List<Tag>) -> Unit,
    val item: CandidateItem.OverlayCandidateItem,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback(item.tags)
    }
}
