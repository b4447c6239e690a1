package presentation

import base.BaseActivity

/** Base of the message screens: injected like every other activity before onCreate. */
abstract class MessageBaseActivity : BaseActivity()
