package app.persondetail.ui

/**
 * The person info page as its memo and SMS openers name it (app.information.ActionHandler kind 3,
 * app.message.contact.MultiActionHandler kind 4, app.cardsection.LambdaDispatcher kind 7): the person it shows,
 * the memo screens' intents and the signed-in user are the info page's.
 */
typealias PersonDetailFragment = ContactDetailHost
