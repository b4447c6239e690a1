package logging

// The detection logger interface, under the name the detection dispatchers import.
typealias DetectionLogger = app.telvavia.detect2.DetectionLogger
