/*
 * Lays out up to three stacked rows (sales, employee count, address) inside a ConstraintLayout
 * scope, drawing each row only when its formatted text is non-blank. The capital row links to the
 * parent top, the employee row to the capital row's bottom, and the address row to the employee
 * row's bottom. One end barrier across all three labels puts the values in a single column. The
 * scope is reset before the rows are built, and the helpers hash is compared afterwards so
 * onHelpersChanged runs when the set of helpers changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.companydetail2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.common.None
import app.common.Option
import app.common.Some
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.ContentState
import app.settings.LocaleSetting
import app.shared.ItemKind

// 売上・従業員数・所在地の各行を制約付きで描画し、ヘルパーが変わったら再計測を要求する
@Composable
fun ConstraintLayoutScope.OverviewContent(
    contentTracker: MutableState<Unit>,
    onHelpersChanged: () -> Unit,
    data: ContentState.ContentShown.Overview,
    formatter: CompanyInfoFormatter,
    onCopy: (String) -> Unit,
    onTagClick: (ItemKind, String) -> Unit,
    locale: LocaleSetting,
    onLinkClick: (ContentState.ContentShown.Contact.ContactItem) -> Unit,
) {
    // Assigning the tracker state on every composition records a write, so anything observing it
    // learns that the content was composed again.
    contentTracker.value = Unit
    // Captured before reset() so the check at the end can tell whether this pass produced
    // different helpers, such as the barrier.
    val previousHelpersHashCode = helpersHashCode
    reset()

    val (capitalStockLabel, capitalStockValue, capitalStock) = createRefs()
    val (employeeCountLabel, employeeCountValue, employeeCount) = createRefs()
    val (addressLabel, addressValue, address) = createRefs()
    // The barrier sits after the widest of the three labels, so every value starts at the same
    // horizontal position.
    val labelEndBarrier = createEndBarrier(capitalStockLabel, employeeCountLabel, addressLabel)

    // A pair is built when at least one bound is present, so from=100 with to=null is still
    // formatted; only both null skips the row.
    val capitalRawPair = if (data.latestSalesFrom == null && data.latestSalesTo == null) {
        null
    } else {
        CompanyInfoFormatter.ValuePair(data.latestSalesFrom, data.latestSalesTo)
    }
    val formattedCapital = capitalRawPair?.let { formatter.formatCapitalStock(it) }
    // Null and blank formatter output both become None, so an empty string never produces an empty
    // row.
    val capital: Option<String> = if (!formattedCapital.isNullOrBlank()) Some(formattedCapital) else None
    when (capital) {
        is Some -> CapitalStockRow(
            capital.value,
            { top.linkTo(parent.top) },
            capitalStockLabel,
            capitalStockValue,
            capitalStock,
            labelEndBarrier,
            data.latestSalesNote,
            onCopy,
            { text -> onTagClick(ItemKind.CapitalStock, text) },
        )

        // The placeholder keeps capitalStock constrained to the top, so the employee row's link to
        // capitalStock.bottom still resolves.
        None -> Spacer(Modifier.constrainAs(capitalStock) { top.linkTo(parent.top) })
    }

    val formattedEmployee = formatter.formatEmployeeCount(data.numberOfEmployeeFrom, data.numberOfEmployeeTo)
    val employee: Option<String> = if (!formattedEmployee.isNullOrBlank()) Some(formattedEmployee) else None
    when (employee) {
        is Some -> EmployeeCountRow(
            employee.value,
            { top.linkTo(capitalStock.bottom) },
            employeeCountLabel,
            employeeCountValue,
            employeeCount,
            labelEndBarrier,
            data.employeeNote,
            onCopy,
            { text -> onTagClick(ItemKind.EmployeeCount, text) },
        )

        // Keeps employeeCount placed so the address row can still anchor to employeeCount.bottom.
        None -> Spacer(Modifier.constrainAs(employeeCount) { top.linkTo(capitalStock.bottom) })
    }

    val formattedAddress = data.addressFormatter.format(data.address, locale)
    val addressText: Option<String> = if (!formattedAddress.isNullOrBlank()) Some(formattedAddress) else None
    when (addressText) {
        is Some -> AddressRow(
            addressText.value,
            { onLinkClick(it) },
            { text -> onTagClick(ItemKind.Address, text) },
            employeeCount.bottom,
            addressLabel,
            addressValue,
            address,
            labelEndBarrier,
            data.tag,
            onCopy,
        )

        // No later row links to the address reference, so no placeholder is needed.
        None -> {}
    }

    if (helpersHashCode != previousHelpersHashCode) {
        // SideEffect runs the callback only after this composition is applied, not while it is
        // still running.
        SideEffect(onHelpersChanged)
    }
}
