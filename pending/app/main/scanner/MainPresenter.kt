package app.main.scanner

// The main screen's presenter under the name its menu and resume actions take: the controller
// MainActivityInjector builds for MainActivity (activity, data sources, tracker, permissions).
typealias MainPresenter = MainActivityController
