/*
 * Renders a company information panel: an optional finance-report link, a three-row grid of
 * labelled facts (address, latest sales, employee count) and a "see more" button.
 * companyInfoContent stacks these in a column and passes the overview to companyInfoSheet.
 * companyInfoSheet builds one ConstraintLayout whose references and end barrier are shared by
 * every row. Each row is drawn by infoSection or addressDetails as a label (infoRow), a colon and
 * a value, and each row's top is chained to the previous row's value. Long presses travel back up
 * with the row's label string resource id, so a single caller callback can tell the rows apart.
 */
@file:JvmName("CompanyInfoComposablesKt")

package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.welrerio.R
import companydetail.CompanyDetailUiState.CompanyInfo
import companydetail.CompanyDetailUiState.CompanyInfo.FinanceSection
import companydetail.CompanyDetailUiState.CompanyInfo.Overview
import app.companydetail.ui.CompanyInfoFormatter
import app.screen3.NonNullChecker.Companion.clickableWithLongPress
import settings.LocaleSetting
import app.theme.AppColors
import app.theme.TextStyles as AppTypography
import app.companydetail.ui.ContentShown
import app.companydetail.ui.ContentState

@Composable
fun companyInfoContent(
    modifier: Modifier,
    info: CompanyInfo,
    formatter: CompanyInfoFormatter,
    locale: LocaleSetting,
    onClickAddress: (String) -> Unit,
    onClickInformationIcon: (DataSourceInfo) -> Unit,
    onNameClick: (FinanceSection) -> Unit,
    onClickSeeMoreCompanyInfo: () -> Unit,
    onItemLongClick: (Int, String) -> Unit
) {
    // Background is applied before padding, so the surface colour also fills the 16dp padded
    // margin.
    Column(modifier = modifier.background(AppColors.surface).padding(16.dp)) {
        val content = info.content
        // The finance link and its two spacers appear only when content is ContentShown; in any
        // other state the sheet starts directly under the top padding.
        if (content is ContentShown) {
            Spacer(Modifier.height(8.dp))
            financeReportLink(Modifier.fillMaxWidth(), content.financeAndPerformance, onNameClick)
            Spacer(Modifier.height(24.dp))
        }
        // The callbacks are renamed on the way down: onClickInformationIcon becomes onValueClick
        // and onItemLongClick becomes onItemSelect.
        companyInfoSheet(
            overview = info.overview,
            formatter = formatter,
            locale = locale,
            onValueClick = onClickInformationIcon,
            onAddressClick = onClickAddress,
            onItemSelect = onItemLongClick,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(8.dp))
        // The button fills the column width and only calls onClickSeeMoreCompanyInfo; it passes no
        // data from info.
        OutlinedButton(onClick = onClickSeeMoreCompanyInfo, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.company_info_see_more_button_text))
        }
    }
}

@Composable
fun financeReportLink(
    modifier: Modifier,
    section: FinanceSection,
    onClickResource: (FinanceSection) -> Unit
) {
    // clickable comes before padding, so the whole padded box is the touch target, not just the
    // icon and text.
    Box(
        modifier = modifier
            .background(AppColors.surfaceVariant)
            .clickable { onClickResource(section) }
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_finance),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.textLink
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.company_detail_finance_report_link_text_short),
                style = AppTypography.body.copy(color = AppColors.textLink)
            )
        }
    }
}

@Composable
fun companyInfoSheet(
    modifier: Modifier,
    overview: Overview,
    formatter: CompanyInfoFormatter,
    locale: LocaleSetting,
    onAddressClick: (String) -> Unit,
    onValueClick: (DataSourceInfo) -> Unit,
    onItemSelect: (Int, String) -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        // Each createRefs call is destructured into three references: label, colon and value for
        // one row.
        val (addressLabel, addressColon, addressValue) = createRefs()
        val (salesLabel, salesColon, salesValue) = createRefs()
        val (employeeLabel, employeeColon, employeeValue) = createRefs()
        // Colons and values of all rows line up behind the widest label
        val labelEnd = createEndBarrier(addressLabel, salesLabel, employeeLabel)
        // The address row is anchored to a guideline at fraction 0f, which is the layout's top
        // edge. It takes that anchor as a value, while the other rows take a lambda.
        addressSection(
            value = overview.address,
            onClickAddress = onAddressClick,
            onItemSelect = { onItemSelect(R.string.company_info_address_label_text, it) },
            topAnchor = createGuidelineFromTop(0f),
            labelRef = addressLabel,
            colonRef = addressColon,
            valueRef = addressValue,
            labelEnd = labelEnd,
            dataSourceInfo = overview.addressDataSource,
            onValueChange = onValueClick
        )
        // Each later row hangs from the previous row's value bottom, not its label. A wrapped,
        // multi-line address therefore pushes the sales row down. The ConstrainScope argument of
        // the lambda is ignored.
        latestSalesSection(
            value = formatter.formatLatestSales(overview, locale),
            topAnchor = { addressValue.bottom },
            labelRef = salesLabel,
            colonRef = salesColon,
            valueRef = salesValue,
            labelEnd = labelEnd,
            dataSourceInfo = overview.latestSalesDataSource,
            onValueChange = onValueClick,
            onItemSelect = { onItemSelect(R.string.company_info_latest_sales_label_text, it) }
        )
        // The employee row chains from salesValue.bottom, so the three rows form one vertical
        // sequence starting at the top guideline.
        employeeCountSection(
            value = formatter.formatEmployeeCount(overview, locale),
            topAnchor = { salesValue.bottom },
            labelRef = employeeLabel,
            colonRef = employeeColon,
            valueRef = employeeValue,
            labelEnd = labelEnd,
            dataSourceInfo = overview.employeeCountDataSource,
            onValueChange = onValueClick,
            onItemSelect = {
                onItemSelect(R.string.company_detail_information_basic_information_number_of_employee, it)
            }
        )
    }
}

/**
 * Thin wrapper that fixes the latest-sales label id and forwards every other argument unchanged to
 * infoSection.
 */
@Composable
fun ConstraintLayoutScope.latestSalesSection(
    value: String,
    topAnchor: (ConstrainScope) -> ConstraintLayoutBaseScope.HorizontalAnchor,
    labelRef: ConstrainedLayoutReference,
    colonRef: ConstrainedLayoutReference,
    valueRef: ConstrainedLayoutReference,
    labelEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    dataSourceInfo: ContentState<DataSourceInfo>,
    onValueChange: (DataSourceInfo) -> Unit,
    onItemSelect: (String) -> Unit
) {
    infoSection(
        labelId = R.string.company_info_latest_sales_label_text,
        value = value,
        topAnchor = topAnchor,
        labelRef = labelRef,
        colonRef = colonRef,
        valueRef = valueRef,
        labelEnd = labelEnd,
        dataSourceInfo = dataSourceInfo,
        onValueChange = onValueChange,
        onItemSelect = onItemSelect
    )
}

/**
 * Thin wrapper that fixes the employee-count label id and forwards every other argument unchanged
 * to infoSection.
 */
@Composable
fun ConstraintLayoutScope.employeeCountSection(
    value: String,
    topAnchor: (ConstrainScope) -> ConstraintLayoutBaseScope.HorizontalAnchor,
    labelRef: ConstrainedLayoutReference,
    colonRef: ConstrainedLayoutReference,
    valueRef: ConstrainedLayoutReference,
    labelEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    dataSourceInfo: ContentState<DataSourceInfo>,
    onValueChange: (DataSourceInfo) -> Unit,
    onItemSelect: (String) -> Unit
) {
    infoSection(
        labelId = R.string.company_detail_information_basic_information_number_of_employee,
        value = value,
        topAnchor = topAnchor,
        labelRef = labelRef,
        colonRef = colonRef,
        valueRef = valueRef,
        labelEnd = labelEnd,
        dataSourceInfo = dataSourceInfo,
        onValueChange = onValueChange,
        onItemSelect = onItemSelect
    )
}

/**
 * Thin wrapper that forwards all arguments unchanged to addressDetails.
 */
@Composable
fun ConstraintLayoutScope.addressSection(
    value: String,
    onClickAddress: (String) -> Unit,
    onItemSelect: (String) -> Unit,
    topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    labelRef: ConstrainedLayoutReference,
    colonRef: ConstrainedLayoutReference,
    valueRef: ConstrainedLayoutReference,
    labelEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    dataSourceInfo: ContentState<DataSourceInfo>,
    onValueChange: (DataSourceInfo) -> Unit
) {
    addressDetails(
        value = value,
        onClickAddress = onClickAddress,
        onItemSelect = onItemSelect,
        topAnchor = topAnchor,
        labelRef = labelRef,
        colonRef = colonRef,
        valueRef = valueRef,
        labelEnd = labelEnd,
        dataSourceInfo = dataSourceInfo,
        onValueChange = onValueChange
    )
}

/**
 * Lays out one non-address row. The label sits at the parent start, the colon starts at the shared
 * barrier, and the value spans from the colon's end to the parent end. The value is
 * long-press-only text.
 */
@Composable
fun ConstraintLayoutScope.infoSection(
    labelId: Int,
    value: String,
    topAnchor: (ConstrainScope) -> ConstraintLayoutBaseScope.HorizontalAnchor,
    labelRef: ConstrainedLayoutReference,
    colonRef: ConstrainedLayoutReference,
    valueRef: ConstrainedLayoutReference,
    labelEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    dataSourceInfo: ContentState<DataSourceInfo>,
    onValueChange: (DataSourceInfo) -> Unit,
    onItemSelect: (String) -> Unit
) {
    infoRow(
        modifier = Modifier.constrainAs(labelRef) {
            // topAnchor is called inside the constrainAs block, so a lambda such as {
            // addressValue.bottom } is resolved against this row's ConstrainScope.
            top.linkTo(topAnchor(this))
            start.linkTo(parent.start)
        },
        labelId = labelId,
        value = dataSourceInfo,
        onValueChange = onValueChange
    )
    colonSeparator(
        modifier = Modifier.constrainAs(colonRef) {
            start.linkTo(labelEnd)
            // Colon and value take their top from the label's top, so all three share a top edge
            // rather than being vertically centred.
            top.linkTo(labelRef.top)
        }
    )
    clickableLabel(
        modifier = Modifier.constrainAs(valueRef) {
            start.linkTo(colonRef.end)
            top.linkTo(colonRef.top)
            end.linkTo(parent.end)
            // fillToConstraints fixes the value's width to the space between the colon end and the
            // parent end, so long text wraps instead of running past the edge.
            width = Dimension.fillToConstraints
        },
        text = value,
        onLongClick = onItemSelect
    )
}

/**
 * Same layout as infoSection, but the label is fixed to the address string, the top anchor is a
 * direct value, and the value is clickableText, which reacts to taps as well as long presses.
 */
@Composable
fun ConstraintLayoutScope.addressDetails(
    value: String,
    onClickAddress: (String) -> Unit,
    onItemSelect: (String) -> Unit,
    topAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    labelRef: ConstrainedLayoutReference,
    colonRef: ConstrainedLayoutReference,
    valueRef: ConstrainedLayoutReference,
    labelEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    dataSourceInfo: ContentState<DataSourceInfo>,
    onValueChange: (DataSourceInfo) -> Unit
) {
    infoRow(
        modifier = Modifier.constrainAs(labelRef) {
            // Linked to the anchor value directly, unlike infoSection, which calls a lambda here.
            top.linkTo(topAnchor)
            start.linkTo(parent.start)
        },
        labelId = R.string.company_info_address_label_text,
        value = dataSourceInfo,
        onValueChange = onValueChange
    )
    colonSeparator(
        modifier = Modifier.constrainAs(colonRef) {
            start.linkTo(labelEnd)
            top.linkTo(labelRef.top)
        }
    )
    clickableText(
        modifier = Modifier.constrainAs(valueRef) {
            start.linkTo(colonRef.end)
            top.linkTo(colonRef.top)
            end.linkTo(parent.end)
            // Same width rule as the other rows: a long address wraps inside the space left after
            // the colon.
            width = Dimension.fillToConstraints
        },
        text = value,
        onClick = onClickAddress,
        onLongClick = onItemSelect
    )
}

@Composable
fun clickableText(
    modifier: Modifier,
    text: String,
    onClick: (String) -> Unit,
    onLongClick: (String) -> Unit
) {
    Text(
        text = text,
        modifier = modifier.clickableWithLongPress(true, { onClick(text) }, { onLongClick(text) }),
        color = AppColors.textLink,
        style = AppTypography.body
    )
}

@Composable
fun clickableLabel(
    modifier: Modifier,
    text: String,
    onLongClick: (String) -> Unit
) {
    Text(
        text = text,
        modifier = modifier.clickableWithLongPress(false, {}, { onLongClick(text) }),
        color = AppColors.textPrimary,
        style = AppTypography.body
    )
}

@Composable
fun labelText(modifier: Modifier = Modifier, text: String) {
    // Secondary colour with caption style is shared with colonSeparator, so a label and its colon
    // render in the same style.
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.textSecondary,
        style = AppTypography.caption
    )
}

@Composable
fun infoRow(
    modifier: Modifier,
    labelId: Int,
    value: ContentState<DataSourceInfo>,
    onValueChange: (DataSourceInfo) -> Unit
) {
    // The row width depends on the label text. This is what lets createEndBarrier in
    // companyInfoSheet line the colons up behind the widest label.
    Row(modifier = modifier) {
        labelText(text = stringResource(labelId))
        // The data-source icon and its surrounding 6dp and 2dp gaps are added only for
        // ContentShown. Otherwise the row is the bare label.
        if (value is ContentShown) {
            Spacer(Modifier.width(6.dp))
            // The shown content's financeAndPerformance is passed as the DataSourceInfo, and
            // onValueChange is handed on so the icon can report it upward.
            DataSourceInfoIcon(
                Modifier.align(Alignment.CenterVertically),
                value.financeAndPerformance,
                onValueChange
            )
            Spacer(Modifier.width(2.dp))
        }
    }
}

@Composable
fun colonSeparator(modifier: Modifier) {
    Text(
        text = ":",
        modifier = modifier.padding(horizontal = 4.dp),
        color = AppColors.textSecondary,
        style = AppTypography.caption
    )
}
