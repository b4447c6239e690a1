/*
 * Loads sync entries from a Room query, each paired with its owner, inside one database
 * transaction. call() first scans the cursor to gather distinct owner ids into an ArrayMap and
 * hands that map to the DAO's loadOwners. It then rewinds and reads every row into a
 * TelvaViaSyncEntity, pairing it with the owner looked up in the same map. The DAO supplies the
 * database and the status conversion. The query decides which columns exist, and most columns
 * missing from the result are read as null or false instead of failing.
 */
package app.telvavia.db;

import android.database.Cursor;

import app.telvavia.entity.TelvaViaSyncEntity;
import app.telvavia.entity.TelvaViaWithOwner;
import app.telvavia.entity.OwnerInfo;

import com.welrerio.domain.constant.TelvaViaEntryStatus;
import com.welrerio.domain.entity.Address;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads the query rows and pairs each card with its owner, returning an ArrayList of
 * TelvaViaWithOwner in cursor order.
 */
public final class ZenroZaLoader implements Callable<Object> {
    /**
     * Supplies the RoomDatabase that brackets the read, plus the loadOwners and stringToStatus
     * helpers used during it.
     */
    public final TelvaViaSyncDao_Impl dao;
    /**
     * Result columns are looked up by name, so their order in this query does not matter.
     */
    public final androidx.sqlite.db.SupportSQLiteQuery querySpec;

    public ZenroZaLoader(TelvaViaSyncDao_Impl dao, androidx.sqlite.db.SupportSQLiteQuery querySpec) {
        this.dao = dao;
        this.querySpec = querySpec;
    }

    /**
     * Runs the whole read inside a transaction so the batch owner load and the row read see the
     * same data. The transaction is marked successful only after every row is built. An exception
     * skips that mark, so endTransaction ends it without committing.
     */
    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The cursor is closed in the inner finally, so it is released before endTransaction
            // runs in the outer one, whether or not reading succeeded.
            Cursor cursor = androidx.room.util.DBUtil.query(database, this.querySpec, true);
            try {
                // getColumnIndex returns -1 for a column the query did not select; the reads below
                // check for -1 and fall back to null or false.
                int idIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "id");
                int personIdIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "personId");
                int companyIdIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "companyId");
                int ownerIdIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "ownerId");
                int entryStatusIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "entryStatus");
                int lastUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "lastUpdateTime");
                int exchangeDateIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "exchangeDate");
                int companyNameIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "companyName");
                int companyNameReadingIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "companyNameReading");
                int isResignedIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "isResigned");
                int departmentNameIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "departmentName");
                int titleIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "title");
                int lastNameIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "lastName");
                int firstNameIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "firstName");
                int lastNameReadingIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "lastNameReading");
                int firstNameReadingIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "firstNameReading");
                int telIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "tel");
                int secondTelIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "secondTel");
                int emailIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "email");
                int mobileIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "mobile");
                int urlIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "url");
                int groupKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "groupKey");
                int isEcardExchangedIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "isEcardExchanged");
                int telForSearchIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "telForSearch");
                int secondTelForSearchIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "secondTelForSearch");
                int mobileForSearchIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "mobileForSearch");
                int forwardMatchNameForSearchIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "forwardMatchNameForSearch");
                int partialMatchCompanyForSearchIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "partialMatchCompanyForSearch");
                int postalCodeIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "address_postalCode");
                int prefectureIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "address_prefecture");
                int cityIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "address_city");
                int streetIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "address_street");
                int buildingIndex = androidx.room.util.CursorUtil.getColumnIndex(cursor, "address_building");
                // First pass: collect owner ids so their owners can be loaded in one batch
                androidx.collection.ArrayMap<String, OwnerInfo> owners = new androidx.collection.ArrayMap<>();
                // Mapping each owner id to null collapses duplicates: three rows sharing owner "a"
                // add one key, and rows with a null owner id add none.
                while (cursor.moveToNext()) {
                    String key = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                    if (key != null) {
                        owners.put(key, null);
                    }
                }
                // Rewinds to before the first row so the second loop starts again at row 0;
                // without it moveToNext would return false at once and the result would be empty.
                cursor.moveToPosition(-1);
                // The map must hold every owner key before this call, because each row later reads
                // its owner back out of it by id.
                this.dao.loadOwners(owners);
                // Capacity is the row count because exactly one element is added per row.
                ArrayList result = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = idIndex == -1 ? null : cursor.getString(idIndex);
                    String personId = (personIdIndex == -1 || cursor.isNull(personIdIndex)) ? null : cursor.getString(personIdIndex);
                    String companyId = (companyIdIndex == -1 || cursor.isNull(companyIdIndex)) ? null : cursor.getString(companyIdIndex);
                    String ownerId = (ownerIdIndex == -1 || cursor.isNull(ownerIdIndex)) ? null : cursor.getString(ownerIdIndex);
                    // Status text is converted through the DAO; an absent status column gives a
                    // null status instead of converting a missing value.
                    TelvaViaEntryStatus entryStatus = entryStatusIndex == -1 ? null : TelvaViaSyncDao_Impl.stringToStatus(this.dao, cursor.getString(entryStatusIndex));
                    String lastUpdateTime = lastUpdateTimeIndex == -1 ? null : cursor.getString(lastUpdateTimeIndex);
                    String exchangeDate = (exchangeDateIndex == -1 || cursor.isNull(exchangeDateIndex)) ? null : cursor.getString(exchangeDateIndex);
                    String companyName = (companyNameIndex == -1 || cursor.isNull(companyNameIndex)) ? null : cursor.getString(companyNameIndex);
                    String companyNameReading = (companyNameReadingIndex == -1 || cursor.isNull(companyNameReadingIndex)) ? null : cursor.getString(companyNameReadingIndex);
                    boolean isEcardExchanged = false;
                    // Flags are stored as integers, so any nonzero value such as 1 or 2 reads as
                    // true, and an absent column reads as false.
                    boolean isResigned = isResignedIndex == -1 ? false : cursor.getInt(isResignedIndex) != 0;
                    String departmentName = (departmentNameIndex == -1 || cursor.isNull(departmentNameIndex)) ? null : cursor.getString(departmentNameIndex);
                    String title = (titleIndex == -1 || cursor.isNull(titleIndex)) ? null : cursor.getString(titleIndex);
                    String lastName = (lastNameIndex == -1 || cursor.isNull(lastNameIndex)) ? null : cursor.getString(lastNameIndex);
                    String firstName = (firstNameIndex == -1 || cursor.isNull(firstNameIndex)) ? null : cursor.getString(firstNameIndex);
                    String lastNameReading = (lastNameReadingIndex == -1 || cursor.isNull(lastNameReadingIndex)) ? null : cursor.getString(lastNameReadingIndex);
                    String firstNameReading = (firstNameReadingIndex == -1 || cursor.isNull(firstNameReadingIndex)) ? null : cursor.getString(firstNameReadingIndex);
                    String tel = (telIndex == -1 || cursor.isNull(telIndex)) ? null : cursor.getString(telIndex);
                    String secondTel = (secondTelIndex == -1 || cursor.isNull(secondTelIndex)) ? null : cursor.getString(secondTelIndex);
                    String email = (emailIndex == -1 || cursor.isNull(emailIndex)) ? null : cursor.getString(emailIndex);
                    String mobile = (mobileIndex == -1 || cursor.isNull(mobileIndex)) ? null : cursor.getString(mobileIndex);
                    String url = (urlIndex == -1 || cursor.isNull(urlIndex)) ? null : cursor.getString(urlIndex);
                    String groupKey = (groupKeyIndex == -1 || cursor.isNull(groupKeyIndex)) ? null : cursor.getString(groupKeyIndex);
                    if (isEcardExchangedIndex != -1 && cursor.getInt(isEcardExchangedIndex) != 0) {
                        isEcardExchanged = true;
                    }
                    String telForSearch = (telForSearchIndex == -1 || cursor.isNull(telForSearchIndex)) ? null : cursor.getString(telForSearchIndex);
                    String secondTelForSearch = (secondTelForSearchIndex == -1 || cursor.isNull(secondTelForSearchIndex)) ? null : cursor.getString(secondTelForSearchIndex);
                    String mobileForSearch = (mobileForSearchIndex == -1 || cursor.isNull(mobileForSearchIndex)) ? null : cursor.getString(mobileForSearchIndex);
                    String forwardMatchNameForSearch = (forwardMatchNameForSearchIndex == -1 || cursor.isNull(forwardMatchNameForSearchIndex)) ? null : cursor.getString(forwardMatchNameForSearchIndex);
                    String partialMatchCompanyForSearch = (partialMatchCompanyForSearchIndex == -1 || cursor.isNull(partialMatchCompanyForSearchIndex)) ? null : cursor.getString(partialMatchCompanyForSearchIndex);
                    // Address is passed between url and groupKey, not in column order. It is null
                    // only when all five address columns are absent or null. If just address_city
                    // holds a value, the entity gets an Address with that city and four null
                    // parts.
                    TelvaViaSyncEntity telvaViaSyncEntity = new TelvaViaSyncEntity(id, personId, companyId, ownerId, entryStatus, lastUpdateTime, exchangeDate, companyName, companyNameReading, isResigned, departmentName, title, lastName, firstName, lastNameReading, firstNameReading, tel, secondTel, email, mobile, url, ((postalCodeIndex == -1 || cursor.isNull(postalCodeIndex)) && (prefectureIndex == -1 || cursor.isNull(prefectureIndex)) && (cityIndex == -1 || cursor.isNull(cityIndex)) && (streetIndex == -1 || cursor.isNull(streetIndex)) && (buildingIndex == -1 || cursor.isNull(buildingIndex))) ? null : new Address((postalCodeIndex == -1 || cursor.isNull(postalCodeIndex)) ? null : cursor.getString(postalCodeIndex), (prefectureIndex == -1 || cursor.isNull(prefectureIndex)) ? null : cursor.getString(prefectureIndex), (cityIndex == -1 || cursor.isNull(cityIndex)) ? null : cursor.getString(cityIndex), (streetIndex == -1 || cursor.isNull(streetIndex)) ? null : cursor.getString(streetIndex), (buildingIndex == -1 || cursor.isNull(buildingIndex)) ? null : cursor.getString(buildingIndex)), groupKey, isEcardExchanged, telForSearch, secondTelForSearch, mobileForSearch, forwardMatchNameForSearch, partialMatchCompanyForSearch);
                    String ownerKey = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                    // owners.get yields null when the id was never keyed or its value was left
                    // null. An entry with an unknown owner is still returned, with a null owner.
                    result.add(new TelvaViaWithOwner(telvaViaSyncEntity, ownerKey != null ? owners.get(ownerKey) : null));
                }
                // Reached only after every row is built; an exception on any row leaves the
                // transaction unmarked.
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
