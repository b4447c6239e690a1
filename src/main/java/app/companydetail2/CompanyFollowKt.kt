/*
 * Builds the company detail top bar: a home button, a follow control and a share button, with a
 * coach-mark bubble that can pop up under the follow control. CompanyFollowScreen shows
 * FollowContent only when the follow state is Followable, and binds that state into the follow and
 * unfollow callbacks. FollowContent measures its own box after layout and keeps the width and
 * height in remembered state. Those values place the Popup just below the control and tell
 * FollowCoachMark where to put its arrow. FollowButton and FollowIconButton draw the pill and icon
 * forms, and each switches between its follow and unfollow look on isFollowing.
 */
@file:JvmName("CompanyFollowKt")

package app.companydetail2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.FollowState
import app.designkit.DesignKitColors
import app.designkit.DesignKitTypography
import com.welrerio.R
import kotlin.math.sqrt

@Composable
fun CompanyFollowScreen(
    uiState: CompanyDetailState.ContentShown,
    modifier: Modifier,
    contentAlpha: Float,
    elevation: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(start = 0.dp, end = 0.dp),
    onClickHome: () -> Unit,
    onFollowClick: (FollowState.Followable) -> Unit,
    onUnfollowClick: (FollowState.Followable) -> Unit,
    onClickShare: () -> Unit,
    onClickCompanyFollowTooltip: () -> Unit,
    onCompanyFollowTooltipShown: () -> Unit,
) {
    TopAppBar(
        modifier = modifier,
        backgroundColor = DesignKitColors.Surface,
        elevation = elevation,
        contentPadding = contentPadding,
    ) {
        IconButton(onClick = onClickHome) {
            Icon(imageVector = Icons.Default.Home, contentDescription = null)
        }
        // The weighted spacer takes all free width in the bar, so the follow control and share
        // button are pushed to the end while home stays at the start.
        Spacer(modifier = Modifier.weight(1f))
        val followState = uiState.followableState
        if (followState is FollowState.Followable) {
            // followState is smart-cast here, so each lambda passes the same Followable instance
            // back up. With any other follow state nothing is drawn between the spacer and the
            // share button.
            FollowContent(
                isFollowing = followState.isFollowing,
                contentAlpha = contentAlpha,
                uiState = followState,
                showCoachMark = uiState.isVisibleFollowCompanyTooltip,
                onFollowClick = { onFollowClick(followState) },
                onUnfollowClick = { onUnfollowClick(followState) },
                onClickCompanyFollowTooltip = onClickCompanyFollowTooltip,
                onCompanyFollowTooltipShown = onCompanyFollowTooltipShown,
            )
        }
        IconButton(onClick = onClickShare) {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
        }
    }
}

@Composable
fun FollowContent(
    isFollowing: Boolean,
    contentAlpha: Float,
    uiState: FollowState.Followable,
    showCoachMark: Boolean,
    onFollowClick: () -> Unit,
    onUnfollowClick: () -> Unit,
    onClickCompanyFollowTooltip: () -> Unit,
    onCompanyFollowTooltipShown: () -> Unit,
) {
    // Both values start at 0 and are filled by onGloballyPositioned after the first layout. Until
    // then the popup sits at offset 0 and the arrow is computed from a width of 0. Writing the
    // state triggers a recomposition with the measured sizes.
    val buttonWidth = remember { mutableStateOf(0f) }
    val popupOffsetY = remember { mutableStateOf(0) }
    val density = LocalDensity.current
    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            buttonWidth.value = with(density) { coordinates.size.width.toDp().value }
            // Height stays in pixels because IntOffset takes pixels; a control 96 px tall puts the
            // popup's top edge 96 px below the top of the box.
            popupOffsetY.value = coordinates.size.height
        },
    ) {
        // The pill form is used while following and the bare icon form otherwise, with the icon
        // aligned to the end of the box.
        if (isFollowing) {
            FollowButton(
                modifier = Modifier.graphicsLayer { alpha = contentAlpha },
                uiState = uiState,
                onFollowClick = onFollowClick,
                onUnfollowClick = onUnfollowClick,
            )
        } else {
            FollowIconButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .graphicsLayer { alpha = contentAlpha },
                uiState = uiState,
                onFollowClick = onFollowClick,
                onUnfollowClick = onUnfollowClick,
            )
        }
        // コーチマークはボタンの直下に表示する
        Popup(
            alignment = Alignment.TopStart,
            offset = IntOffset(0, popupOffsetY.value),
        ) {
            // The Popup itself is always composed but stays empty unless showCoachMark is true.
            if (showCoachMark) {
                // Keyed on Unit, the effect runs once each time the coach mark enters composition,
                // not on every recomposition. If showCoachMark turns false and then true again,
                // the callback fires again.
                LaunchedEffect(Unit) {
                    onCompanyFollowTooltipShown()
                }
                // A tap anywhere on the bubble calls onClickCompanyFollowTooltip.
                FollowCoachMark(
                    parentWidth = buttonWidth.value,
                    modifier = Modifier.clickable(onClick = onClickCompanyFollowTooltip),
                )
            }
        }
    }
}

@Composable
fun FollowButton(
    modifier: Modifier,
    uiState: FollowState.Followable,
    onFollowClick: () -> Unit,
    onUnfollowClick: () -> Unit,
) {
    // RoundedCornerShape(100) means 100 percent of the corner size, so both ends of the pill are
    // fully round.
    if (uiState.isFollowing) {
        // Clipping before clickable keeps the press ripple inside the pill. Because padding comes
        // after clickable, the padded area is part of the touch target.
        Row(
            modifier = modifier
                .background(DesignKitColors.Primary.copy(alpha = 0.08f), RoundedCornerShape(100))
                .clip(RoundedCornerShape(100))
                .composed { clickable(onClick = onUnfollowClick) }
                .padding(horizontal = 20.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.designkit_ic_done_fill),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(DesignKitColors.Primary),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.common_following_text),
                color = DesignKitColors.Primary,
                style = DesignKitTypography.BodyCompact,
            )
        }
    } else {
        // The not-following pill has a surface fill with a primary outline and the follow icon,
        // and a tap calls onFollowClick.
        Row(
            modifier = modifier
                .background(DesignKitColors.Surface, RoundedCornerShape(100))
                .border(1.dp, DesignKitColors.Primary, RoundedCornerShape(100))
                .clip(RoundedCornerShape(100))
                .composed { clickable(onClick = onFollowClick) }
                .padding(horizontal = 20.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.designkit_ic_company_follow),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(DesignKitColors.Primary),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.common_follow_text),
                color = DesignKitColors.Primary,
                style = DesignKitTypography.BodyCompact,
            )
        }
    }
}

@Composable
fun FollowIconButton(
    modifier: Modifier,
    uiState: FollowState.Followable,
    onFollowClick: () -> Unit,
    onUnfollowClick: () -> Unit,
) {
    // This is the same follow and unfollow switch as FollowButton, but icon only, with no text or
    // pill background.
    if (uiState.isFollowing) {
        Icon(
            painter = painterResource(R.drawable.designkit_ic_done_fill),
            contentDescription = null,
            modifier = modifier.composed { clickable(onClick = onUnfollowClick) },
            tint = DesignKitColors.Primary,
        )
    } else {
        Icon(
            painter = painterResource(R.drawable.designkit_ic_company_follow),
            contentDescription = null,
            modifier = modifier.composed { clickable(onClick = onFollowClick) },
            tint = DesignKitColors.Primary,
        )
    }
}

@Composable
fun FollowCoachMark(
    parentWidth: Float,
    modifier: Modifier,
) {
    // Holds the arrow's start padding, which is recomputed after each layout of the bubble.
    val arrowStart = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // After layout, the arrow's start padding is half the control width minus the bubble's x
    // position in its parent, which offsets the arrow toward the control's middle even when the
    // bubble is shifted; for example, width 80 and x 10 gives 30 dp.
    Box(
        modifier = modifier.onGloballyPositioned { coordinates ->
            arrowStart.value = parentWidth.dp / 2 - with(density) { coordinates.positionInParent().x.toDp() }
        },
    ) {
        // 吹き出しの矢印部分
        Box(
            modifier = Modifier
                .padding(start = arrowStart.value, top = 2.dp)
                .rotate(45f)
                .background(DesignKitColors.Primary, RectangleShape)
                .size(sqrt(72f).dp),
        )
        // The arrow square has a side of sqrt(72), about 8.49 dp, so when rotated 45° its diagonal
        // is 12 dp. With 2 dp of top padding its tip sits near the top. The bubble starts 6 dp
        // down and is drawn after the arrow, so it covers the lower part and only an upward point
        // shows.
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .background(DesignKitColors.Primary, RoundedCornerShape(6.dp))
                .padding(12.dp),
        ) {
            // The text color is set through a copy of the style as OnPrimary, to contrast with the
            // primary bubble fill.
            Text(
                text = stringResource(R.string.company_detail_company_follow_coach_mark_text),
                style = DesignKitTypography.BodyCompact.copy(color = DesignKitColors.OnPrimary),
            )
        }
    }
}
