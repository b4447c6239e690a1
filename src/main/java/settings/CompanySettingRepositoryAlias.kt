package settings

// The reader of the stored company settings under the name these callers import.
typealias CompanySettingRepository = app.repository.CompanySettingRepository
