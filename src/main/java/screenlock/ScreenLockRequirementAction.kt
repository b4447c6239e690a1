package screenlock

import event.PayloadAction
import lockrequirement.ScreenLockRequirement

/** Carries the screen lock requirement from [ScreenLockRequirementActionCreator] to its store. */
class ScreenLockRequirementAction(override val payload: ScreenLockRequirement) :
    PayloadAction<ScreenLockRequirement>
