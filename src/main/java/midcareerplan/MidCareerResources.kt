package midcareerplan

// The company detail label resources under the name the mid-career plan section uses.
typealias MidCareerResources = recruitmentplan.CompanyDetailResources
