/*
 * Renders the promotion slot for a ComposePromotionModel by switching on its
 * promotionViewProperty: an empty property gives a 1 dp EmptySpace, a candidate property gives a
 * padded ZenroZaCandidatePromotion, and an in-app property gives a padded full-width
 * PromotionCard. Click lambdas read the model's listeners when invoked, so listeners set after
 * composition are still reached.
 */
package app.home.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.CardSpacer as EmptySpace
import app.promotion2.PromotionViewProperty

@Composable
internal fun PromotionContent(owner: ComposePromotionModel) {
    when (val property = owner.promotionViewProperty) {
        PromotionViewProperty.EmptyViewProperty -> {
            EmptySpace(Modifier.height(1.dp))
        }

        is PromotionViewProperty.ZenroZaCandidateViewProperty -> {
            Box(
                modifier = Modifier.padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Register and close taps go to eventListener, not promotionListener, and do
                // nothing when it is null.
                ZenroZaCandidatePromotion(
                    property.count,
                    { owner.eventListener?.onRegisterClick(property) },
                    { owner.eventListener?.onCloseClick(property) },
                    null,
                )
            }
        }

        is PromotionViewProperty.InAppPromotionViewProperty -> {
            Box(
                modifier = Modifier.padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Description and feature taps map to onPrimaryAction and onSecondaryAction.
                PromotionCard(
                    promotion = property,
                    onDescriptionClick = { owner.promotionListener?.onPrimaryAction(property) },
                    onFeatureClick = { owner.promotionListener?.onSecondaryAction(property) },
                    onCloseClick = { owner.promotionListener?.onItemClick(property) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
