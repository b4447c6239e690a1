/*
 * Renders one row of an indexed country list. It is called with a scope, an index, a composer and
 * a change mask; it looks up items[index], shows the item's label as a selectable text row,
 * selected when the item's code equals selectedCountry, and adds a divider below it. The click
 * action is kept in the composer and rebuilt only when onSelect or the item changes.
 */
package app.telvavia.functions

import app.country.CountryOption
import app.ui.divider.ListDivider
import app.ui.row.SelectableTextRow
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

class CountryListContent(
    val items: List<CountryOption>,
    val selectedCountry: TelvaViaCountryCodeSpecified?,
    val onSelect: Function1<TelvaViaCountryCodeSpecified, Unit>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as g1.d_2
        val index = (p2 as Number).toInt()
        val composer = p3 as v1.j_2
        val dirty = (p4 as Number).toInt()
        // Change flags: bits 0x6 for the scope, bits 0x30 for the index
        var changed = if ((dirty and 6) == 0) (if (composer.J(scope)) 4 else 2) or dirty else dirty
        if ((dirty and 0x30) == 0) {
            changed = changed or (if (composer.i(index)) 32 else 16)
        }
        // Skips only when changed and 0x93 equals 146 (0x80, 0x10 and 0x02 set, 0x01 clear) and
        // composer.t() is true; for example, dirty 0 with nothing changed gives 2 or 16 = 18,
        // which fails the test, so the row is built.
        if ((changed and 0x93) == 146 && composer.t()) {
            composer.w()
        } else {
            // An index outside items throws IndexOutOfBoundsException.
            val item = items[index]
            composer.K(1477951476)
            val title = bg0.g_2.A(item.labelRes, composer)
            val selected = selectedCountry == item.countryCode
            composer.K(1156059940)
            val onSelect = this.onSelect
            val invalid = composer.J(onSelect) or composer.J(item)
            var action = composer.g()
            // A new CountrySelectAction is created and stored with composer.D when composer.J
            // reports onSelect or the item as changed, or when composer.g() returns v1.j_2.a_2.a.
            if (invalid || action === v1.j_2.a_2.a) {
                action = CountrySelectAction(onSelect, item)
                composer.D(action)
            }
            composer.C()
            @Suppress("UNCHECKED_CAST")
            SelectableTextRow.render(0, null, action as Function0<Unit>, title, composer, selected)
            ListDivider.render(null, null, composer, 0, 3)
            composer.C()
        }
        return Unit
    }
}
