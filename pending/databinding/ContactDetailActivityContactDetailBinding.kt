package databinding

// The contact detail screen's binding (layout contact_detail_activity_contact_detail): the base
// of the comment section binding the contact detail data binder maps that layout to.
typealias ContactDetailActivityContactDetailBinding = app.databinding2.CommentSectionBaseBinding
