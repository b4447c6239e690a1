package app.telvavia.db

/** The Me table's DAO, which the database class and its callers also name CardUpsertTemplate. */
typealias CardUpsertTemplate = MeDao

/** The user-belonging department DAO under the name the database class gives it. */
typealias UserBelongingDepartmentDao = SynchronizedUserBelongingDepartmentDao
