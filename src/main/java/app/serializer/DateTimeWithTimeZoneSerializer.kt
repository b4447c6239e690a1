/*
 * Converts nullable kotlinx Instants to and from ISO-8601 text. Decoding accepts whatever
 * Instant.parse accepts, and any failure gives null, including a malformed or non-string value.
 * Encoding writes the instant as local wall-clock time in the device's current default zone, with
 * milliseconds and a numeric offset suffix.
 */
package app.serializer

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinUtcOffset
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateTimeWithTimeZoneSerializer : KSerializer<Instant?> {

    override fun deserialize(decoder: Decoder): Instant? {
        return try {
            Instant.parse(decoder.decodeString())
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Null is written as an explicit JSON null, so the target encoder must accept null values.
     */
    override fun serialize(encoder: Encoder, value: Instant?) {
        if (value == null) {
            encoder.encodeNull()
            return
        }

        // The zone is read on each call, so output follows the device setting at encoding time.
        val zone = TimeZone.currentSystemDefault()
        val dateTime = value.toLocalDateTime(zone).toJavaLocalDateTime()
        // Each field is zero-padded to a fixed width, so month 3 becomes 03 and year 987 becomes
        // 0987. Integer division drops the digits below a millisecond, so 123_456_789 nanoseconds
        // is written as 123.
        val year = dateTime.year.toString().padStart(4, '0')
        val month = dateTime.monthValue.toString().padStart(2, '0')
        val day = dateTime.dayOfMonth.toString().padStart(2, '0')
        val hour = dateTime.hour.toString().padStart(2, '0')
        val minute = dateTime.minute.toString().padStart(2, '0')
        val second = dateTime.second.toString().padStart(2, '0')
        // Fraction of the second, written as milliseconds
        val nanosecond = (dateTime.nano / 1_000_000).toString().padStart(3, '0')
        // The offset is looked up for this exact instant, so daylight-saving shifts are applied.
        // UtcOffset renders a zero offset as Z and others like +09:00.
        val offset = zone.toJavaZoneId().rules.getOffset(value.toJavaInstant()).toKotlinUtcOffset().toString()

        encoder.encodeString(
            buildString {
                append(year)
                append("-")
                append(month)
                append("-")
                append(day)
                append("T")
                append(hour)
                append(":")
                append(minute)
                append(":")
                append(second)
                append(".")
                append(nanosecond)
                append(offset)
            }
        )
    }

    /**
     * Declares a plain string on the wire in both directions.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTimeWithTimeZoneSerializer", PrimitiveKind.STRING)
}
