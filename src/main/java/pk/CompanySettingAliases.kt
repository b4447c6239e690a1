package pk

// The company settings reader under the name its importers use.
typealias CompanySettingRepository = app.repository.CompanySettingRepository
