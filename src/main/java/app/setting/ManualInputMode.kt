package app.setting

// The manual input screen's mode stands in app.telvavia.manualinput; this name is the same class.
typealias ManualInputMode = app.telvavia.manualinput.ManualInputMode
