/*
 * Turns the loaded company detail state into a single view property for the company detail screen.
 * One method reads the load status and, only on success, walks the company record section by
 * section: the dialog event, basic information with a sales line chart and a business-structure
 * pie chart, executives, business partners, stock information, and two sections built by other
 * mappers. Each optional row is wrapped as OptionalSome or AbsentValue. Each section collapses to
 * its hidden or empty state when every row in it is absent. Formatting of ranges, counts and
 * shareholder rows is handed to the constructor dependencies, whose resources supply localized
 * labels, separators and format strings.
 */
package app.company.detail2

import app.state5.ResourceProvider as RangeFormatter
import app.state5.ContentState as ScreenState
import com.welrerio.R
import com.welrerio.domain.entity.DataSourceType
import dialogstate.DialogEvent
import dialogstate.DialogStateFactory
import app.navigation2.PostalAddress
import domain.state.ContactPersonMapper
import domain.state.ContactPersonState
import domain.state.DalnoLorState
import company.detail.CompanyStateFactory
import app.company.detail.CompanyDetailMapper
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import confirminfo.CompanyDetailState
import confirminfo.ConfirmInformationStatus as CompanyDetailStatus
import confirminfo.ExecutiveState as ExecutiveLoadState
import confirminfo.DataSourceState as InfoIconState
import confirminfo.PhoneInputState as PrefixConfirmState
import shareholder.ShareholderContentState
import shareholder.ShareholderPropertyFactory
import shareholder.ShareholdersWithInformation
import androidx.compose.ui.graphics.Color
import app.companydetail.ui.CompanyInfoFormatter
import u80.AbsentValue
import u80.OptionalSome
import y40.ColorDefaults
import app.company.info.InfoColors
import app.companyinfo.state.BarFactory
import app.companyinfo.state.Amount
import app.companyinfo.state.BusinessStructureElement
import app.companyinfo.state.CompanyInfoMapper
import app.companyinfo.state.CompanyInfoState
import app.companyinfo.state.IndustryWithInformationViewProperty
import app.companyinfo.state.LineChartState
import app.companyinfo.state.LineProperty
import app.companyinfo.state.PeriodChartData
import app.companyinfo.state.PieChartState
import app.companyinfo.state.VerticalAxis
import app.companyinfo.state.VerticalAxisProperty

/**
 * Holds the helpers the mapping needs. contentDeps supplies the locale setting, resources and the
 * data provider for ranges and dates. rangeFormatter and labelBuilder supply resources for
 * separators and formats, and labelBuilder also builds the shareholder rows. identityMapper builds
 * the recruitment section. The class's own fields are read-only references, so toViewModel can be
 * called again for each new CompanyDetailState.
 */
class CompanyDetailUiMapper(
    dialogStateFactory: DialogStateFactory,
    private val contentDeps: CompanyInfoMapper,
    contactPersonMapper: ContactPersonMapper,
    private val rangeFormatter: RangeFormatter,
    private val labelBuilder: ShareholderPropertyFactory,
    private val identityMapper: CompanyDetailMapper,
    companyStateFactory: CompanyStateFactory,

    ) {
    /**
     * Branches on uiState.info first. Only Succeeded reads the phone, data source, executives and
     * company fields. The other statuses map straight to a screen-level state without computing
     * any section.
     */
    fun toViewModel(  uiState: CompanyDetailState,): ViewProperty {
        return when (val companyDetailStatus = uiState.info) {
            is CompanyDetailStatus.Succeeded -> {
                val prefixStateEntity = uiState.phone
                val informationDialogStateEntity = uiState.dataSource

                // A prefixed phone number takes priority over a loaded data-source info dialog, so
                // when both are pending only the prefix confirmation is emitted. Every other
                // combination yields NoDialogEvent.
                val dialogEvent = when {
                    prefixStateEntity is PrefixConfirmState.Prefixed ->
                        DialogEvent.PrefixConfirmDialogShown(prefixStateEntity.prefixedPhoneNumber, prefixStateEntity.phoneNumber)

                    informationDialogStateEntity is InfoIconState.Loaded ->
                        DialogEvent.InformationIconDialogShown(informationDialogStateEntity.properties)

                    else -> DialogEvent.NoDialogEvent
                }

                // 企業概要情報 (表示項目を順に定義)
                val companyV2 = companyDetailStatus.companyV2
                // infoV2 may be null. Every TDB-sourced row below reads it with safe calls, so a
                // missing TDB block gives those rows null text and a null update time instead of
                // failing.
                val infoV2 = companyV2.tdbCompanyInfo
                // The postal code and location are formatted together into one string. The layout
                // depends on whether the contract country is Japan and on the locale setting.
                val formattedAddress = PostalAddress(
                    postalCode = companyV2.postalCode?.fieldValue,
                    location = companyV2.location?.fieldValue
                ).format(companyDetailStatus.isContractCountryJapan, contentDeps.localeSetting)
                // The address info icon takes its source and update time from the location field
                // when present, falling back to the postal code field. An address with only a
                // postal code therefore still carries that field's source.
                val addressSource = companyV2.location?.dataSourceType ?: companyV2.postalCode?.dataSourceType
                val addressUpdatedAt = companyV2.location?.updatedAt ?: companyV2.postalCode?.updatedAt
                val addressValue = CompanyInfoMapper.createLinkedText(
                    text = formattedAddress,
                    updatedAt = addressUpdatedAt,
                    dataSourceType = addressSource
                )

                // The phone number is passed through unformatted, with its own source and update
                // time.
                val phoneNumberValue = CompanyInfoMapper.createLinkedText(
                    text = companyV2.phoneNumber?.fieldValue,
                    updatedAt = companyV2.phoneNumber?.updatedAt,
                    dataSourceType = companyV2.phoneNumber?.dataSourceType
                )
                // Blank industries are turned into null first, and the row exists only if a main
                // or sub industry remains. A missing side shows as "--", and the copy text is two
                // labelled lines. For example, main "Retail" with no sub gives "<main label>:
                // Retail\n<sub label>: --". The source is always TDB.
                val mainIndustryProperty = run {
                    val mainIndustry = infoV2?.mainIndustry?.takeIf { it.isNullOrBlank().not() }
                    val subIndustry = infoV2?.subIndustry?.takeIf { it.isNullOrBlank().not() }
                    val dataSourceType = DataSourceType.TDB
                    val updatedAt = infoV2?.updatedAt
                    if (mainIndustry.isNullOrBlank().not() || subIndustry.isNullOrBlank().not()) {
                        IndustryWithInformationViewProperty(
                            main = mainIndustry ?: "--",
                            sub = subIndustry ?: "--",
                            copyText = "${
                                contentDeps.resources.getString(
                                    R.string.company_info_industry_main_label_text
                                )
                            }: ${mainIndustry.takeIf { it.isNullOrBlank().not() } ?: "--"}\n${
                                contentDeps.resources.getString(
                                    R.string.company_info_industry_sub_label_text
                                )
                            }: ${subIndustry.takeIf { it.isNullOrBlank().not() } ?: "--"}",
                            infoIconState = InfoRowFactory.createSourceOption(dataSourceType, updatedAt)
                        ).let { OptionalSome(it) }
                    } else {
                        AbsentValue
                    }
                }

                // The pair is formatted only if at least one end of the from/to range is known;
                // otherwise createInfoText receives null text. The range goes through
                // formatCapitalStock, the same formatter used for legal capital below.
                val latestSalesAccountingTermValue = CompanyInfoMapper.createInfoText(
                    text = (infoV2?.latestSalesAccountingTermSalesRangeFrom to infoV2?.latestSalesAccountingTermSalesRangeTo)
                        .takeIf { it.first != null || it.second != null }
                        ?.let { CompanyInfoFormatter.ValuePair(it.first, it.second) }
                        ?.let { contentDeps.dataProvider.formatCapitalStock(it) },
                    dataSourceType = DataSourceType.TDB,
                    updatedAt = infoV2?.updatedAt
                )


                val legalCapitalValue = CompanyInfoMapper.createInfoText(
                    text = (infoV2?.legalCapitalRangeFrom to infoV2?.legalCapitalRangeTo)
                        .takeIf { it.first != null || it.second != null }
                        ?.let { CompanyInfoFormatter.ValuePair(it.first, it.second) }
                        ?.let { contentDeps.dataProvider.formatCapitalStock(it) },
                    dataSourceType = DataSourceType.TDB,
                    updatedAt = infoV2?.updatedAt
                )

                // Unlike the two range rows above, the employee range is passed to
                // formatEmployeeCount even when both ends are null.
                val employeeNumberValue = CompanyInfoMapper.createInfoText(
                    text = contentDeps.dataProvider.formatEmployeeCount(infoV2?.employeeNumberRangeFrom, infoV2?.employeeNumberRangeTo),
                    dataSourceType = DataSourceType.TDB,
                    updatedAt = infoV2?.updatedAt
                )
                // The year is zero-padded to four digits and the month to two, so 987 and 4 become
                // "0987" and "04". A null field stays null.
                val yearOption: String? = infoV2?.createdYear?.let { String.format("%04d", it) }
                val monthOption: String? = infoV2?.createdMonth?.let { String.format("%02d", it) }

                // The founded text is built if either part is present. Year 2001 with no month
                // still yields a year-month string, with the missing month passed through
                // displayOrDash. With neither part, the row text is null.
                val createdTermText: String? = when {
                    yearOption.isNullOrBlank().not() || monthOption.isNullOrBlank().not() -> {
                        contentDeps.dataProvider.resources.getString(
                            R.string.company_info_common_year_month_content_format,
                            CompanyInfoFormatter.displayOrDash(yearOption),
                            CompanyInfoFormatter.displayOrDash(monthOption)
                        )
                    }
                    else -> null
                }

                val createdTermValue = CompanyInfoMapper.createInfoText(
                    updatedAt = infoV2?.updatedAt,
                    dataSourceType = DataSourceType.TDB,
                    text = createdTermText

                )

                // The established date follows the same padding and either-part rule as the
                // founded date, using the established year and month fields.
                val yearEstablishedOption= infoV2?.establishedYear?.let { String.format("%04d", it) }
                val monthEstablishedOption= infoV2?.establishedMonth?.let { String.format("%02d", it) }
                val establishedYearText = if (yearEstablishedOption.isNullOrBlank().not() || monthEstablishedOption.isNullOrBlank().not()) {
                            contentDeps.dataProvider.resources.getString(
                                R.string.company_info_common_year_month_content_format,
                                CompanyInfoFormatter.displayOrDash(yearEstablishedOption),
                                CompanyInfoFormatter.displayOrDash(monthEstablishedOption)
                            )
                        } else null

                val establishedTermValue = CompanyInfoMapper.createInfoText(
                    updatedAt = infoV2?.updatedAt,
                    dataSourceType = DataSourceType.TDB,
                    text = establishedYearText
                )
                // The performance chart uses the DIAMOND-sourced period results. It is hidden when
                // there are no period results or when no period survives the filter below.
                val annualSalesLineChartProperty = companyV2.dcdCompanyInfo?.periodResults?.let { periodResultList ->
                    val chartValues = periodResultList.mapNotNull{period->
                        val year = period.year
                        val month = period.month
                        val netSales = period.netSales
                        val netIncome = period.netIncome
                        when{
                            // A period is kept only when year, month, net sales and net income are
                            // all present. Each kept period becomes a sales bar, an income bar and
                            // a label such as "2023年3期" for year 2023, month 3.
                            year != null  && month!=null && netSales!=null && netIncome !=null -> {
                                PeriodChartData(
                                    sales = BarFactory.create(value = netSales),
                                    income = BarFactory.create(value = netIncome),
                                    period = "${year}年${month}期"
                                ).let { OptionalSome(it) }
                            }
                            else -> null
                        }
                    }.toList()

                    when {
                        chartValues.isEmpty().not() -> {
                            // The axis is sized from the raw amounts read back from each bar
                            // through getAmount.
                            val verticalAxisValues =  chartValues.map {it.value}.map {
                                VerticalAxis.VerticalAxisPropertySource(netSales = it.sales.getAmount().value, it.income.getAmount().value)
                            }
                            // The first three kept periods, in list order, fill the three chart
                            // slots. The first slot is always filled here, and a missing second or
                            // third slot becomes AbsentValue.
                            val lastYearChartValue = chartValues[0]
                            val secondYearChartValue = chartValues.getOrNull(1) ?: AbsentValue
                            val thirdYearChartValue = chartValues.getOrNull(2) ?: AbsentValue

                            val maxNetSales = verticalAxisValues.maxOf { it.netSales }
                            val maxNetIncome = verticalAxisValues.maxOf { it.netIncome }
                            val minNetSales = verticalAxisValues.minOf { it.netSales }
                            val minNetIncome = verticalAxisValues.minOf { it.netIncome }
                            // maxValue is the largest magnitude among the four extremes, so a deep
                            // loss can set the scale. For example, sales of 300 with income of
                            // -450 gives 450.
                            val maxValue = arrayOf(maxNetSales, minNetSales.absoluteValue, maxNetIncome, minNetIncome.absoluteValue).max()
                            val maxIntValue = maxValue
                            val maxValueLength = maxIntValue.toString().length
                            // 目盛りの上限: 最大値の桁で切り上げた値 (例: 345 -> 400)
                            val maxValueUnit = when {
                                maxValueLength == 1 -> 10
                                else -> {
                                    // Adding 10^(digits-1) before taking the leading digit rounds
                                    // up. 345 becomes 445, giving 4*100=400; 950 becomes 1050,
                                    // giving 1*1000=1000; 400 becomes 500, so an exact round value
                                    // still steps up. A single-digit maximum, including 0, uses
                                    // 10.
                                    val temp = (10.0.pow(maxValueLength - 1).toInt() + maxIntValue).toString()
                                    temp.first().toString().toInt() * (10.0.pow(temp.length - 1).toInt())
                                }

                            }
                            // Each side of the axis gets five intervals, so a unit of 400 gives a
                            // step of 80, and the single-digit unit of 10 gives 2.
                            val scaleValue = maxValueUnit / 5

                            val verticalProgressRange = 0..maxValueUnit


                            // This is true when the largest magnitude comes from a positive
                            // maximum. On a tie with a negative minimum's magnitude, the positive
                            // branch is taken.
                            val isPositive = (maxNetSales == maxValue || maxNetIncome == maxValue)

                           val verticalProgression = if(isPositive) {
                               val minnegativeValue =  min(minNetSales, minNetIncome)
                               if(minnegativeValue < 0){
                                   // The axis runs up to maxValueUnit and extends below zero only
                                   // as far as needed, in whole steps. With unit 400, step 80 and
                                   // minimum -100, floor(-1.25) is -2, so the range is -160..400.
                                   val lowerLimit =   floor(minnegativeValue.toDouble() / scaleValue).toInt() * scaleValue
                                   lowerLimit..maxValueUnit  step scaleValue
                               }else{
                                   // With no negative value, the axis starts at zero.
                                   verticalProgressRange step scaleValue
                               }
                           } else {
                               // Here the roles swap: the bottom is -maxValueUnit and the top is
                               // rounded up to a whole step. A minimum of -345 (unit 400, step 80)
                               // with a maximum of 100 gives ceil(1.25)=2, so the range is
                               // -400..160. With no positive value, the top is 0.
                               val maxPositiveValue = max((maxNetSales), (maxNetIncome))
                               val upperLimit = if (maxPositiveValue > 0) {
                                   ceil(maxPositiveValue.toDouble() / scaleValue).toInt() * scaleValue
                               } else 0
                               (maxValueUnit * -1..upperLimit) step scaleValue
                           }
                            // Reversing the progression lists the lines from top to bottom. Labels
                            // use grouping separators, such as "1,000", and negative lines are
                            // flagged with isDash.
                            val verticalValues = verticalProgression.reversed().map { LineProperty(
                                scaleLabel =String.format("%,d", it),
                                isDash = it < 0) }

                            // maxScale and minScale take the progression's last and first
                            // elements. scalePerDp divides one step by 28, so a step of 80 gives
                            // about 2.857 per dp.
                            LineChartState.LineChartShown(
                                data1 = lastYearChartValue,
                                data2 = secondYearChartValue,
                                data3 = thirdYearChartValue,
                                verticalAxisProperty = VerticalAxisProperty(
                                    lineProperties = ArrayList(verticalValues),
                                    maxScale = verticalProgression.last, minScale = verticalProgression.first,
                                    scalePerDp = abs(verticalProgression.step) / 28f
                                ),
                                infoIconState = InfoRowFactory.createSourceOption(DataSourceType.DIAMOND, companyV2.dcdCompanyInfo?.updatedAt)
                            )
                        }

                        else -> {
                            LineChartState.LineChartHidden
                        }
                    }
                } ?: LineChartState.LineChartHidden

                // Only the first five business structures become slices. If any of those five
                // lacks a title or ratio, the labelled return from let hides the whole pie chart
                // instead of dropping that slice.
                val pieChartProperty = companyV2.dcdCompanyInfo?.businessStructures?.let { businessStructureEntities ->
                    when {
                        businessStructureEntities.isEmpty() -> PieChartState.PieChartHidden
                        else -> {
                            val businessElements = businessStructureEntities.take(n = 5).mapIndexed { index, businessStructureEntity ->
                                val title = businessStructureEntity.title
                                val ratio = businessStructureEntity.ratio
                                if (title == null || ratio == null) return@let PieChartState.PieChartHidden

                                // Slice colors follow position, and only the fifth slice gets
                                // colorDefault. The border check below gives that slice the
                                // default stroke and every other slice white.
                                val color = when (index) {
                                    0 -> InfoColors.colorLight
                                    1 -> InfoColors.colorMedium
                                    2 -> InfoColors.colorDeep
                                    3 -> InfoColors.colorStrong
                                    else -> InfoColors.colorDefault
                                }
                                // Ratios are percentages converted to degrees, so a ratio of 25
                                // gives the label "25%" and 90 degrees.
                                BusinessStructureElement(
                                    businessName = title,
                                    ratioLabel = "$ratio%",
                                    pieDegrees = ratio * 360f / 100,
                                    color = color,
                                    borderColor = when{
                                        color == InfoColors.colorDefault -> ColorDefaults.defaultSliceStroke
                                        else -> Color.White
                                    }
                                )
                            }

                            // Visibility sums the ratios over all entries, not only the five
                            // slices, and counts null ratios as 0. The chart shows only above 98
                            // percent: 60 + 39 = 99 shows it, while 60 + 30 = 90 does not.
                            val isAnotherRatio = businessStructureEntities.sumOf { it.ratio?.toDouble() ?: 0.0 } > 98.0
                            PieChartState.PieChartShown(
                                elements = ArrayList(businessElements),
                                isVisiblePieChart = isAnotherRatio,
                                infoIconState = InfoRowFactory.createSourceOption(DataSourceType.DIAMOND, companyV2.dcdCompanyInfo?.updatedAt)
                            )
                        }
                    }
                } ?: PieChartState.PieChartHidden

                // The basic information section is hidden only when all eight rows are absent and
                // both charts are hidden. A single present value shows the whole section, with
                // absent rows kept as AbsentValue.
                val companyInfoState = when {
                    addressValue is AbsentValue &&
                        phoneNumberValue is AbsentValue &&
                        mainIndustryProperty is AbsentValue &&
                        latestSalesAccountingTermValue is AbsentValue &&
                        legalCapitalValue is AbsentValue &&
                        employeeNumberValue is AbsentValue &&
                        createdTermValue is AbsentValue &&
                        establishedTermValue is AbsentValue &&
                        annualSalesLineChartProperty is LineChartState.LineChartHidden &&
                        pieChartProperty is PieChartState.PieChartHidden -> CompanyInfoState.CompanyInfoHidden

                    else ->
                        CompanyInfoState.ContentShown(
                            address = addressValue,
                            phoneNumber = phoneNumberValue,
                            industry = mainIndustryProperty,
                            latestSales = latestSalesAccountingTermValue,
                            capitalStock = legalCapitalValue,
                            numberOfEmployee = employeeNumberValue,
                            founded = createdTermValue,
                            established = establishedTermValue,
                            performanceChart = annualSalesLineChartProperty,
                            businessStructureChart = pieChartProperty
                        )
                }

                // 役員一覧
                val dalnoLorState = when (val executiveLoadState = uiState.executives) {
                    is ExecutiveLoadState.Loaded -> {
                        // Executives without a name are skipped before the limit is applied, so up
                        // to five named executives are listed. The position is the first non-blank
                        // title, or AbsentValue if there is none.
                        when (val contactPersons = executiveLoadState.items.filter { it.fullName.isNullOrBlank().not() }
                            .take(5)
                            .map { executive ->
                                val position = executive.titles?.firstOrNull { it.isNullOrBlank().not() }.let {
                                    when {
                                        !it.isNullOrBlank() -> OptionalSome(it)
                                        else             -> AbsentValue
                                    }
                                }
                                // An executive with a personId becomes a ContactPerson. One
                                // without a personId becomes NoContactPerson with the same name
                                // and position.
                                executive.personId.let { id ->
                                    when {
                                        id != null -> {
                                            ContactPersonState.ContactPerson(
                                                personId = id,
                                                name = executive.fullName,
                                                position = position
                                            )
                                        }

                                        else -> {
                                            ContactPersonState.NoContactPerson(
                                                position = position,
                                                name = executive.fullName
                                            )
                                        }
                                    }
                                }
                            }) {
                            // Matching against an empty list compares by equality, so Empty is
                            // chosen when no named executive remains.
                            listOf<ContactPersonState>() -> DalnoLorState.Empty
                            else -> DalnoLorState.ContentShown(ArrayList(contactPersons))
                        }
                    }

                    ExecutiveLoadState.Failed -> DalnoLorState.Error
                    ExecutiveLoadState.Loading -> DalnoLorState.Loading
                    // NotFound keeps its own state, distinct from Empty, which means the load
                    // succeeded but left no named executives.
                    ExecutiveLoadState.NotFound -> DalnoLorState.NotFound
                    // An unauthorized request shows the executives' error state.
                    ExecutiveLoadState.Unauthorized -> DalnoLorState.Error
                }

                // 取引情報詳細

                val screenState = companyV2.dcdCompanyInfo?.let {
                    val updatedAt = it.updatedAt
                    // The business partner section exists only when DIAMOND data is present. All
                    // three rows share one info icon built from that block's update time.
                    val addedDataSourceInfo = InfoRowFactory.createSourceOption(DataSourceType.DIAMOND, updatedAt)
                    // Lists are joined with a localized separator read from rangeFormatter's
                    // resources.
                    val splitter =  rangeFormatter.resources.getString(
                        R.string.company_detail_information_list_text_separator
                    )
                    // Blank names are dropped before joining. A null list, an empty list or a list
                    // of only blanks all end as AbsentValue.
                    val bankValue = it.correspondentBankNames?.let { list ->
                        list.filter { it.isNullOrBlank().not() }.joinToString(splitter).let { textList ->
                            when {
                                textList.isNullOrBlank() -> AbsentValue
                                else -> {
                                    InfoRowState(
                                        text = textList,
                                        copyText = textList,
                                        infoIconState = addedDataSourceInfo
                                    ).let { OptionalSome(it) }
                                }
                            }
                        }
                    } ?: AbsentValue
                    val supplierValue = it.suppliers?.let { list ->
                        list.filter { it.isNullOrBlank().not() }.joinToString(splitter).let { textList ->
                            when {
                                textList.isNullOrBlank() -> AbsentValue
                                else -> {
                                    InfoRowState(
                                        text = textList,
                                        copyText = textList,
                                        infoIconState = addedDataSourceInfo
                                    ).let { OptionalSome(it) }
                                }
                            }
                        }
                    } ?: AbsentValue
                    // This follows the same rule as the bank and supplier rows, with the branches
                    // written in the opposite order.
                    val salesDestinationValue = it.salesDestinations?.let { list ->
                        list.filter { it.isNullOrBlank().not() }.joinToString(splitter).let { textList ->
                            when {
                                textList.isNullOrBlank().not() -> {
                                    InfoRowState(
                                        text = textList,
                                        copyText = textList,
                                        infoIconState = addedDataSourceInfo
                                    ).let { OptionalSome(it) }
                                }
                                else -> AbsentValue
                            }
                        }
                    } ?: AbsentValue

                    // The section is hidden when all three rows are absent, and also by the
                    // fallback below when there is no DIAMOND data at all.
                    when {
                        bankValue is AbsentValue &&
                            supplierValue is AbsentValue &&
                            salesDestinationValue is AbsentValue -> ScreenState.ContentHidden
                        else ->
                            ScreenState.ScreenStateHolder(
                                correspondentBankNames = bankValue,
                                suppliers = supplierValue,
                                salesDestinations = salesDestinationValue
                            )
                    }
                } ?: ScreenState.ContentHidden

                // 株式情報
                val legalPersonalityNameText = companyV2.legalPersonalityName?.fieldValue
                // The legal personality name takes its source and update time from its own field.
                // The DIAMOND and TDB rows below use a fixed source instead.
                val legalName = if (!legalPersonalityNameText.isNullOrBlank()) {
                    InfoRowState(
                        text = legalPersonalityNameText,
                        copyText = legalPersonalityNameText,
                        infoIconState = InfoRowFactory.createSourceOption(
                            companyV2.legalPersonalityName?.dataSourceType,
                            companyV2.legalPersonalityName?.updatedAt
                        )
                    ).let { OptionalSome(it) }
                } else AbsentValue

                val securityCodeText = companyV2.dcdCompanyInfo?.securityCode
                val securityCode = if (!securityCodeText.isNullOrBlank()) {
                    InfoRowState(
                        text = securityCodeText,
                        copyText = securityCodeText,
                        infoIconState = InfoRowFactory.createSourceOption(
                            DataSourceType.DIAMOND,
                            companyV2.dcdCompanyInfo?.updatedAt
                        )
                    ).let { OptionalSome(it) }
                } else AbsentValue

                // Markets are joined with the same separator resource, read through labelBuilder,
                // without dropping blank entries. The row is absent if the joined text is null or
                // blank.
                val marketText = companyV2.dcdCompanyInfo?.securityMarkets?.let {
                    it.joinToString(labelBuilder.resources.getString(R.string.company_detail_information_list_text_separator))
                }
                val marketTypes = if (!marketText.isNullOrBlank()) {
                    InfoRowState(
                        text = marketText,
                        copyText = marketText,
                        infoIconState = InfoRowFactory.createSourceOption(
                            DataSourceType.DIAMOND,
                            companyV2.dcdCompanyInfo?.updatedAt
                        )
                    ).let { OptionalSome(it) }
                } else AbsentValue

                // Public offering is a TDB row, so its icon uses the TDB block's update time.
                val publicOfferingText = companyV2.tdbCompanyInfo?.publicOffering
                val publicOfferType = if (!publicOfferingText.isNullOrBlank()) {
                    InfoRowState(
                        text = publicOfferingText,
                        copyText = publicOfferingText,
                        infoIconState = InfoRowFactory.createSourceOption(
                            DataSourceType.TDB,
                            companyV2.tdbCompanyInfo?.updatedAt
                        )
                    ).let { OptionalSome(it) }
                } else AbsentValue

                // The fiscal month value is inserted into a localized month format string. The
                // field's own source and update time feed the icon.
                val fiscalMonthText = companyV2.currentPeriodResultFiscalMonth?.fieldValue?.let {
                    String.format(labelBuilder.resources.getString(R.string.company_detail_information_month_format), it)
                }
                val fiscalMonth = if (!fiscalMonthText.isNullOrBlank()) {
                    InfoRowState(
                        text = fiscalMonthText,
                        copyText = fiscalMonthText,
                        infoIconState = InfoRowFactory.createSourceOption(
                            companyV2.currentPeriodResultFiscalMonth?.dataSourceType,
                            companyV2.currentPeriodResultFiscalMonth?.updatedAt
                        )
                    ).let { OptionalSome(it) }
                } else AbsentValue

                // The optional value, a transform and a fixed DIAMOND source go to
                // toPropertyOrEmpty. The section check below tests its result for AbsentValue like
                // the other rows.
                val numberOfShareholderValue=   labelBuilder.toPropertyOrEmpty(
                    optionModel = companyV2.dcdCompanyInfo?.numberOfShareholders,
                    transform = { labelBuilder.toPropertyForShareholderNumber(it) },
                    type = DataSourceType.DIAMOND,
                    updatedAt = companyV2.dcdCompanyInfo?.updatedAt
                )

                // A shareholder is kept if it has a non-blank name, a share count or a share
                // ratio. Null entries fail all three checks and are dropped. A null or fully
                // filtered list leaves the row absent.
                val filteredShareholders = companyV2.dcdCompanyInfo?.shareholders?.let {list ->
                   list.filter { it?.name.isNullOrBlank().not() ||
                        (it?.numberOfShare != null)||(it?.shareRatio != null) }
                }
                // The same filtered list feeds both the displayed items and the copy text, so the
                // two stay in step.
                val shareholderInfoValue = if (!filteredShareholders.isNullOrEmpty()) {
                    ShareholdersWithInformation(
                        shareholders = labelBuilder.toShareholderItems(filteredShareholders),
                        infoIconState = InfoRowFactory.createSourceOption(
                            DataSourceType.DIAMOND,
                            companyV2.dcdCompanyInfo?.updatedAt
                        ),
                        copyText = labelBuilder.toShareholderNote(filteredShareholders)
                    ).let { OptionalSome(it) }
                } else AbsentValue

                val isPublishScheduledValue =   labelBuilder.toPropertyOrEmpty(
                    optionModel = companyV2.dcdCompanyInfo?.planToGoPublic,
                    transform = {labelBuilder.toPropertyForIsPublishScheduled(it) },
                    type = DataSourceType.DIAMOND,
                    updatedAt = companyV2.dcdCompanyInfo?.updatedAt
                )

                val expectedPublishYearValue =   labelBuilder.toPropertyOrEmpty(
                    optionModel = companyV2.dcdCompanyInfo?.plannedYearToGoPublic,
                    transform = { labelBuilder.toPropertyForExpectedPublishYear(it) },
                    type = DataSourceType.DIAMOND,
                    updatedAt = companyV2.dcdCompanyInfo?.updatedAt
                )

                // The stock section is Empty only when all nine rows are absent. Otherwise every
                // row is passed through, absent ones included.
                val shareholderInfoState = when {
                    listOf(
                        legalName,
                        securityCode,
                        marketTypes,
                        publicOfferType,
                        fiscalMonth,
                        numberOfShareholderValue,
                        shareholderInfoValue,
                        isPublishScheduledValue,
                        expectedPublishYearValue
                    ).all { it is AbsentValue } -> ShareholderContentState.Empty
                    else -> ShareholderContentState.ContentShown(
                        legalPersonalityName = legalName,
                        securityCode = securityCode,
                        securityMarkets = marketTypes,
                        publicOffering = publicOfferType,
                        currentPeriodResultFiscalMonth = fiscalMonth,
                        numberOfShareholders = numberOfShareholderValue,
                        shareholders = shareholderInfoValue,
                        planToGoPublic = isPublishScheduledValue,
                        plannedYearToGoPublic = expectedPublishYearValue
                    )
                }

                // for companyV2
                val states = identityMapper.buildUiState(companyV2)

                // This is called on the CompanyStateFactory type itself. It receives the TDB
                // company code with its update time, plus the corporate number, representative
                // names, keywords, memo and category groups.
                val companyState = CompanyStateFactory.buildState(
                    companyV2.tdbCompanyInfo?.tdbCompanyCode,
                    tdbCompanyCodeUpdatedAt = companyV2.tdbCompanyInfo?.updatedAt,
                    companyV2.corporateNumber,
                    companyV2.representativeName,
                    companyV2.representativeKanaName,
                    companyV2.companyKeywords,
                    companyV2.memo,
                    companyV2.categoryGroups,
                )

                // Every section is computed before this point, even those that end hidden. The
                // dialog event travels with the content, so it is only raised while content is
                // shown.
                ViewProperty.ContentShown(
                    dialogViewProperty = dialogEvent,
                    basicInformationSectionViewProperty = companyInfoState,
                    executiveSectionViewProperty = dalnoLorState,
                    businessPartnerSectionViewProperty = screenState,
                    stockSectionViewProperty = shareholderInfoState,
                    recruitmentSectionViewProperty = states,
                    otherSectionViewProperty = companyState
                )
            }
            // Statuses other than Succeeded skip all section work.
            CompanyDetailStatus.Loading -> ViewProperty.ContentLoading
            CompanyDetailStatus.Failed -> ViewProperty.ContentError
            // NotFound maps to the empty content state, not the error state.
            CompanyDetailStatus.NotFound -> ViewProperty.ContentEmpty
            // An unauthorized fetch hides the content rather than showing the loading or error state.
            CompanyDetailStatus.Unauthorized -> ViewProperty.ContentHidden
        }

    }


}
