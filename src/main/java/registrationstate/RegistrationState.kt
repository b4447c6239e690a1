/*
 * Registration flow states that can be written into a Parcel. Each singleton state writes one
 * marker Int, and its CREATOR reads that Int back and returns the same object. This keeps identity
 * across a round trip, so === and when checks still match. VirtualCardRegistrationStarted is the
 * only state with data, which it carries as a serialized DradeNorParam.
 */
package registrationstate

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.DradeNorParam

sealed class RegistrationState : Parcelable {

    object Loading : RegistrationState(), Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value is never checked on reading; it only keeps the write and read sides the
            // same length.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // Consumes the marker written by writeToParcel, so the parcel position is correct
                // for whatever is read next.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Groups the failure states. Failure itself has no CREATOR, so only Failed can be recreated
     * from a Parcel.
     */
    sealed class Failure : RegistrationState() {

        object Failed : Failure(), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Same single-marker layout as Loading, mirrored by createFromParcel below.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Failed> {
                override fun createFromParcel(parcel: Parcel): Failed {
                    parcel.readInt()
                    return Failed
                }

                override fun newArray(size: Int): Array<Failed?> {
                    return arrayOfNulls(size)
                }

            }

        }
    }

    /**
     * Completed, Dismissed and Ready repeat the Loading pattern: one marker Int goes out, and it
     * is read and discarded on the way back in.
     */
    object Completed : RegistrationState(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Completed> {
            override fun createFromParcel(parcel: Parcel): Completed {
                parcel.readInt()
                return Completed
            }

            override fun newArray(size: Int): Array<Completed?> {
                return arrayOfNulls(size)
            }

        }

    }

    object Dismissed : RegistrationState(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Dismissed> {
            override fun createFromParcel(parcel: Parcel): Dismissed {
                parcel.readInt()
                return Dismissed
            }

            override fun newArray(size: Int): Array<Dismissed?> {
                return arrayOfNulls(size)
            }

        }

    }

    object Ready : RegistrationState(), Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Ready> {
            override fun createFromParcel(parcel: Parcel): Ready {
                parcel.readInt()
                return Ready
            }

            override fun newArray(size: Int): Array<Ready?> {
                return arrayOfNulls(size)
            }

        }

    }

    data class VirtualCardRegistrationStarted(
        val param:DradeNorParam
    ) : RegistrationState(), android.os.Parcelable {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // param goes through Java serialization, so DradeNorParam must be Serializable; the
            // read side mirrors this single write.
            dest.writeSerializable(param)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : android.os.Parcelable.Creator<VirtualCardRegistrationStarted> {
                override fun createFromParcel(parcel: android.os.Parcel): VirtualCardRegistrationStarted {

                    // Reads back the one Serializable written by writeToParcel; a null or a
                    // different type fails the cast with an exception.
                    return VirtualCardRegistrationStarted(parcel.readSerializable() as DradeNorParam)
                }

                override fun newArray(size: Int): Array<VirtualCardRegistrationStarted?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
