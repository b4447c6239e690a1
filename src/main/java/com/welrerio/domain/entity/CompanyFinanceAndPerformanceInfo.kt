package com.welrerio.domain.entity

// Type with no fields.
class CompanyFinanceAndPerformanceInfo
