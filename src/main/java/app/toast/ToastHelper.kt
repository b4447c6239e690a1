package app.toast

// The toast helper under the name these callers import.
typealias ToastHelper = app.ui.toast.ToastHelper
