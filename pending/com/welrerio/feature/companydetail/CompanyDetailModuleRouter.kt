package com.welrerio.feature.companydetail

// The company module's router (company detail intents) under the name the contact detail screen
// injects.
typealias CompanyDetailModuleRouter = CompanyDetailIntentFactory
