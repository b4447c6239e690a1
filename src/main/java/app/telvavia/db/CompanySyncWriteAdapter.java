/*
 * Supplies the INSERT statement for a CompanySync row and binds each entity into it, for Room's
 * insertion adapter to run.
 */
package app.telvavia.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.CompanySyncEntity;

/**
 * Inserts a CompanySync row; the DAO runs it when CompanySyncUpdateAdapter updated no row.
 */
public final class CompanySyncWriteAdapter extends EntityInsertionAdapter<CompanySyncEntity> {
    public CompanySyncWriteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes an insert whose id already exists fail with a constraint error instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `CompanySync` (`id`,`name`,`domainName`,`country`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CompanySyncEntity entity) {
        // id and name go through bindString, which does not take null, so both must be set.
        // domainName and country may be null and are stored as SQL NULL.
        statement.bindString(1, entity.id);
        statement.bindString(2, entity.name);
        if (entity.domainName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.domainName);
        }
        if (entity.country == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.country);
        }
    }
}
