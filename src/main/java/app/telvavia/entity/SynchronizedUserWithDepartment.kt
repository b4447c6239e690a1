package app.telvavia.entity

/** The user-with-department relation the Room loaders build (relation package). */
typealias SynchronizedUserWithDepartment = relation.SynchronizedUserWithDepartment
