/*
 * Constructor reference used as a factory; each call creates a new CompanyContactStore for the
 * given dispatcher and screen instance.
 */
package com.welrerio.feature.companydetail

import companycontact.CompanyContactStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

val CompanyContactStoreFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> CompanyContactStore =
    ::CompanyContactStore
