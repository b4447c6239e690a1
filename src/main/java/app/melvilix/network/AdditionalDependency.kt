package app.melvilix.network

/** A second dependency that [CompanyDataSource] is handed but does not use. */
class AdditionalDependency
