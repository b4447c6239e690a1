package camera

import base.BaseActivity

/**
 * Base of the screens that ask for runtime permissions before they go on.
 */
abstract class BasePermissionActivity : BaseActivity()
