/*
 * Loads one company and dispatches the view-state actions for its detail screen. createActions
 * first dispatches a loading state, records the company as viewed and fetches it, then dispatches
 * the follow-button state and the follow coach mark visibility. Only when the locale check reports
 * Japan does it also fetch finance data, falling back to null on any failure. dispatchCompanyState
 * then builds the loaded state and dispatches it. The String? data argument is the previously
 * shown company name, used to detect a rename.
 */
package app.companydetail.follow

import companydetail.action.InvertedFlag
import actioncreator.ScreenInstanceApiActionCreator2 as ScreenInstanceApiActionCreator
import api.CompaniesApi
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.VisibilityStatus
import com.welrerio.domain.entity.Company
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Finance
import com.welrerio.utility.AnonymizedException
import company.CompanyUseCase
import app.companyinfo2.CompanyFollowStatus
import app.companyinfo2.CompanyInfoViewState
import app.companyinfo2.CompanyNameUpdateState
import data.local.CompanyAnalysisReportOnMemoryDataSource
import datasource.MeLocalDataSource
import app.error.ApiErrorHandler
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import option.AbsentValue
import option.OptionalSome
import app.company.repository.CompanyRepositoryImpl
import retrofit2.HttpException
import screeninstance.Dispatcher
import app.location.LocaleSetting
import app.navigation2.CompanyAddressSection
import app.navigation2.ContextHolder

class CompanyFetchActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val companiesApi: CompaniesApi,
    private val meLocalDataSource: MeLocalDataSource,
    private val companySummaryTextProvider: ContextHolder,
    private val regionChecker: LocaleSetting,
    private val companyRepository: CompanyUseCase,
    private val analysisReportOnMemoryDataSource: CompanyAnalysisReportOnMemoryDataSource,
    private val preferences: CompanyUseCase,
) : ScreenInstanceApiActionCreator<CompanyId, String?>() {
    /**
     * params identifies the company, and data is the name shown before, or null. Exceptions from
     * getCompany are not caught here and propagate out of this method.
     */
    override suspend fun createActions(params: CompanyId, data: String?) {
        // The loading state goes out before any network call, so the screen can show progress
        // while the fetches run.
        dispatcher.dispatch(CompanyInfoAction(CompanyInfoViewState.LoadingState))
        try {
            (companyRepository.repository as CompanyRepositoryImpl).registerViewedCompany(params)
        } catch (ignore: Exception) {
            // A failure to register the viewed company does not stop the fetch
        }
        val company = companiesApi.getCompany(params.toString()).item
        dispatcher.dispatch(
            FetchCompanyFollowButtonStateAction(
                when {
                    // canFollow is checked first, so a company that cannot be followed shows
                    // DISABLED even when isFollowing is true.
                    company.canFollow.not() -> CompanyFollowStatus.DISABLED
                    company.isFollowing -> CompanyFollowStatus.FOLLOWING
                    else -> CompanyFollowStatus.UNFOLLOWING
                },
            ),
        )
        // The coach mark is visible only when the company can be followed and the stored flag is
        // true. The flag defaults to true, so it stays visible until the auto-dismiss action
        // creator writes false under the same key.
        dispatcher.dispatch(
            FetchCompanyFollowCoachMarkVisibilityStatusAction(
                if (company.canFollow &&
                    (preferences.repository as CompanyRepositoryImpl).companyLocalDataSource.preference
                        .getBoolean("KEY_IS_COMPANY_FOLLOW_COACH_MARK_VISIBLE", true)
                ) {
                    VisibilityStatus.VISIBLE
                } else {
                    VisibilityStatus.HIDDEN
                },
            ),
        )
        // Outside Japan no finance request is made, and dispatchCompanyState receives null
        // finance, which it maps to NoFinance.
        if (LocaleSetting.isJapan().not()) {
            dispatchCompanyState(company = company, previousCompanyName = data, finance = null)
            return
        }
        val finance = try {
            (companyRepository.repository as CompanyRepositoryImpl).companiesApi.getCompanyFinance(params.toString())
        } catch (throwable: Exception) {
            // These failures count as expected and are not reported. For example, an HTTP 404
            // silently yields null finance, while an HTTP 403 or any other exception type is sent
            // to crash reporting.
            val isExpected = throwable is CancellationException ||
                throwable is IOException ||
                (throwable is HttpException && throwable.code() in listOf(400, 401, 404, 500, 503))
            if (!isExpected) {
                // Unexpected failures are wrapped through AnonymizedException.create before they
                // go to Crashlytics.
                val exception = AnonymizedException.create("Company finance fetch failed", throwable)
                // A failure inside crash reporting itself is swallowed, so it cannot stop the
                // company from loading.
                try {
                    Firebase.crashlytics.recordException(exception)
                    exception.toString()
                } catch (ignored: Throwable) {
                    // Crash reporting failures are ignored
                }
            }
            // Every caught failure, expected or not, ends with null finance, and the company state
            // is still dispatched.
            null
        }
        dispatchCompanyState(
            company = company,
            previousCompanyName = data,
            finance = finance,
        )
    }

    /**
     * Builds the whole loaded view state from the company, the optional finance and the previous
     * name. It caches any analysis report in memory and dispatches the result as a single
     * CompanyInfoAction.
     */
    private fun dispatchCompanyState(
        company: Company,
        previousCompanyName: String?,
        finance: Finance?,
    ) {
        val existingReport = finance?.analysisHtmlReport
        // Outside Japan the banner is always NoFinance. In Japan it is NoFinance only when there
        // is neither a report nor financeAndPerformance; otherwise it is Exist with whichever of
        // the two is present.
        val infoBanner = when {
            LocaleSetting.isJapan().not() -> {
                CompanyInfoViewState.LoadedState.FinanceInfo.NoFinance
            }

            existingReport == null && company.financeAndPerformance == null -> {
                CompanyInfoViewState.LoadedState.FinanceInfo.NoFinance
            }

            else -> {
                CompanyInfoViewState.LoadedState.FinanceInfo.Exist(
                    companyId = company.id,
                    companyName = company.name,
                    analysisHtmlReport = existingReport,
                    financeInfo = company.financeAndPerformance,
                )
            }
        }

        // The report is cached by company id only when the finance response carried one, so a
        // missing report leaves any earlier cache entry alone.
        if (existingReport != null) {
            analysisReportOnMemoryDataSource.put(company.id, existingReport)
        }

        // The contract-country flag changes how the address is formatted and how the share text is
        // built.
        val isContractCountryJapan = meLocalDataSource.getMeNonNull().isContractCountryJapan
        val address = company.companyAddress.format(isContractCountryJapan, regionChecker)
        val website = company.url
        val companySummaryText = CompanyAddressSection(
            companySummaryTextProvider.context,
            regionChecker,
            isContractCountryJapan,
            company.name,
            company.companyAddress,
            company.url,
            company.keywords,
            company.categoryGroups,
            company.memo,
        ).copyText
        // With a previous name of A and a fetched name of B the state is CompanyNameChanged(A, B).
        // A null or equal previous name gives CompanyNameUnchanged.
        val companyNameUpdateState = when {
            previousCompanyName == null -> CompanyNameUpdateState.CompanyNameUnchanged

            previousCompanyName != company.name -> {
                CompanyNameUpdateState.CompanyNameChanged(
                    previousCompanyName,
                    company.name,
                )
            }

            else -> CompanyNameUpdateState.CompanyNameUnchanged
        }
        // An address or URL that is null or blank, such as a URL of only spaces, becomes
        // AbsentText. The header's main-industry visibility also needs a main industry to be
        // present, while the info section's visibility depends only on the locale check.
        dispatcher.dispatch(
            CompanyInfoAction(
                CompanyInfoViewState.LoadedState(
                    headerProperty = CompanyInfoViewState.LoadedState.HeaderViewProperty(
                        title = company.name,
                        companyName = company.name,
                        shareText = companySummaryText,
                        viewerLink = company.companyViewerLink,
                        mainIndustry = company.tdbCompanyInfo?.mainIndustry,
                        isMainIndustryVisible = LocaleSetting.isJapan() && company.tdbCompanyInfo?.mainIndustry != null,
                        aggregateState = companyNameUpdateState,
                        opportunitySetting = company.opportunitySetting,
                        tabLayoutMode = InvertedFlag(company.opportunitySetting != null),
                        riskAssessmentInfo = company.riskAssessmentInfo?.let { OptionalSome(it) } ?: AbsentValue,
                    ),
                    infoSectionProperty = CompanyInfoViewState.LoadedState.InfoSectionViewProperty(
                        _mainIndustry = company.tdbCompanyInfo?.mainIndustry,
                        isMainIndustryVisible = LocaleSetting.isJapan(),
                        companyAddress = address?.takeIf { it.isBlank().not() }?.let { address ->
                            CompanyInfoViewState.LoadedState.OptionalText.PresentText(address)
                        } ?: CompanyInfoViewState.LoadedState.OptionalText.AbsentText,
                        companyUrl = website?.takeIf { it.isBlank().not() }?.let { website ->
                            CompanyInfoViewState.LoadedState.OptionalText.PresentText(website)
                        } ?: CompanyInfoViewState.LoadedState.OptionalText.AbsentText,
                        moreActionResource = company,
                        financeViewProperty = infoBanner,
                    ),
                    isEnabled = company.tdbCompanyInfo != null,
                    updatedAt = company.tdbCompanyInfo?.tdbCompanyCode,
                ),
            ),
        )
    }
}
