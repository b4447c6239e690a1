/*
 * Draws the company-detail top app bar row only for ContentShown, and nothing for every other
 * listed state. The row has back and dismiss buttons at its ends, with the company name or a
 * weighted spacer between them, plus a FollowButton when the company is followable. One Boolean
 * derived from toolbarHeight picks title or spacer and also goes to FollowButton. Follow and
 * unfollow callbacks are bound to the shown company's id.
 */
package app.companydetail2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.FollowState.Followable
import app.theme.TextStyles
import com.welrerio.domain.entity.CompanyId

class TopAppBarContentLambda(
    private val uiState: CompanyDetailState,
    private val toolbarHeight: Dp,
    private val onBackClick: () -> Unit,
    private val onFollowClick: (CompanyId) -> Unit,
    private val onUnfollowClick: (CompanyId) -> Unit,
    private val onEditClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val onDismissClick: () -> Unit
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Binding uiState to a local val lets the ContentShown branch smart-cast it and read its
        // fields.
        when (val state = uiState) {
            CompanyDetailState.Loading,
            CompanyDetailState.Error,
            CompanyDetailState.Empty,
            CompanyDetailState.Hidden,
            CompanyDetailState.Initial,
            CompanyDetailState.Refreshing -> {
                // no top app bar
            }

            is CompanyDetailState.ContentShown -> {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Remembered per toolbarHeight. derivedStateOf re-runs the calculation when
                    // the states it reads change, but readers recompose only when the resulting
                    // Boolean flips.
                    val followState by remember(toolbarHeight) {
                        derivedStateOf(TitleHiddenCalculation(toolbarHeight))
                    }
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = f1.d_2.d,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(onClick = onBackClick, content = ToolbarIcons.back)
                        // When the flag is true, the title is left out and a weighted Spacer keeps
                        // the trailing buttons pushed to the end.
                        if (followState) {
                            Spacer(modifier = Modifier.weight(1f))
                        } else {
                            // Weight 1f lets the name take the leftover width, and one line with
                            // an ellipsis keeps long names from growing the bar.
                            Text(
                                text = state.companyName,
                                modifier = Modifier
                                    .weight(1f)
                                    .graphicsLayer(remember(toolbarHeight) { TitleGraphicsLayer(toolbarHeight) }),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyles.style03
                            )
                        }
                        // Copied into a local val so the is-check can smart-cast it to Followable
                        // for FollowButton.
                        val followableState = state.followableState
                        if (followableState is Followable) {
                            // The follow and unfollow lambdas close over the shown companyId, so
                            // FollowButton calls them without needing the id.
                            FollowButton(
                                followState,
                                toolbarHeight,
                                followableState,
                                state.followButtonState,
                                { onFollowClick.invoke(state.companyId) },
                                { onUnfollowClick.invoke(state.companyId) },
                                onEditClick,
                                onRetryClick
                            )
                        }
                        IconButton(onClick = onDismissClick, content = ToolbarIcons.dismiss)
                    }
                }
            }
        }
    }
}
