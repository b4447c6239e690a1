package companydetail.flux

import action.Action

/**
 * The company detail screen came back to the foreground; the store clears the shown content's
 * transient parts (the follow tooltip) and keeps the rest.
 */
object ScreenResumedAction : Action
