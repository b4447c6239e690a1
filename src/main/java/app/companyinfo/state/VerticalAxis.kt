/*
 * Empty class whose only role is to namespace the net sales and net income pair.
 */
package app.companyinfo.state

class VerticalAxis {
    data class VerticalAxisPropertySource(
        val netSales: Int,
        val netIncome: Int,
    )
}
