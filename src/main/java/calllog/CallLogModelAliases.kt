package calllog

// The call history list's spacer row under the name its controller imports.
typealias SpaceForFabEpoxyModel = app.calllog.CallHistoryItemSpaceForFabModel
