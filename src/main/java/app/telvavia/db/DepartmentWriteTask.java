/*
 * Inserts one BelongingDepartment row in a transaction and answers Unit. If the insert throws, the
 * finally rolls it back and the exception reaches the caller.
 */
package app.telvavia.db;

import app.telvavia.entity.BelongingDepartmentEntity;

import java.util.concurrent.Callable;

/**
 * Inserts the BelongingDepartment row.
 */
public final class DepartmentWriteTask implements Callable<kotlin.Unit> {
    public final TelvaViaSyncDao_Impl dao;
    public final BelongingDepartmentEntity entity;

    public DepartmentWriteTask(TelvaViaSyncDao_Impl dao, BelongingDepartmentEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public kotlin.Unit call() throws Exception {
        this.dao.__db.beginTransaction();
        try {
            // The insertion adapter holds the SQL and binds the entity's columns.
            this.dao.__insertAdapterOfBelongingDepartmentEntity.insert(this.entity);
            this.dao.__db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}
