package scan.logging

// The detection logger under the name these callers import.
typealias DetectionLogger = app.telvavia.detect2.DetectionLogger
