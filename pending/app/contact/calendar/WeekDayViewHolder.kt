package app.contact.calendar

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.contact.calendar.model.ScheduleItem
import app.capture.setting.ActionClickListener
import databinding.DayBinding
import databinding.WeekDatesBinding

class WeekDayViewHolder(val binding: WeekDatesBinding) : RecyclerView.ViewHolder(binding.root)  {

    companion object {

        /**
         * Sets every field of the cell on each bind, since recycled views keep the values from
         * earlier rows.
         */
        fun bindDay(binding: DayBinding, item: ScheduleItem, listener: ScheduleSelectListener) {
            binding.dayText.text = item.date.day.toString()
            binding.root.setOnClickListener(ActionClickListener(listener, 1, item))
            binding.selectedBgView.visibility = if (item.selected) View.VISIBLE else View.GONE
            // item.color is a color resource id, resolved against the cell's context.
            val color = ContextCompat.getColor(binding.root.context, item.color)
            binding.dayText.setTextColor(color)
        }
    }
}
