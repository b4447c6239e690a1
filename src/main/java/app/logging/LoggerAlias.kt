package app.logging

// The detection logger object, under the name the capture classes import.
typealias Logger = app.telvavia.detect2.Logger
