package messageedit

import screeninstance.Dispatcher

/** The message menu's "Edit" item; the screen dispatches thread.TapEditAction through it. */
class TapEditActionCreator(val dispatcher: Dispatcher)
