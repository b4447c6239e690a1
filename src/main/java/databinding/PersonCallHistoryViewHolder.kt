package databinding

/** The views of a call history row for a business card's person, under the name its row model imports. */
typealias PersonCallHistoryViewHolder = app.calllog.binding.PersonCallHistoryViewHolder
