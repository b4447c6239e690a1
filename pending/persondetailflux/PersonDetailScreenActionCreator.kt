package persondetailflux

import screeninstance.Dispatcher

/** The person detail screen's own actions go out on its screen's [dispatcher]. */
class PersonDetailScreenActionCreator(val dispatcher: Dispatcher)
