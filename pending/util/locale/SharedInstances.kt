package util.locale

import app.view.ViewSession

object SharedInstances {
    @JvmField
    val instance = ViewSession()
}
