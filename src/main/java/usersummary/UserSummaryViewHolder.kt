package usersummary

// The user detail's phone and email row holder under the name the summary adapter uses.
typealias UserSummaryViewHolder = app.userdetail.telvavia.UserDetailTelvaViaViewHolder
