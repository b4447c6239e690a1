package com.welrerio.legacy.presentation.message

// The screen the joining user list opens to add users to a thread: the user addition screen.
typealias UserSelectionActivity = MessageUserAdditionActivity

/** The recipient selection's presenter under the name its list callbacks import. */
typealias MessageUserSelectionPresenter = MessageToSelectionPresenter
