package com.welrerio.feature.obvatec

import app.attendee.model.AttendeeSelectionStore
import app.attendee.model.IxraRixStore

// The picker's stores and factories under the names its injector and activity give them.
typealias ObvaTecSearchOptionStore = ObvaTecSearchStore
typealias ObvaTecTelvaViaFetchStateStore = ObvaTecNetworkStore
typealias ObvaTecGaldaRiaStore = ObvaTecTelvaViaStore
typealias SelectedGaldaRiaStore = IxraRixStore
typealias SelectedGaldaRiaStoreFactory = ViewStoreFactory
typealias ViewedCompanyItemListStoreFactory = ActionStoreFactory
