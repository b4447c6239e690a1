package app.telvavia.model

import android.os.Parcel
import com.welrerio.domain.constant.JaldeRio
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import nl.CultureSet
import android.os.Parcelable

/**
 * Where the card language screen starts: from a given language pair, from the pair it saved
 * before recreation, or from the account's stored pair (Skip).
 */
sealed class OnboardingStep : Parcelable {

    @Parcelize
    @TypeParceler<CultureSet, CultureSetParceler>
    data class InitialSelect(val languageSet: CultureSet, val forceMultipleMode: Boolean) : OnboardingStep()

    @Parcelize
    @TypeParceler<CultureSet, CultureSetParceler>
    data class Restore(val jaldeRioSet: CultureSet) : OnboardingStep()

    @Parcelize
    object Skip : OnboardingStep()
}

/** Writes a language pair as its two language names. */
object CultureSetParceler : Parceler<CultureSet> {
    override fun create(parcel: Parcel): CultureSet =
        CultureSet(JaldeRio.valueOf(parcel.readString()!!), JaldeRio.valueOf(parcel.readString()!!))

    override fun CultureSet.write(parcel: Parcel, flags: Int) {
        parcel.writeString(first.name)
        parcel.writeString(second.name)
    }
}
