package personcontact.list

import app.model.company.ContactMessageThreadCountViewProperty

/**
 * Wraps a ContactMessageThreadCountViewProperty.ThreadCountStringResolver for one row.
 */
class PersonContactItemHolder(val item: ContactMessageThreadCountViewProperty.ThreadCountStringResolver)
