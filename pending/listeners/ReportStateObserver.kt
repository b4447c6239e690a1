package listeners

/** The report screen's state observer under the name the report activity imports. */
internal typealias ReportStateObserver = app.listeners.ReportStateObserver
