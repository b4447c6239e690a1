package sideeffect

import app.companydetail.follow.CoachMarkVisibilityStore

/** The stores the company detail screen's click handlers read besides the ones it observes. */
class CompanyDetailSideEffects(
    val companyFollowCoachMarkVisibilityStatusStore: CoachMarkVisibilityStore,
)
