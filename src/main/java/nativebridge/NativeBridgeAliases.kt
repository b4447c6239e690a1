package nativebridge

// The flux event bus and its actions under the names the event hub imports.
typealias ApiClient = event.ApiClient
typealias Action = event.Action
