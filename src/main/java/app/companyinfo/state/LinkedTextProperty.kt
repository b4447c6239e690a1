package app.companyinfo.state

/** The company information value shown as a link: the view property the mapper builds. */
typealias LinkedTextProperty = LinkedTextWithInformationViewProperty
