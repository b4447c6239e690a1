/*
 * Extension properties that give three call history row bindings shared view names, so that row
 * models can bind different layouts through the same property names. A DateType helper formats a
 * call's time. Each property only returns a field the binding already holds, and no view is looked
 * up or created.
 */
package app.callhistory.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.calllog.binding.PersonCallHistoryViewHolder
import app.calllog.binding.SimpleCallHistoryViewHolder
import app.calllog.binding.WithheldCallHistoryViewHolder
import com.welrerio.domain.constant.DateType
import java.util.Date

// The row bindings' views under the names the row models read them by.

internal val SimpleCallHistoryViewHolder.displayText: TextView get() = nameText
/**
 * On the simple row the date is shown in the time text view.
 */
internal val SimpleCallHistoryViewHolder.dateText: TextView get() = timeText
internal val SimpleCallHistoryViewHolder.callTypeIcon: ImageView get() = iconView
internal val SimpleCallHistoryViewHolder.dividerTop: View get() = dividerView
internal val SimpleCallHistoryViewHolder.rowView: View get() = root

internal val WithheldCallHistoryViewHolder.displayText: TextView get() = titleText
/**
 * The withheld row shows its date in messageText.
 */
internal val WithheldCallHistoryViewHolder.dateText: TextView get() = messageText
internal val WithheldCallHistoryViewHolder.callTypeIcon: ImageView get() = iconView
internal val WithheldCallHistoryViewHolder.dividerTop: View get() = dividerView

/**
 * The person row has no displayText or dateText; its name and time are read through name and
 * dateTime instead.
 */
internal val PersonCallHistoryViewHolder.rowView: View get() = root
internal val PersonCallHistoryViewHolder.dividerTop: View get() = dividerView
internal val PersonCallHistoryViewHolder.callTypeIcon: ImageView get() = primaryIcon
/**
 * The more button is the row's second icon, and callTypeIcon is its first.
 */
internal val PersonCallHistoryViewHolder.moreButton: ImageView get() = secondaryIcon
internal val PersonCallHistoryViewHolder.name: TextView get() = nameText
internal val PersonCallHistoryViewHolder.resignedLabel: TextView get() = auxTextOne
internal val PersonCallHistoryViewHolder.companyName: TextView get() = auxTextTwo
internal val PersonCallHistoryViewHolder.departmentTitle: TextView get() = departmentText
internal val PersonCallHistoryViewHolder.dateTime: TextView get() = timeText

/** A call's time of day, as the rows show it. */
internal fun DateType.dateToString(date: Date): String = format(date)
