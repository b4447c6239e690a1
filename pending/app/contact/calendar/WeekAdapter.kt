package app.contact.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.contact.calendar.model.DayItem
import databinding.WeekDatesBinding

/**
 * 週単位のカレンダー用アダプタ
 * @param listener 日付クリック時のリスナ
 */
class WeekAdapter(private val listener: ScheduleSelectListener) : ListAdapter<DayItem, WeekDayViewHolder>(object: DiffUtil.ItemCallback<DayItem>() {
    /**
     * Rows match only when fully equal, so any changed field makes DiffUtil treat the row as a
     * different one.
     */
    override fun areItemsTheSame(oldItem: DayItem, newItem: DayItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Compares the dates of both rows' scheduleItems in order; any other field is ignored here.
     */
    override fun areContentsTheSame(oldItem: DayItem, newItem: DayItem): Boolean {
        val old = oldItem.scheduleItems.map { it.date }
        val new = newItem.scheduleItems.map { it.date }
        return old == new
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekDayViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding: WeekDatesBinding = WeekDatesBinding.inflate(inflater, parent, false)
        return WeekDayViewHolder(binding)
    }

    // Binds all seven day cells, Sunday first, each with the same listener.
    override fun onBindViewHolder(holder: WeekDayViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        WeekDayViewHolder.bindDay(binding.sunday, item.sunday, listener)
        WeekDayViewHolder.bindDay(binding.monday, item.monday, listener)
        WeekDayViewHolder.bindDay(binding.tuesday, item.tuesday, listener)
        WeekDayViewHolder.bindDay(binding.wednesday, item.wednesday, listener)
        WeekDayViewHolder.bindDay(binding.thursday, item.thursday, listener)
        WeekDayViewHolder.bindDay(binding.friday, item.friday, listener)
        WeekDayViewHolder.bindDay(binding.saturday, item.saturday, listener)
    }
}
