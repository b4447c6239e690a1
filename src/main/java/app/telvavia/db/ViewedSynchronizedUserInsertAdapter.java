/*
 * A Room insertion adapter that writes one ViewedSynchronizedUserEntity, as its record id, userId
 * and createdAt, into the ViewedSynchronizedUser table.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.ViewedSynchronizedUserEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ViewedSynchronizedUserInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ViewedSynchronizedUserInsertAdapter(final androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        final ViewedSynchronizedUserEntity viewedSynchronizedUserEntity = (ViewedSynchronizedUserEntity) o;
        // createdAt goes into the created column. userId is bound without a null check, so it is
        // required.
        supportSQLiteStatement.bindLong(1, viewedSynchronizedUserEntity.id);
        supportSQLiteStatement.bindString(2, viewedSynchronizedUserEntity.userId);
        supportSQLiteStatement.bindLong(3, viewedSynchronizedUserEntity.createdAt);
    }

    @Override
    public String createQuery() {
        // A record id of 0 is inserted as NULL through nullif, and OR ABORT turns a constraint
        // conflict into an exception.
        return "INSERT OR ABORT INTO `ViewedSynchronizedUser` (`viewed_synchronized_user_record_id`,`userId`,`created`) VALUES (nullif(?, 0),?,?)";
    }
}
