package com.welrerio.feature.companydetail

// The company screens' intent factory under the name the screens inject it by.
typealias CompanyDetailNavigator = CompanyDetailIntentFactory
