/*
 * Turns a tag list into the tag summary state. Up to three tags are shown, and a plural text
 * counts the rest only when tags are disabled.
 */
package searchcondition

import android.content.res.Resources
import app.optional.AbsentValue
import app.optional.OptionalSome
import model.TagState
import com.welrerio.R
import com.welrerio.domain.entity.Tag

object SearchConditionLabels {
    fun buildTagSummary(tags: List<Tag>, resources: Resources, isEnabled: Boolean): TagState {
        // Only the first three names become display items, whatever the list size.
        val tag2s = tags.take(3).map {
            TagState.Tag2(it.name)
        }

        return when (tags.size) {
            0 -> TagState.NoTags(isTagEnabled = isEnabled)
            in (1..3) -> {
                TagState.TaggedState(
                    isTagEnabled = isEnabled,
                    items = tag2s,
                    moreTagText = AbsentValue,
                    selectedMoreTagText = false
                )
            }
            else -> {
                TagState.TaggedState(
                    isTagEnabled = isEnabled,
                    items = tag2s,
                    moreTagText = if (isEnabled) {
                        AbsentValue
                    } else {
                        OptionalSome(
                            resources.getQuantityString(
                                R.plurals.advanced_search_condition_input_tag_more_text,
                                tags.size - 3,
                                tags.size - 3
                            )
                        )
                    },
                    selectedMoreTagText = isEnabled
                )
            }
        }
    }
}
