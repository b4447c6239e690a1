package flux

// The attended list's pull-to-refresh creator under the name its screen injects.
typealias RefreshActionCreator = dorvefen.flux.DorveFenRefreshActionCreator
