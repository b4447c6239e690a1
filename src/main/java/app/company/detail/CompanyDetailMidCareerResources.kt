package app.company.detail

// The company detail label resources under the name the mid-career result section uses.
typealias CompanyDetailMidCareerResources = recruitmentplan.CompanyDetailResources
