/*
 * Reads one page of the device call log through the Context's ContentResolver and turns each row
 * into a DeviceCallLog. The caller supplies the projection and the column indexes into it. Rows
 * come in the provider's default sort order, paged by a limit and an offset. The result holds the
 * items and the paging parameter advanced with whether another page exists.
 */
package data.local

import android.content.Context
import android.provider.CallLog
import app.signin2.LoginDependencies
import com.welrerio.domain.entity.DeviceCallLog
import com.welrerio.domain.entity.DeviceCallLogItems
import com.welrerio.domain.entity.DeviceCallLogPagingParam
import telephone.TelephoneDigits
import java.util.Date

/**
 * The page size 20 and limit 21 are literals; changing one means changing the offset, loop bound
 * and count check together.
 */
@Suppress("MagicNumber")
suspend fun LoginDependencies.getDeviceCallLog(
    pagingParam: DeviceCallLogPagingParam,
    projection: Array<String>,
    idIndex: Int,
    phoneNumberIndex: Int,
    personNameIndex: Int,
    typeIndex: Int,
    dateIndex: Int
): DeviceCallLogItems {
    val items = mutableListOf<DeviceCallLog>()
    var hasMorePage = false

    // One row more than a page is requested to tell whether a next page exists.
    (first as Context).contentResolver.query(
        CallLog.Calls.CONTENT_URI.buildUpon()
            .appendQueryParameter(CallLog.Calls.LIMIT_PARAM_KEY, "21")
            .appendQueryParameter(
                CallLog.Calls.OFFSET_PARAM_KEY,
                (pagingParam.currentPage * 20).toString()
            ).build(),
        projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER)
        ?.use { cursor ->
            while (cursor.moveToNext() &&
                cursor.position < 20) {
                // moveToNext runs before the position test, so a 21st row stops the loop at
                // position 20 and is never added; null number or name columns become empty
                // strings.
                DeviceCallLog(
                    id = cursor.getLong(idIndex),
                    incomingCallPhoneNumber = TelephoneDigits(cursor.getString(phoneNumberIndex) ?: ""),
                    name = cursor.getString(personNameIndex) ?: "",
                    type = cursor.getInt(typeIndex),
                    date = Date(cursor.getLong(dateIndex))
                ).let { items.add(it) }
            }

            // Page 2 requests offset 40; if 21 rows come back, the count exceeds 20 and another
            // page exists.
            hasMorePage = cursor.count > 20
        } ?: run {
            // A null cursor counts as failure, not as an empty page.
            throw IllegalStateException()
        }

    return DeviceCallLogItems(
        items,
        pagingParam.incremented(hasMorePage)
    )
}
