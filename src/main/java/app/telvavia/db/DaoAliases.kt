package app.telvavia.db

/** The user-belonging department DAO under the name the database class gives it. */
typealias UserBelongingDepartmentDao = SynchronizedUserBelongingDepartmentDao
