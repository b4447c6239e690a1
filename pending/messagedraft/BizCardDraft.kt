package messagedraft

// A new message's draft (the card it starts from) under the name the contact detail screen uses.
typealias BizCardDraft = app.card.draft.CardDraft
