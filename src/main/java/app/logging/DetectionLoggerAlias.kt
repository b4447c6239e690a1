package app.logging

// The detection logger interface, under the name the capture steps import.
typealias DetectionLogger = app.telvavia.detect2.DetectionLogger
