package app.di4

import api.CompaniesApi
import app.session.SessionManager
import data.local.CompanyAnalysisReportOnMemoryDataSource
import data.local.ContactSettingStore
import javax.inject.Provider

/** The company API on the graph's client, as the company information tab's injector reads it. */
val AppComponent.companiesApiProvider: Provider<CompaniesApi>
    get() = Provider { contentSource() }

/** The company finance reports kept in memory by the graph's company repository. */
val AppComponent.companyAnalysisReportOnMemoryDataSourceProvider: Provider<CompanyAnalysisReportOnMemoryDataSource>
    get() = Provider { candidatesCountDeps().analysisReportOnMemoryDataSource }

/** Whether the signed-in user's company keeps contact records (the stored contact setting). */
fun AppComponent.createDeviceAuthSource(): SessionManager =
    SessionManager(ContactSettingStore(defaultPreferencesProvider.get()))
