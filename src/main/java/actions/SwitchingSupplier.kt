/*
 * Builds the value for one screen callback, chosen by an integer id, from a receiver held as Any?.
 * Each branch casts the receiver to one fixed screen or model type. It then does one of two
 * things: it returns a value such as a Koin ParametersHolder, a property, an Intent extra or a new
 * controller, or it performs a side effect and returns Unit. Any id other than 0 to 13 falls into
 * the last branch. That branch turns the activity's Company into a CompanyInformationViewProperty
 * of display strings. The caller must pair each id with a receiver of the matching type.
 */
package actions

import android.content.Intent
import android.content.res.Resources
import app.dispatch3.IntentExtras
import app.resources.ids.BindableString
import org.koin.core.parameter.ParametersHolder
import com.welrerio.R
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.Company
import com.welrerio.domain.entity.CompanyCategory
import com.welrerio.domain.entity.CompanyCategoryGroup
import com.welrerio.domain.entity.TdbMoneyAmount
import com.welrerio.feature.companydetail.CompanyInformationActivity
import com.welrerio.feature.contactdetail.MellaFenActivity
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.legacy.presentation.signin.PasswordResetActivity
import ed0.ZeroArgFunction
import android.text.TextUtils
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import j8.ListUtils
import java.util.Locale
import js.Colleague
import m00.SwipeRefreshFragment
import app.ui.common.ProgressDialogController
import contactdetail.message.flux.InternalNewsResponse
import app.companyinfo2.CompanyInfoStringResolver
import app.companyinfo2.CompanyInformationViewProperty
import app.companyinfo2.CompanyInformationViewProperty.MoneyRangeFormatter
import t20.SuggestionHolder
import app.toolbar.ActivityExtensions
import app.location.LocaleSetting
import galdaria.GaldaRiaFragment
import vf0.StringUtil

/**
 * Runs one of several screen callbacks, chosen by [id], against [receiver].
 */
public class SwitchingSupplier(@JvmField public val id: Int, @JvmField public val receiver: Any?) :
    ZeroArgFunction {
  /**
   * Every branch casts with an unchecked `as` to a non-null type, so a receiver of the wrong type,
   * or a null receiver, throws at the cast. The return type is Any? because the branches yield
   * unrelated values.
   */
  public override operator fun invoke(): Any? = when (id) {
    0 -> {
      // The holder keeps its values in list order, so the reset parameter must stay first and the
      // password-set view model second. Consumers that read the parameters by index depend on this
      // order.
      val activity: NewPasswordSetActivity = receiver as NewPasswordSetActivity
      ParametersHolder(
        arrayListOf<Any?>(activity.resetViewModel.value.parameter, activity.passwordSetViewModel))
    }
    1 -> {
      (receiver as MellaFenActivity).presenter.loadColleagues(0)
      Unit
    }
    2 -> {
      (receiver as ContactDetailActivity).tapOkSwitchToAnotherMessageEditDialogActionCreator
          .dispatcher.dispatch(InternalNewsResponse.TAP_OK_SWITCH_TO_ANOTHER_MESSAGE_EDIT_DIALOG)
      Unit
    }
    3 -> (receiver as TelvaVia).lastUpdateTime
    4 -> {
      // A holder with a single value, the thread view model's parameter.
      ParametersHolder(arrayListOf<Any?>((receiver as
          MessageThreadActivity).threadViewModel.parameter))
    }
    5 -> {
      val activity: ContactEditActivity = receiver as ContactEditActivity
      // When no edit state is available, nothing is launched and the branch still returns Unit.
      val editState = ContactEditActivity.editStateOf(activity.contactEditStateAndEventStore)
      if (editState != null) {
        // Copies each internal attendee into a Colleague, keeping list order; an empty attendee
        // list still launches the screen with an empty selection.
        val colleagues = editState.contact.internalAttendees.map { attendee ->
          Colleague(attendee.userId, attendee.name, attendee.departmentName)
        }
        val intent: Intent = Intent(activity, MellaFenActivity::class.java)
        // The list is stored under this literal key, so any reader of the intent must use the same
        // string.
        IntentExtras.putList(intent, "KEY_SELECTED_COLLEAGUE_LIST", colleagues)
        activity.mellaFenLauncher.launch(intent)
      }
      Unit
    }
    6 -> (receiver as TelvaViaHoldersActivity).viewModelFactory
    7 -> {
      (receiver as PasswordResetActivity).intent.getBooleanExtra("key.is.reset", false)
    }
    8 -> {
      ParametersHolder(arrayListOf<Any?>((receiver as
          KmpFollowingContactListFragment).kmpViewModel.parameter))
    }
    9 -> {
      val fragment: SwipeRefreshFragment = receiver as SwipeRefreshFragment
      // Clears both the fragment's own loading flag and the layout's refresh spinner, so neither
      // is left showing.
      fragment.setLoading(false)
      fragment.binding.swipeRefreshLayout.isRefreshing = false
      Unit
    }
    10 -> {
      ActivityExtensions.hideKeyboard(receiver as SelectObvaTecWithSuggestionActivity)
      Unit
    }
    11 -> (receiver as SuggestionHolder).suggestion
    12 -> {
      (receiver as PersonDetailTagEditActivity).intent.getSerializableExtra("key.tag.scope") as
          TagScope
    }
    13 -> {
      val fragment: GaldaRiaFragment = receiver as GaldaRiaFragment
      // A new controller is built on each call, bound to the fragment's view lifecycle.
      // requireContext throws if the fragment is not attached.
      ProgressDialogController(fragment.requireContext(), fragment.viewLifecycleOwner)
    }
    else -> {
      // Reached by every id outside 0 to 13. The receiver must then be a
      // CompanyInformationActivity.
      val activity: CompanyInformationActivity = receiver as CompanyInformationActivity
      val formatter: CompanyInfoStringResolver = CompanyInfoStringResolver(activity)
      val meLocalDataSource = activity.meRepository
      val company: Company = activity.company
      // The flag needs both a Japanese locale and present TDB info. All TDB strings below are
      // still computed when it is false.
      val showsTdbCompanyInfo: Boolean = LocaleSetting.isJapaneseLocale() &&
          activity.company.tdbCompanyInfo != null
      val localeSetting = LocaleSetting
      val nameBindable: BindableString = BindableString(company.name, false)
      val urlBindable: BindableString = BindableString(company.url, true)
      // The address format depends on whether the signed-in user's contract country is Japan.
      val addressBindable: BindableString = BindableString(company.companyAddress.format(
          meLocalDataSource.getMeNonNull().isContractCountryJapan, localeSetting), true)
      val phoneNumberBindable: BindableString =
          BindableString(company.tdbCompanyInfo?.phoneNumber, true)
      val mainIndustryBindable: BindableString =
          BindableString(company.tdbCompanyInfo?.mainIndustry, false)
      val subIndustryBindable: BindableString =
          BindableString(company.tdbCompanyInfo?.subIndustry, false)
      val companyCodeBindable: BindableString =
          BindableString(company.tdbCompanyInfo?.tdbCompanyCode, false)
      val latestSalesFrom: TdbMoneyAmount? = company.tdbCompanyInfo?.latestSalesFrom
      val latestSalesTo: TdbMoneyAmount? = company.tdbCompanyInfo?.latestSalesTo
      // The range is null only when both ends are missing. A one-sided value still builds a
      // Range2, for example (from, null).
      val latestSalesRange: MoneyRangeFormatter.Range2<TdbMoneyAmount?>? =
          if (latestSalesFrom == null && latestSalesTo == null) null
          else MoneyRangeFormatter.Range2(latestSalesFrom, latestSalesTo)
      val latestSalesBindable: BindableString = BindableString(if (latestSalesRange != null)
          MoneyRangeFormatter.format(formatter, latestSalesRange) else null, false)
      val accountingYear: Number? = company.tdbCompanyInfo?.accountingYear
      val accountingMonth: Number? = company.tdbCompanyInfo?.accountingMonth
      // The year is zero-padded to four digits and the month to two, so 2023 and 4 become "2023"
      // and "04". A missing part is passed on as null, and toInt drops any fraction of the Number.
      val accountingPeriod = formatter.formatYearMonth(if (accountingYear != null)
          String.format("%04d", accountingYear.toInt()) else null, if (accountingMonth != null)
          String.format("%02d", accountingMonth.toInt()) else null)
      val accountingPeriodBindable: BindableString = BindableString(accountingPeriod, false)
      val capitalStockFrom: TdbMoneyAmount? = company.tdbCompanyInfo?.capitalStockFrom
      val capitalStockTo: TdbMoneyAmount? = company.tdbCompanyInfo?.capitalStockTo
      val capitalStockRange: MoneyRangeFormatter.Range2<TdbMoneyAmount?>? =
          if (capitalStockFrom == null && capitalStockTo == null) null
          else MoneyRangeFormatter.Range2(capitalStockFrom, capitalStockTo)
      val capitalStockBindable: BindableString = BindableString(if (capitalStockRange != null)
          MoneyRangeFormatter.format(formatter, capitalStockRange) else null, false)
      // Locale.US fixes the grouping separator to a comma whatever the device locale, so 1200
      // becomes "1,200".
      val numberOfEmployeeFrom: String? = company.tdbCompanyInfo?.numberOfEmployeeFrom?.let {
        String.format(Locale.US, "%,d", it)
      }
      val numberOfEmployeeTo: String? = company.tdbCompanyInfo?.numberOfEmployeeTo?.let {
        String.format(Locale.US, "%,d", it)
      }
      val employeeRange: MoneyRangeFormatter.Range2<String?>? =
          if (numberOfEmployeeFrom == null && numberOfEmployeeTo == null) null
          else MoneyRangeFormatter.Range2(numberOfEmployeeFrom, numberOfEmployeeTo)
      val resources: Resources = formatter.resources
      // A missing end of the range fills its slot with an empty string. With min "1,200" and no
      // max, the between format gets "1,200" and "", and the employee unit string is appended
      // after it.
      val numberOfEmployeeBindable: BindableString = BindableString(if (employeeRange != null)
          TextUtils.concat(resources.getString(R.string.company_info_common_between_content_format,
              employeeRange.min ?: "", employeeRange.max ?: ""),
              resources.getString(R.string.company_info_number_of_employee_content_unit)).toString() else null,
          false)
      val foundedYear: Number? = company.tdbCompanyInfo?.foundedYear
      val foundedMonth: Number? = company.tdbCompanyInfo?.foundedMonth
      // Same year and month padding as the accounting period, applied to the founded date.
      val founded = formatter.formatYearMonth(if (foundedYear != null)
          String.format("%04d", foundedYear.toInt()) else null, if (foundedMonth != null)
          String.format("%02d", foundedMonth.toInt()) else null)
      val foundedBindable: BindableString = BindableString(founded, false)
      val establishedYear: Number? = company.tdbCompanyInfo?.establishedYear
      val establishedMonth: Number? = company.tdbCompanyInfo?.establishedMonth
      // Same padding again for the established date; each of the three dates is formatted
      // independently.
      val established = formatter.formatYearMonth(if (establishedYear != null)
          String.format("%04d", establishedYear.toInt()) else null, if (establishedMonth != null)
          String.format("%02d", establishedMonth.toInt()) else null)
      val establishedBindable: BindableString = BindableString(established, false)
      val juridicalPersonalityBindable: BindableString =
          BindableString(company.tdbCompanyInfo?.juridicalPersonality, false)
      val publicOfferingBindable: BindableString =
          BindableString(company.tdbCompanyInfo?.publicOffering, false)
      val representativeName: String? = company.tdbCompanyInfo?.representativeName
      val representativeNameReading: String? = company.tdbCompanyInfo?.representativeNameReading
      // Name with reading when both are present, otherwise whichever one is present, otherwise "-".
      val representativeText: String = when {
          representativeName != null && !StringUtil.isBlank(representativeName) &&
          representativeNameReading != null && !StringUtil.isBlank(representativeNameReading) ->
          resources.getString(R.string.company_info_representative_name_content_format,
          representativeName, representativeNameReading)
          // This case applies when only the reading is missing or blank, and it shows the bare
          // name without the reading format.
          representativeName != null && !StringUtil.isBlank(representativeName) &&
          (representativeNameReading == null || StringUtil.isBlank(representativeNameReading)) ->
          representativeName
          else -> if ((representativeName == null || StringUtil.isBlank(representativeName))
          && representativeNameReading != null && !StringUtil.isBlank(representativeNameReading))
          representativeNameReading else "-"
      }
      val representativeNameBindable: BindableString = BindableString(representativeText,
          false)
      val keywords: List<String>? = company.keywords
      // A null keyword list stays null. A present list, even an empty one, is joined into one
      // text.
      val keywordsBindable: BindableString = BindableString(if (keywords != null)
          ListUtils.joinToText(keywords, null) else null, false)
      val categoryGroups: List<CompanyCategoryGroup>? = company.categoryGroups
      // Each group keeps its name, and its categories' names are joined into one string. A group
      // whose category list is null gets a null text.
      val categoryList: List<CompanyInformationViewProperty.Category>? = categoryGroups?.map { group ->
        val groupName = group.name
        val categories: List<CompanyCategory>? = group.categories
        val categoriesText: String? = if (categories != null)
          ListUtils.joinToText(categories) { category: CompanyCategory -> category.name } else null
        CompanyInformationViewProperty.Category(groupName, BindableString(categoriesText, false))
      }
      // Null category groups become an empty list, so the view property never receives a null
      // list.
      val categoryItems: List<CompanyInformationViewProperty.Category> =
          categoryList ?: emptyList<CompanyInformationViewProperty.Category>()
      val memoBindable: BindableString = BindableString(company.memo, false)
      // Arguments are positional and must follow the constructor's parameter order exactly.
      // Several are BindableString values of the same type, so a swap would still compile.
      CompanyInformationViewProperty(showsTdbCompanyInfo, nameBindable, urlBindable, addressBindable,
          phoneNumberBindable, mainIndustryBindable, subIndustryBindable, companyCodeBindable,
          latestSalesBindable, accountingPeriodBindable, capitalStockBindable,
          numberOfEmployeeBindable, foundedBindable, establishedBindable,
          juridicalPersonalityBindable, publicOfferingBindable, representativeNameBindable,
          keywordsBindable, categoryItems, memoBindable)
    }
  }
}
