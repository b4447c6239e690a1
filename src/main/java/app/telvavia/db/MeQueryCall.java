/*
 * Reads at most one Me row from a prepared Room query and maps it to a MeEntity, or returns null
 * when the query yields no rows. Column positions are looked up by name once, and then the first
 * row's values are copied. Nullable columns are checked explicitly, and the edition text is mapped
 * to AccountEdition. The cursor is closed and the query released in every outcome, so one instance
 * can be called only once.
 */
package app.telvavia.db;

import android.database.Cursor;

import com.welrerio.domain.constant.AccountEdition;

import app.telvavia.entity.MeEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class MeQueryCall implements Callable {
    public final MeDaoImpl dao;

    /**
     * The prepared query, whose arguments the caller has already bound. call releases it, so it
     * must not be used afterwards.
     */
    public final RoomSQLiteQuery statement;

    public MeQueryCall(final MeDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        // Runs the query on the dao's database without copying the cursor and without a
        // cancellation signal.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so the
            // query must return all thirteen names.
            final int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            final int companyIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            final int companyNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
            final int companyDomainNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "companyDomainName");
            final int companyCountryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "companyCountry");
            final int belongingDepartmentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "belongingDepartmentId");
            final int belongingDepartmentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "belongingDepartmentName");
            final int careerDepartmentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfileCareerDepartmentName");
            final int careerTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userProfileCareerTitle");
            final int editionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "edition");
            final int lastImageUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastImageUpdateTimeString");
            MeEntity meEntity = null;
            // Only the first row is mapped and any further rows are ignored; an empty result
            // leaves meEntity null.
            if (cursor.moveToFirst()) {
                // These columns are read without an isNull check, so they are treated as always
                // present.
                final String id = cursor.getString(idIndex);
                final String name = cursor.getString(nameIndex);
                final String email = cursor.getString(emailIndex);
                final String companyId = cursor.getString(companyIdIndex);
                final String companyName = cursor.getString(companyNameIndex);
                String companyDomainName;
                // companyDomainName, both userProfileCareer columns, edition and
                // lastImageUpdateTimeString may be NULL, and each maps to a null field.
                if (cursor.isNull(companyDomainNameIndex)) {
                    companyDomainName = null;
                }
                else {
                    companyDomainName = cursor.getString(companyDomainNameIndex);
                }
                final String companyCountry = cursor.getString(companyCountryIndex);
                final String belongingDepartmentId = cursor.getString(belongingDepartmentIdIndex);
                final String belongingDepartmentName = cursor.getString(belongingDepartmentNameIndex);
                String careerDepartmentName;
                if (cursor.isNull(careerDepartmentNameIndex)) {
                    careerDepartmentName = null;
                }
                else {
                    careerDepartmentName = cursor.getString(careerDepartmentNameIndex);
                }
                String careerTitle;
                if (cursor.isNull(careerTitleIndex)) {
                    careerTitle = null;
                }
                else {
                    careerTitle = cursor.getString(careerTitleIndex);
                }
                AccountEdition accountEdition;
                if (cursor.isNull(editionIndex)) {
                    accountEdition = null;
                }
                else {
                    final String editionValue = cursor.getString(editionIndex);
                    // Matching is exact and case-sensitive: SMARTPHONE maps, but smartphone or any
                    // other text throws. That fails the whole call after the finally closes the
                    // cursor.
                    if (editionValue.equals("LINK_KNOWLEDGE")) {
                        accountEdition = AccountEdition.LINK_KNOWLEDGE;
                    }
                    else if (editionValue.equals("SMARTPHONE")) {
                        accountEdition = AccountEdition.SMARTPHONE;
                    }
                    else {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + editionValue);
                    }
                }
                String lastImageUpdateTime;
                if (cursor.isNull(lastImageUpdateTimeIndex)) {
                    lastImageUpdateTime = null;
                }
                else {
                    lastImageUpdateTime = cursor.getString(lastImageUpdateTimeIndex);
                }
                // The argument order must match the MeEntity constructor. A column added to the
                // query needs both an index lookup above and a slot here.
                meEntity = new MeEntity(id, name, email, companyId, companyName, companyDomainName, companyCountry, belongingDepartmentId, belongingDepartmentName, careerDepartmentName, careerTitle, accountEdition, lastImageUpdateTime);
            }
            return meEntity;
        }
        finally {
            // release returns the RoomSQLiteQuery to Room's shared pool, where it may be handed to
            // another caller.
            cursor.close();
            this.statement.release();
        }
    }
}
