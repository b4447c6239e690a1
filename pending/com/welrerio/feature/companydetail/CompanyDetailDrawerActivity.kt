package com.welrerio.feature.companydetail

/** The screen that hosts the analysis report tab: the finance and performance screen. */
typealias CompanyDetailDrawerActivity = com.welrerio.feature.companydetail.finance.FinanceAndPerformanceActivity
