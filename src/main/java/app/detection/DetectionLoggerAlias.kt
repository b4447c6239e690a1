package app.detection

// The detection logger interface, under the name the search-result callbacks import.
typealias DetectionLogger = app.telvavia.detect2.DetectionLogger
