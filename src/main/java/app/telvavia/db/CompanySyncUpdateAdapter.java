/*
 * Binds a CompanySyncEntity to an UPDATE OR ABORT on CompanySync that rewrites name, domainName
 * and country of the row whose id equals the entity's id; if no row matches, nothing changes.
 */
package app.telvavia.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.CompanySyncEntity;

public final class CompanySyncUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CompanySyncUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR ABORT `CompanySync` SET `id` = ?,`name` = ?,`domainName` = ?,`country` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        CompanySyncEntity companySyncEntity = (CompanySyncEntity) obj;
        // bindString rejects null, so id and name must be set; domainName and country may be null
        // and are stored as NULL.
        supportSQLiteStatement.bindString(1, companySyncEntity.id);
        supportSQLiteStatement.bindString(2, companySyncEntity.name);
        String domainName = companySyncEntity.domainName;
        if (domainName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, domainName);
        }
        String country = companySyncEntity.country;
        if (country == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, country);
        }
        // The WHERE placeholder takes the same id as index 1, so the id column keeps its value.
        supportSQLiteStatement.bindString(5, companySyncEntity.id);
    }
}
