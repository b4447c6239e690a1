package app.noai.logging

// The detection logger object, under the name the image processing holder imports.
typealias Logger = app.telvavia.detect2.Logger
