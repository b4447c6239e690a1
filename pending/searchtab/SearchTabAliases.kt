package searchtab

/**
 * The search tab's screen state store (the tab fragment's `screenStateStore`, built by
 * SolbeRexTabScreenConstructor) is the scoped search screen's state store.
 */
typealias BizCardSearchTabStore = solberex.screen.ScreenStateStore
typealias ScreenStateStore = solberex.screen.ScreenStateStore
