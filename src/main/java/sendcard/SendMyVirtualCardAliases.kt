package sendcard

/** The virtual card tab's first load, under the names the tab injects (its injector puts these there). */
typealias InitializeSendMyVirtualCardActionCreator = virtualcard.flux.InitializeMainActionCreator

typealias SendMyVirtualCardStore = virtualcard.flux.InitializeMainStore
