package refresh

import app.callbacks4.UserListFragment

/** Reacts to a failed reload of the colleague list [host]: its pull-to-refresh is switched off. */
class RefreshErrorListener(val host: UserListFragment)
