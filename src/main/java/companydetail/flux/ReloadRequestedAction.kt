package companydetail.flux

import action.Action

/**
 * The company detail screen is asked to load again; the store clears the shown content's
 * transient parts (the follow tooltip) and keeps the rest.
 */
object ReloadRequestedAction : Action
