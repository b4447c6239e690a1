package analytics

// The analytics classes under the names these callers import: each tracker name is the
// app.analytics.event.Tracker that the object graph hands out (ActionDispatcher).
typealias Tracker = app.analytics.event.Tracker
typealias AnalyticsTracker = app.analytics.event.Tracker
typealias DefaultTracker = app.analytics.event.Tracker
typealias EventTracker = app.analytics.event.Tracker
typealias ClipboardItemType = app.analytics.event.ClipboardItemType

// The Mixpanel-only profile events under the names the sync completion tracks them.
typealias UserIdentifyEvent = app.analytics.event.CompanyUserEvent
typealias UserProfileSyncEvent = app.analytics.event.UserProfileEvent

// The simple search's card tab under the name its tab-change handlers use.
typealias BizCardTab = app.analytics.event.TelvaViaTab

// The company information screen's prefix confirm dialog tap under the name it tracks it by.
internal typealias PrefixCallEvent = app.analytics.event.ButtonTapEvent.PrefixDialog
