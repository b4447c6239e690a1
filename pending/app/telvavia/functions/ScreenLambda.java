/*
 * Replays a call to CountrySelectScreen using the back action, country list, selected country
 * code, selection and action callbacks, and locale setting captured at construction. y expects a
 * composer first and an Integer second. The Integer is unboxed but ignored, and the captured flags
 * with bit 0 set go through c4.c_2.A to form the final argument.
 */
package app.telvavia.functions;

import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified;

import app.country.ImmutableCountryList;
import app.location.LocaleSetting;
import kotlin.Unit;

public final class ScreenLambda
        implements ed0.p_2
{

    public final ed0.a_2 onBack;
    public final ImmutableCountryList countries;
    public final TelvaViaCountryCodeSpecified countryCode;
    public final ed0.l_2 onSelect;
    public final ed0.l_2 onAction;
    public final LocaleSetting localeSetting;
    public final int flags;

    public ScreenLambda(ed0.a_2 onBack, ImmutableCountryList countries, TelvaViaCountryCodeSpecified countryCode, ed0.l_2 onSelect, ed0.l_2 onAction, LocaleSetting localeSetting, int flags) {
        this.onBack = onBack;
        this.countries = countries;
        this.countryCode = countryCode;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.localeSetting = localeSetting;
        this.flags = flags;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        v1.j_2 composer = (v1.j_2) obj;
        ((Integer) obj2).intValue();

        int changedFlags = c4.c_2.A(this.flags | 1);

        // The arguments are passed in the same order they were captured.
        CountrySelectScreenKt.CountrySelectScreen(onBack, countries, countryCode, onSelect, onAction, localeSetting, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
