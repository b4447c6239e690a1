/*
 * Inserts one entity inside its own transaction when called, and returns the new row id as a Long.
 * The DAO's insertion adapter supplies the statement, which is bound to the entity, executed, and
 * handed back to the adapter even if binding or the insert throws.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.CapturedTelvaViaEntity;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class CapturedTelvaViaInsertCall implements Callable {

    public final CapturedTelvaViaDaoImpl dao;

    public final CapturedTelvaViaEntity entity;

    public CapturedTelvaViaInsertCall(CapturedTelvaViaDaoImpl dao, CapturedTelvaViaEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase __db = dao.database;
        __db.beginTransaction();
        Long _result;
        try {
            // 挿入用ステートメントを取得してバインドし、挿入後に解放する
            SupportSQLiteStatement statement = this.dao.insertionAdapterOfCapturedTelvaVia.acquire();
            long executeInsert;
            try {
                this.dao.insertionAdapterOfCapturedTelvaVia.bind(statement, entity);
                // executeInsert returns the row id of the inserted row, and call() returns that id
                // boxed as a Long.
                executeInsert = statement.executeInsert();
            } finally {
                this.dao.insertionAdapterOfCapturedTelvaVia.release(statement);
            }
            _result = executeInsert;
            // This line is reached only when the insert did not throw, so endTransaction commits;
            // after an exception it rolls back instead.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }
}
