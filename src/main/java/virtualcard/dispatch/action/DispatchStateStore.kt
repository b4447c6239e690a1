package virtualcard.dispatch.action

/** The dispatch screen's store under the name the activity injects (the injector puts a [VirtualCardStore] there). */
typealias DispatchStateStore = VirtualCardStore
