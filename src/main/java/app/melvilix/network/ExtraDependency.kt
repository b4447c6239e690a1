package app.melvilix.network

/** A dependency that [CompanyDataSource] is handed but does not use. */
class ExtraDependency
