package app.companyinfo.state

/**
 * Maps sales and income figures to the line chart; handed to [CompanyInfoMapper], which holds it.
 */
class LineChartMapper
