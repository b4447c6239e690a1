package screeninstance

/** The screen-instance holder of an activity or fragment under the name part of the injectors use. */
typealias ScreenInstance = ScopeHolder
