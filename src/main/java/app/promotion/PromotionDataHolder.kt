package app.promotion

import data.local.StorePromotionClosedDate

/** What the home screen keeps about its promotions: when the candidate promotion was closed. */
class PromotionDataHolder(val closedDateStore: StorePromotionClosedDate)
