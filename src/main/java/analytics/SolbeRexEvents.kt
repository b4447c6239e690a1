package analytics

/** A card of the card search results was tapped. */
class ItemSelected(variant: Int) : VariantEvent("Card Search Item Selected", variant)

/** A recently viewed card of the card search was tapped. */
class RecentlyViewSelected(variant: Int) : VariantEvent("Card Search Recently Viewed Selected", variant)
