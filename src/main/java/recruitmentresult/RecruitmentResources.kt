package recruitmentresult

// The company detail label resources under the name the new-graduate result section uses.
typealias RecruitmentResources = recruitmentplan.CompanyDetailResources
