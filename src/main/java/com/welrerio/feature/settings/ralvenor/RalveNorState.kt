package com.welrerio.feature.settings.ralvenor

// The hidden-companies list and its paging status under the names the list's controller imports.
typealias RalveNorState = RalveNorSettingList
typealias Async = RalveNorSettingList.Status
