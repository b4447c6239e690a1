package com.welrerio.legacy.presentation.message

// The screen the joining user list opens to add users to a thread: the user addition screen.
typealias UserSelectionActivity = MessageUserAdditionActivity
