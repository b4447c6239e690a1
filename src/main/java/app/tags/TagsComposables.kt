/*
 * Draws a tags panel on a surface-coloured column. TagsSection picks what to show from the subtype
 * of the TagState it receives: a "not tagged" hint, or wrapping tag chips with an optional
 * trailing "more" label and show-more button. Both branches start with AddTagRow, which greys out
 * and stops taking clicks when disabled. Taps only go to the caller's lambdas, and no state is
 * kept here.
 */
package app.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.util2.ComposeUtils.Companion.getStringRes
import model.TagState
import com.welrerio.R
import theme.AppText
import app.theme.AppColors
import util.OptionalSome

@Composable
private fun AddTagRow(modifier: Modifier = Modifier, onClick: ()->Unit, enabled: Boolean) {
    Row (modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(getStringRes(R.string.common_tags_text),
            style=AppText.button)
        // Only the icon-and-label group is clickable, not the whole row. When enabled is false,
        // clickable ignores taps, and the tint and text colour below switch to the disabled
        // colour.
        Row(Modifier.clickable(enabled = enabled) { onClick() },
            verticalAlignment = Alignment.CenterVertically) {
            Icon(painter= painterResource(R.drawable.ic_add_circle),
                contentDescription=null,
                modifier = Modifier.size(20.dp),
                tint= if (enabled) AppColors.primary else AppColors.disabled
            )
            Spacer(Modifier.width(4.dp))
            Text(getStringRes(R.string.common_add_tag_remove_tag_text),
                style=AppText.body.copy(color= if (enabled) AppColors.primary else AppColors.disabled))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagsSection (state: TagState, modifier: Modifier = Modifier, onClickChangeTag: ()->Unit, onClickShowMore: ()->Unit) {

    // Bottom padding is 8dp rather than 16dp, because each branch ends with its own 8dp spacer or
    // a full-width button.
    Column (modifier.background(AppColors.surface, RectangleShape).padding(16.dp,16.dp,16.dp,8.dp)) {

        when (state) {
            is TagState.NoTags -> {
                // NoTags gates the add action with its enabled flag, while TaggedState gates it
                // with editable.
                AddTagRow(Modifier, onClickChangeTag, state.enabled)
                Spacer(Modifier.height(8.dp))
                Text(getStringRes(R.string.common_not_tagged_text),
                    style=AppText.body.copy(color= AppColors.hint))
                Spacer(Modifier.height(8.dp))
            }
            is TagState.TaggedState -> {
                AddTagRow(Modifier, onClickChangeTag, state.editable)
                Spacer(Modifier.height(8.dp))

                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    for (tag in state.tags ) {
                        // The Int argument is a corner percentage, so each chip gets fully rounded
                        // pill ends whatever its text length.
                        Box(Modifier.background(AppColors.tagBackground, RoundedCornerShape(100)).padding(8.dp, 4.dp)) {
                            // A long tag stays on one line and is cut with an ellipsis instead of
                            // wrapping inside its chip.
                            Text(tag.text,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style= AppText.body.copy(color= AppColors.label))
                        }
                    }
                    // Copying the property into a local lets the is check smart-cast it, so value
                    // can be read.
                    val more=state.more
                    // The "more" label is shown only for an OptionalSome. It flows as the last
                    // item after the chips and gets 4dp vertical padding to line up with their
                    // text.
                    if (more is OptionalSome<out String>) {
                        Text(more.value, modifier = Modifier.padding(vertical = 4.dp),
                            style=AppText.body.copy(color= AppColors.secondary))
                    }
                }
                // With showMore false, an 8dp spacer takes the button's place, so the panel still
                // gets bottom spacing.
                if(state.showMore){
                    TextButton(onClick = { onClickShowMore() },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            getStringRes(R.string.common_show_more_text),
                            textAlign = TextAlign.Center,
                            style = AppText.button.copy(color = AppColors.primary)
                        )
                    }
                }else{
                    Spacer(Modifier.height(8.dp))
                }
            }
        }

    }
}
