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
    public final TelvaViaSyncDao_Impl dao;
    public final l7.a_2 querySpec;

    public ZenroZaLoader(TelvaViaSyncDao_Impl dao, l7.a_2 querySpec) {
        this.dao = dao;
        this.querySpec = querySpec;
    }

    @Override
    public final Object call() throws Exception {
        // k() sits in the outer finally, so it runs after c() whether reading succeeds or throws;
        // p() is reached only after every row is read.
        g7.n_2 database = this.dao.database;
        database.c();
        try {
            Cursor cursor = i7.b_2.b(database, this.querySpec, true);
            try {
                // An index of -1 means the query has no such column; the field read from it below
                // then falls back to null, or false for the flags.
                int idIndex = i7.a_2.a(cursor, "id");
                int personIdIndex = i7.a_2.a(cursor, "personId");
                int companyIdIndex = i7.a_2.a(cursor, "companyId");
                int ownerIdIndex = i7.a_2.a(cursor, "ownerId");
                int entryStatusIndex = i7.a_2.a(cursor, "entryStatus");
                int lastUpdateTimeIndex = i7.a_2.a(cursor, "lastUpdateTime");
                int exchangeDateIndex = i7.a_2.a(cursor, "exchangeDate");
                int companyNameIndex = i7.a_2.a(cursor, "companyName");
                int companyNameReadingIndex = i7.a_2.a(cursor, "companyNameReading");
                int isResignedIndex = i7.a_2.a(cursor, "isResigned");
                int departmentNameIndex = i7.a_2.a(cursor, "departmentName");
                int titleIndex = i7.a_2.a(cursor, "title");
                int lastNameIndex = i7.a_2.a(cursor, "lastName");
                int firstNameIndex = i7.a_2.a(cursor, "firstName");
                int lastNameReadingIndex = i7.a_2.a(cursor, "lastNameReading");
                int firstNameReadingIndex = i7.a_2.a(cursor, "firstNameReading");
                int telIndex = i7.a_2.a(cursor, "tel");
                int secondTelIndex = i7.a_2.a(cursor, "secondTel");
                int emailIndex = i7.a_2.a(cursor, "email");
                int mobileIndex = i7.a_2.a(cursor, "mobile");
                int urlIndex = i7.a_2.a(cursor, "url");
                int groupKeyIndex = i7.a_2.a(cursor, "groupKey");
                int isEcardExchangedIndex = i7.a_2.a(cursor, "isEcardExchanged");
                int telForSearchIndex = i7.a_2.a(cursor, "telForSearch");
                int secondTelForSearchIndex = i7.a_2.a(cursor, "secondTelForSearch");
                int mobileForSearchIndex = i7.a_2.a(cursor, "mobileForSearch");
                int forwardMatchNameForSearchIndex = i7.a_2.a(cursor, "forwardMatchNameForSearch");
                int partialMatchCompanyForSearchIndex = i7.a_2.a(cursor, "partialMatchCompanyForSearch");
                int postalCodeIndex = i7.a_2.a(cursor, "address_postalCode");
                int prefectureIndex = i7.a_2.a(cursor, "address_prefecture");
                int cityIndex = i7.a_2.a(cursor, "address_city");
                int streetIndex = i7.a_2.a(cursor, "address_street");
                int buildingIndex = i7.a_2.a(cursor, "address_building");
                // First pass: collect owner ids so their owners can be loaded in one batch
                w0.a_2<String, OwnerInfo> owners = new w0.a_2<>();
                // Each owner id maps to a null placeholder; repeated ids collapse into one key and
                // null ids are skipped.
                while (cursor.moveToNext()) {
                    String key = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                    if (key != null) {
                        owners.put(key, null);
                    }
                }
                // Rewinds to before the first row; without it the second loop would start past the
                // end and return an empty list.
                cursor.moveToPosition(-1);
                this.dao.loadOwners(owners);
                // Capacity matches the row count since each row yields exactly one entry.
                ArrayList result = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = idIndex == -1 ? null : cursor.getString(idIndex);
                    String personId = (personIdIndex == -1 || cursor.isNull(personIdIndex)) ? null : cursor.getString(personIdIndex);
                    String companyId = (companyIdIndex == -1 || cursor.isNull(companyIdIndex)) ? null : cursor.getString(companyIdIndex);
                    String ownerId = (ownerIdIndex == -1 || cursor.isNull(ownerIdIndex)) ? null : cursor.getString(ownerIdIndex);
                    TelvaViaEntryStatus entryStatus = entryStatusIndex == -1 ? null : TelvaViaSyncDao_Impl.stringToStatus(this.dao, cursor.getString(entryStatusIndex));
                    String lastUpdateTime = lastUpdateTimeIndex == -1 ? null : cursor.getString(lastUpdateTimeIndex);
                    String exchangeDate = (exchangeDateIndex == -1 || cursor.isNull(exchangeDateIndex)) ? null : cursor.getString(exchangeDateIndex);
                    String companyName = (companyNameIndex == -1 || cursor.isNull(companyNameIndex)) ? null : cursor.getString(companyNameIndex);
                    String companyNameReading = (companyNameReadingIndex == -1 || cursor.isNull(companyNameReadingIndex)) ? null : cursor.getString(companyNameReadingIndex);
                    boolean isEcardExchanged = false;
                    // Stored as an integer; any non-zero value reads as true.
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
                    // isEcardExchanged stays false unless the column is present and non-zero.
                    if (isEcardExchangedIndex != -1 && cursor.getInt(isEcardExchangedIndex) != 0) {
                        isEcardExchanged = true;
                    }
                    String telForSearch = (telForSearchIndex == -1 || cursor.isNull(telForSearchIndex)) ? null : cursor.getString(telForSearchIndex);
                    String secondTelForSearch = (secondTelForSearchIndex == -1 || cursor.isNull(secondTelForSearchIndex)) ? null : cursor.getString(secondTelForSearchIndex);
                    String mobileForSearch = (mobileForSearchIndex == -1 || cursor.isNull(mobileForSearchIndex)) ? null : cursor.getString(mobileForSearchIndex);
                    String forwardMatchNameForSearch = (forwardMatchNameForSearchIndex == -1 || cursor.isNull(forwardMatchNameForSearchIndex)) ? null : cursor.getString(forwardMatchNameForSearchIndex);
                    String partialMatchCompanyForSearch = (partialMatchCompanyForSearchIndex == -1 || cursor.isNull(partialMatchCompanyForSearchIndex)) ? null : cursor.getString(partialMatchCompanyForSearchIndex);
                    // Address is null only when all five address columns are missing or null; if
                    // only the city is set, the result is Address(null, null, city, null, null).
                    TelvaViaSyncEntity telvaViaSyncEntity = new TelvaViaSyncEntity(id, personId, companyId, ownerId, entryStatus, lastUpdateTime, exchangeDate, companyName, companyNameReading, isResigned, departmentName, title, lastName, firstName, lastNameReading, firstNameReading, tel, secondTel, email, mobile, url, ((postalCodeIndex == -1 || cursor.isNull(postalCodeIndex)) && (prefectureIndex == -1 || cursor.isNull(prefectureIndex)) && (cityIndex == -1 || cursor.isNull(cityIndex)) && (streetIndex == -1 || cursor.isNull(streetIndex)) && (buildingIndex == -1 || cursor.isNull(buildingIndex))) ? null : new Address((postalCodeIndex == -1 || cursor.isNull(postalCodeIndex)) ? null : cursor.getString(postalCodeIndex), (prefectureIndex == -1 || cursor.isNull(prefectureIndex)) ? null : cursor.getString(prefectureIndex), (cityIndex == -1 || cursor.isNull(cityIndex)) ? null : cursor.getString(cityIndex), (streetIndex == -1 || cursor.isNull(streetIndex)) ? null : cursor.getString(streetIndex), (buildingIndex == -1 || cursor.isNull(buildingIndex)) ? null : cursor.getString(buildingIndex)), groupKey, isEcardExchanged, telForSearch, secondTelForSearch, mobileForSearch, forwardMatchNameForSearch, partialMatchCompanyForSearch);
                    // Rows with no owner id, or whose id has nothing stored under it in owners,
                    // get a null owner.
                    String ownerKey = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                    result.add(new TelvaViaWithOwner(telvaViaSyncEntity, ownerKey != null ? owners.get(ownerKey) : null));
                }
                // Placed after the loop so p() is skipped when any row throws.
                database.p();
                return result;
            } finally {
                // The cursor closes before k() runs in the outer finally.
                cursor.close();
            }
        } finally {
            database.k();
        }
    }
}
