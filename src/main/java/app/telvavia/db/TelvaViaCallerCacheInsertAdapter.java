/*
 * Binds a TelvaViaCallerCacheEntity to an INSERT OR REPLACE into TelvaViaCallerCache. Each of the
 * ten placeholders follows the column order in createQuery, so bind and the SQL must change
 * together. A row that clashes with an existing key is replaced as a whole rather than merged.
 */
package app.telvavia.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.TelvaViaCallerCacheEntity;

public final class TelvaViaCallerCacheInsertAdapter extends EntityInsertionAdapter {
    public TelvaViaCallerCacheInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        TelvaViaCallerCacheEntity telvaViaCallerCacheEntity = (TelvaViaCallerCacheEntity) obj;
        // id and personId go through bindString, which rejects null, so both must be set; every
        // later field may be null.
        supportSQLiteStatement.bindString(1, telvaViaCallerCacheEntity.id);
        supportSQLiteStatement.bindString(2, telvaViaCallerCacheEntity.personId);
        // Null fields are written as NULL, and since REPLACE swaps the whole row, a null here
        // clears any value the old row held.
        String companyName = telvaViaCallerCacheEntity.companyName;
        if (companyName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, companyName);
        }
        String departmentName = telvaViaCallerCacheEntity.departmentName;
        if (departmentName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, departmentName);
        }
        String lastName = telvaViaCallerCacheEntity.lastName;
        if (lastName == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, lastName);
        }
        String firstName = telvaViaCallerCacheEntity.firstName;
        if (firstName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, firstName);
        }
        String tel = telvaViaCallerCacheEntity.tel;
        if (tel == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, tel);
        }
        String secondTel = telvaViaCallerCacheEntity.secondTel;
        if (secondTel == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, secondTel);
        }
        String mobile = telvaViaCallerCacheEntity.mobile;
        if (mobile == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, mobile);
        }
        // The update time is stored as the entity's text, unchanged.
        String lastUpdateTimeAsString = telvaViaCallerCacheEntity.lastUpdateTimeAsString;
        if (lastUpdateTimeAsString == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, lastUpdateTimeAsString);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Example: inserting an entity whose id already exists, with only tel set besides id and
        // personId, leaves that row with tel and NULL in every other optional column.
        return "INSERT OR REPLACE INTO `TelvaViaCallerCache` (`id`,`personId`,`companyName`,`departmentName`,`lastName`,`firstName`,`tel`,`secondTel`,`mobile`,`lastUpdateTimeAsString`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
