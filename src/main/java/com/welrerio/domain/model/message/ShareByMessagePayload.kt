package com.welrerio.domain.model.message

// What the share-by-message screen is opened with (a person's card as text, or a default text):
// the message selection target under the name the share screens read it by.
typealias ShareByMessagePayload = app.message.model.MessageSelectionTarget
