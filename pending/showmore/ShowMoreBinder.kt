package showmore

// The "show more replies" row model under the name the click dispatcher imports.
typealias ShowMoreBinder = app.contact.reply.MessageFooterModel
