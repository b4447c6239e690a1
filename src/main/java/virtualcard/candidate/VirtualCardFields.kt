/*
 * Models a business card's displayable fields as bindable strings, shared by three variants:
 * Draft, Saved and Registered. Draft and Saved pass their values straight to the base class and
 * differ only in name and in their nested locale holder classes. Registered adds a card id and a
 * department-title label. Its Factory builds a Registered from a VirtualCard, formatting the
 * address and department title with a locale setting.
 */
package virtualcard.candidate

import app.binding.toBindableString
import app.locale.LocaleSetting
import app.navigation2.AddressFormatter
import app.resources.ids.BindableString
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.virtualcard.VirtualCard
import com.welrerio.domain.entity.virtualcard.VirtualCardId

/**
 * 名刺情報を表すクラスです。
 */
sealed class VirtualCardFields(
    open val name: BindableString,
    open val company: BindableString,
    open val department: BindableString,
    open val title: BindableString,
    open val tel: BindableString,
    open val secondTel: BindableString,
    open val mobile: BindableString,
    open val fax: BindableString,
    open val email: BindableString,
    open val address: BindableString,
    open val url: BindableString,
    open val departmentTitle: BindableString,
    open val chatworkUrl: String?
) {
    /**
     * Computed once at construction from the chatworkUrl constructor argument, so it is true
     * whenever a non-null URL was passed, even an empty one.
     */
    val hasChatworkUrl = chatworkUrl != null

    class Draft(name: BindableString,
        company: BindableString,
        department: BindableString,
        title: BindableString,
        tel: BindableString,
        secondTel: BindableString,
        mobile: BindableString,
        fax: BindableString,
        email: BindableString,
        address: BindableString,
        url: BindableString,
        departmentTitle: BindableString,
        chatworkUrl: String?
    ) : VirtualCardFields(name, company, department, title, tel, secondTel, mobile, fax, email, address, url, departmentTitle, chatworkUrl) {

        /**
         * Nested, not inner, so it holds only a LocaleSetting and has no link to a Draft instance.
         */
        class DraftLocale(val localeSetting: LocaleSetting)
    }

    class Saved(
        name: BindableString,
        company: BindableString,
        department: BindableString,
        title: BindableString,
        tel: BindableString,
        secondTel: BindableString,
        mobile: BindableString,
        fax: BindableString,
        email: BindableString,
        address: BindableString,
        url: BindableString,
        departmentTitle: BindableString,
        chatworkUrl: String?
    ) : VirtualCardFields(name, company, department, title, tel, secondTel, mobile, fax, email, address, url, departmentTitle, chatworkUrl) {
        /**
         * Like DraftLocale, it holds only a LocaleSetting and has no tie to a Saved instance.
         */
        class SavedLocale(
            val localeSetting: LocaleSetting
        )
    }

    /**
     * 登録済みの仮想名刺を表します。
     */
    class Registered(
        val cardId: VirtualCardId,
        val departmentTitleLabel: BindableString,
        name: BindableString,
        company: BindableString,
        department: BindableString,
        title: BindableString,
        tel: BindableString,
        secondTel: BindableString,
        mobile: BindableString,
        fax: BindableString,
        email: BindableString,
        address: BindableString,
        url: BindableString,
        departmentTitle: BindableString,
        chatworkUrl: String?

    ) : VirtualCardFields(name, company, department, title, tel, secondTel, mobile, fax, email, address, url, departmentTitle, chatworkUrl) {

        /**
         * 登録済みの仮想名刺のファクトリーです。
         */
        class Factory(private val localeSetting: LocaleSetting) {

            /**
             * 仮想名刺からカード情報を生成します。
             */
            fun create(virtualCard: VirtualCard): Registered {
                // Passed through unchanged as a nullable String rather than converted to a
                // bindable string like the other fields.
                val chatworkUrl = virtualCard.chatworkUrl

                // The label text comes from DepartmentTitle, which combines department name, title
                // and locale. The same text is built again for departmentTitle below, but there it
                // is wrapped through toBindableString instead of this direct constructor.
                val departmentTitleLabel = run {
                    val value = DepartmentTitle(virtualCard.departmentName, virtualCard.title, localeSetting).toString()
                    BindableString(value, false)
                }
                // Wraps the card's raw id into the typed id kept on Registered.
                val cardId = VirtualCardId(virtualCard.id)

                // The name is converted with toString first, and a null name passes null on to
                // toBindableString.
                val name = virtualCard.name?.toString().toBindableString()

                val company = virtualCard.companyName.toBindableString()

                val department = virtualCard.departmentName.toBindableString()
                val title = virtualCard.title.toBindableString()
                val tel = virtualCard.tel.toBindableString()
                val secondTel = virtualCard.secondTel.toBindableString()
                val mobile = virtualCard.mobile.toBindableString()
                val fax = virtualCard.fax.toBindableString()
                val email = virtualCard.email.toBindableString()

                // A card with no address yields null, and a formatted address that is blank is
                // also turned into null, so both cases bind the same way.
                val address = virtualCard.address?.run {
                    // The country code comes from the card itself, not from the address object.
                    val addr = AddressFormatter.format(postalCode, prefecture, city, street, building, virtualCard.countryCode, localeSetting)
                    if (addr.isBlank()) null else addr
                }.toBindableString()

                val url = virtualCard.url.toBindableString()
                val departmentTitle = DepartmentTitle(virtualCard.departmentName, virtualCard.title, localeSetting).toString().toBindableString()

                return Registered(
                    cardId,
                    departmentTitleLabel,
                    name,
                    company,
                    department,
                    title,
                    tel,
                    secondTel,
                    mobile,
                    fax,
                    email,
                    address,
                    url,
                    departmentTitle,
                    chatworkUrl
                )
            }
        }
    }
}
