package virtualcard.flux

import action.PayloadAction
import state.IconSuggestDialogVisibility

/**
 * Carries whether the icon suggestion dialog should show; stored as is.
 */
data class VirtualCardIconSuggestDialogSettingFetchAction(override val payload: IconSuggestDialogVisibility):PayloadAction<IconSuggestDialogVisibility>
