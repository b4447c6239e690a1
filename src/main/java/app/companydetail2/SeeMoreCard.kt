/*
 * Draws a risk assessment label bar: an icon and a SeeMoreLabel in one row, both tinted with the
 * property's text-and-icon color on its background color.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import riskassessment.RiskAssessmentLabelViewProperty

@Composable
fun SeeMoreCard(
    modifier: Modifier = Modifier,
    property: RiskAssessmentLabelViewProperty,
    onClickSeeMore: () -> Unit,
) {
    // Padding is applied after the background, so the colored area takes in the 16dp and 8dp
    // insets around the content.
    Row(
        modifier = modifier
            .background(property.backgroundColor, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description marks the icon as decorative for accessibility; its 20dp
        // size sits centered beside the label.
        Icon(
            painter = painterResource(property.iconResource),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = property.textAndIconColor,
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Whether the see-more control is visible comes from isAlwaysDisplayShowMoreButton, and
        // its click goes straight to onClickSeeMore.
        SeeMoreLabel(
            text = property.text,
            textColor = property.textAndIconColor,
            isSeeMoreVisible = property.isAlwaysDisplayShowMoreButton,
            onClickSeeMore = onClickSeeMore,
        )
    }
}
