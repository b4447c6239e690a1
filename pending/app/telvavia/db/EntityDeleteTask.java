/*
 * Passes one BelongingDepartmentEntity to the DAO's belongingDepartmentDeleteAdapter inside a
 * database transaction and returns Unit, discarding whatever handle produces.
 */
package app.telvavia.db;

import app.telvavia.entity.BelongingDepartmentEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EntityDeleteTask implements Callable<Unit> {
    public final TelvaViaSyncDao_Impl dao;
    public final BelongingDepartmentEntity entity;

    public EntityDeleteTask(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, BelongingDepartmentEntity belongingDepartmentEntity) {
        this.dao = telvaViaSyncDao_Impl;
        this.entity = belongingDepartmentEntity;
    }

    @Override
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.belongingDepartmentDeleteAdapter.handle(this.entity);
            // Reached only when handle returns normally; if handle throws, endTransaction in the
            // finally block closes the transaction without this mark, so Room rolls the change
            // back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
