/*
 * Replays a call to ShareStatusKt.organizationStatus as a two-argument function of a composer and
 * a changed value. The constructor stores a modifier, an organization code, eleven strings, two
 * booleans, a country code and a tag state. invoke forwards them in that same order, followed by
 * the composer and two flag words. The strings are forwarded as stored, with no null or empty
 * checks.
 */
package app.telvavia.inbox4;

import androidx.compose.ui.f_2;
import app.compose.internal.ComposeChangedFlags;
import app.compose.runtime.Composer;
import app.core.Unit;
import app.functions.TwoArgFunction;
import app.tag.TagState;
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified;
import com.welrerio.domain.entity.WelrerioOrganizationCode;

public final class ForwardingLambdaC implements TwoArgFunction {
    /**
     * Eleven text values. In the constructor and the call they interleave with the group-company
     * flag and the country code, so they are not passed as one contiguous block.
     */
    public final String companyName, companyNameKana, companyNameEn, address, postalCode, phone, fax, url, email, memo, note;

    public final TagState tagState;

    public final boolean isGroupCompany, isAlreadyAdded;

    public final WelrerioOrganizationCode organizationCode;

    public final TelvaViaCountryCodeSpecified countryCode;

    public final f_2 modifier;

    public final int flagsA, flagsB;

    @Override
    public final Object invoke(
            Object composerObject,
            Object changed
    ) {
        Composer composerX;

        // The cast throws ClassCastException if the first argument is not a Composer.
        composerX = (Composer) composerObject;

        ((Integer) changed).intValue();

        // Flag handling matches the other forwarding lambdas: flagsA has bit 0 forced on before
        // update and flagsB goes to update as is. A flagsA of 0 is therefore sent as 1.
        ShareStatusKt.organizationStatus(
                modifier,
                organizationCode,
                companyName,
                companyNameKana,
                companyNameEn,
                isGroupCompany,
                address,
                postalCode,
                phone,
                fax,
                countryCode,
                url,
                email,
                memo,
                note,
                tagState,
                isAlreadyAdded,
                composerX,
                ComposeChangedFlags.update(flagsA | 1),
                ComposeChangedFlags.update(flagsB)
        );

        // Every invocation returns the shared Unit instance.
        return Unit.INSTANCE;
    }

    public ForwardingLambdaC(
            f_2 modifier,
            WelrerioOrganizationCode organizationCode,
            String companyName,
            String companyNameKana,
            String companyNameEn,
            boolean isGroupCompany,
            String address,
            String postalCode,
            String phone,
            String fax,
            TelvaViaCountryCodeSpecified countryCode,
            String url,
            String email,
            String memo,
            String note,
            TagState tagState,
            boolean isAlreadyAdded,
            int flagsA,
            int flagsB
    ) {
        this.modifier = modifier;
        this.organizationCode = organizationCode;
        this.companyName = companyName;
        this.companyNameKana = companyNameKana;
        this.companyNameEn = companyNameEn;
        this.isGroupCompany = isGroupCompany;
        this.address = address;
        this.postalCode = postalCode;
        this.phone = phone;
        this.fax = fax;
        this.countryCode = countryCode;
        this.url = url;
        this.email = email;
        this.memo = memo;
        this.note = note;
        this.tagState = tagState;
        this.isAlreadyAdded = isAlreadyAdded;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }
}
