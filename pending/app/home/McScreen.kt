package app.home

import app.inappupdate2.InAppUpdateViewModel
import base.BaseFragment
import home.flux.LoadHomeActionCreator

/**
 * The home tab. Its injector sets the home load's action creator and the in-app update store the
 * tab follows while its view lives.
 */
class McScreen : BaseFragment() {
    /** Loads the home's content; execute(true) skips the cached state. */
    lateinit var loadHomeActionCreator: LoadHomeActionCreator

    /** The in-app update prompt's state; the tab stops following it once no update is offered. */
    internal lateinit var inAppUpdateStateStore: InAppUpdateViewModel
}
