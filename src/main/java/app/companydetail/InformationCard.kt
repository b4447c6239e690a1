/*
 * Draws a two-row heading/body card inside companyInfoHeader, which receives the company name as
 * its title and the optional DataSourceInfo for its info icon. A ConstraintLayout places each row
 * as header, colon and body. An end barrier lines up both colons, and a bottom barrier makes the
 * second row start below the first row's tallest piece. A long press anywhere in the layout
 * reports copyText.
 */
package app.companydetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.companydetail2.DataSourceInfo
import app.companydetail2.companyInfoHeader
import app.designkit.DesignKitColor as ColorPalette
import app.theme.TextStyles
import app.ui.modifier.clickableWithLongClick
import app.util2.Option

/**
 * 見出しと本文を2行で表示するカード。長押しで[copyText]を[onItemLongClick]に渡す
 */
@Composable
fun InformationCard(
    modifier: Modifier,
    companyName: String,
    header1: String,
    body1: String,
    header2: String,
    body2: String,
    copyText: String,
    dataSourceInfo: Option<DataSourceInfo>,
    onInformationClick: (DataSourceInfo) -> Unit,
    onItemLongClick: (String) -> Unit,
) {
    // onInformationClick is not used by the content; it goes to companyInfoHeader with
    // dataSourceInfo. The content's onClick is empty, so only a long press acts, and it passes the
    // same copyText whichever row is pressed.
    companyInfoHeader(
        modifier = modifier,
        title = companyName,
        content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .clickableWithLongClick(
                        false,
                        onClick = { },
                        onLongClick = { onItemLongClick(copyText) },
                    )
            ) {
                val (header1Ref, header2Ref, body1Ref, body2Ref, colon1Ref, colon2Ref) = createRefs()
                // コロンの位置を2行で揃えるため、見出しの右端に合わせる
                val headerEnd = createEndBarrier(header1Ref, header2Ref)
                // Row two must start below the tallest first-row item. For example, if body1 wraps
                // to three lines while header1 has one, header2 starts under the third line of
                // body1 instead of overlapping it.
                val firstRowBottom = createBottomBarrier(header1Ref, colon1Ref, body1Ref)

                Text(
                    text = header1,
                    modifier = Modifier.constrainAs(header1Ref) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    style = TextStyles.BodyS1PrimaryWrap,
                )
                Text(
                    text = ":",
                    modifier = Modifier.constrainAs(colon1Ref) {
                        top.linkTo(header1Ref.top)
                        // headerEnd is the right edge of the wider header. With a short header1
                        // such as "Age" and a longer header2, both colons start at the end of
                        // header2.
                        start.linkTo(headerEnd)
                    },
                    style = TextStyles.BodyS1PrimaryWrap.copy(color = ColorPalette.TextSecondary),
                )
                Text(
                    text = body1,
                    modifier = Modifier.constrainAs(body1Ref) {
                        top.linkTo(header1Ref.top)
                        start.linkTo(colon1Ref.end)
                        end.linkTo(parent.end)
                        // fillToConstraints makes the body exactly as wide as the space between
                        // its colon and the parent's end, so long text wraps there instead of
                        // running past the edge.
                        width = Dimension.fillToConstraints
                    },
                    textAlign = TextAlign.Start,
                    style = TextStyles.BodyS1PrimaryWrap,
                )
                Text(
                    text = header2,
                    modifier = Modifier.constrainAs(header2Ref) {
                        // Linking to the barrier rather than to body1 keeps the rows apart even
                        // when header1 is the item that wraps.
                        top.linkTo(firstRowBottom)
                        start.linkTo(parent.start)
                    },
                    style = TextStyles.BodyS1PrimaryWrap,
                )
                Text(
                    text = ":",
                    modifier = Modifier.constrainAs(colon2Ref) {
                        top.linkTo(header2Ref.top)
                        start.linkTo(headerEnd)
                    },
                    style = TextStyles.BodyS1PrimaryWrap.copy(color = ColorPalette.TextSecondary),
                )
                Text(
                    text = body2,
                    modifier = Modifier.constrainAs(body2Ref) {
                        // Because both colons share headerEnd, the two bodies also share the same
                        // left edge.
                        top.linkTo(header2Ref.top)
                        start.linkTo(colon2Ref.end)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    textAlign = TextAlign.Start,
                    style = TextStyles.BodyS1PrimaryWrap,
                )
            }
        },
        infoIconState = dataSourceInfo,
        onInformationClick = onInformationClick,
    )
}
