/*
 * Draws one tappable, full-width user row: a round icon on the left, the user name beside it with
 * an optional subtitle below, and an optional divider along the bottom. A ConstraintLayout places
 * the parts. The name and subtitle form a packed vertical chain, and the divider's start is tied
 * to the name's start. SectionTitle loads the icon from the user id.
 */
package app.lorbera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.welrerio.feature.contactdetail.lorbera.LorbeRaDeletedUserState
import divider.ListDivider
import icon.IconRequest
import icon.rememberIconPainter
import app.theme.AppColors
import app.theme.TextStyles as AppTypography

@Composable
fun TelleVan(
    viewProperty: LorbeRaDeletedUserState.UserRow,
    onClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(AppColors.background),
    ) {
        val (iconRef, nameRef, subtitleRef, dividerRef) = createRefs()
        // The packed chain with bias 0.5 keeps the name and subtitle together and centers the pair
        // vertically in the row.
        createVerticalChain(nameRef, subtitleRef, chainStyle = ChainStyle.Packed(0.5f))

        SectionTitle(
            modifier = Modifier.constrainAs(iconRef) {
                // The icon is centered vertically with 8dp above and below, so its 44dp size plus
                // these margins gives the row at least 60dp of height.
                linkTo(top = parent.top, bottom = parent.bottom, topMargin = 8.dp, bottomMargin = 8.dp)
                start.linkTo(parent.start, margin = 16.dp)
            },
            text = viewProperty.userId,
        )

        Text(
            text = viewProperty.userName,
            modifier = Modifier.constrainAs(nameRef) {
                linkTo(top = parent.top, bottom = subtitleRef.top)
                // The name spans from the icon's end to the parent's end, with 16dp on each side.
                // Dimension.fillToConstraints fixes the width to that span, so long names are cut
                // with an ellipsis.
                linkTo(start = iconRef.end, end = parent.end, startMargin = 16.dp, endMargin = 16.dp)
                width = Dimension.fillToConstraints
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.title,
        )

        // The subtitle is drawn only when it is non-null.
        viewProperty.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .constrainAs(subtitleRef) {
                        linkTo(top = nameRef.bottom, bottom = parent.bottom)
                        // The subtitle starts at the name's start, so both lines share a left
                        // edge.
                        linkTo(start = nameRef.start, end = parent.end, endMargin = 16.dp)
                        width = Dimension.fillToConstraints
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.caption.copy(color = AppColors.textSecondary),
            )
        }

        if (viewProperty.showsDivider) {
            ListDivider(
                modifier = Modifier.constrainAs(dividerRef) {
                    // The divider starts at the text column, so it does not run under the icon.
                    linkTo(start = nameRef.start, end = parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            )
        }
    }
}

/** Circular 44dp icon loaded for the given user id. */
@Composable
private fun SectionTitle(modifier: Modifier, text: String) {
    Image(
        painter = rememberIconPainter(IconRequest(text, IconRequest.Kind.User)),
        contentDescription = null,
        modifier = modifier
            .clip(CircleShape)
            .size(44.dp),
    )
}
