package flux.StoreScope

// The screen instance of an activity under the name the daily company contacts' view model imports
// (flux.StoreScope.ActivityScope).
typealias ActivityScope = screeninstance.ScopeHolder.ActivityScope
