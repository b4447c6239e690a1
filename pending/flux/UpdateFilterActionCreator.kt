package flux

// Saves the filter edited in the attended list's sheet and applies it: the build's apply creator.
typealias UpdateFilterActionCreator = dorvefen.flux.ApplyFilterActionCreator
