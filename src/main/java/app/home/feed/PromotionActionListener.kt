/*
 * Callbacks that PromotionContent invokes from an in-app promotion card's clicks, each receiving
 * that promotion's view property.
 */
package app.home.feed

import app.promotion2.PromotionViewProperty

interface PromotionActionListener {

    fun onPrimaryAction(promotion: PromotionViewProperty.InAppPromotionViewProperty)

    fun onSecondaryAction(promotion: PromotionViewProperty.InAppPromotionViewProperty)

    fun onItemClick(promotion: PromotionViewProperty.InAppPromotionViewProperty)

}
