/*
 * Reads a list of TelvaViaSyncEntity rows, each paired with the OwnerInfo its ownerId points to,
 * and returns them as TelvaViaWithOwner objects. call() opens a transaction, runs the statement
 * and walks the cursor once to gather the distinct owner ids. It hands those ids to the DAO's
 * __fetchRelationshipOwners, rewinds, and walks the cursor again to map each row and attach its
 * owner from the same map. The transaction is marked successful only after every row is mapped,
 * and the cursor, statement and transaction are closed in nested finally blocks.
 */
package app.telvavia.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.telvavia.entity.TelvaViaSyncEntity;
import app.telvavia.owner.TelvaViaWithOwner;
import app.telvavia.owner.OwnerInfo;

import com.welrerio.domain.constant.TelvaViaEntryStatus;
import com.welrerio.domain.entity.Address;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Pairs one prepared statement with the DAO that owns the database and the status converter; the
 * result list keeps the cursor's row order.
 */
public final class TelvaViaWithOwnerQuery implements Callable<List<TelvaViaWithOwner>> {
  /**
   * Released in call()'s inner finally block, after the cursor is closed.
   */
  public final RoomSQLiteQuery _statement;

  /**
   * Provides __db, the entry status converter and __fetchRelationshipOwners, which this query
   * relies on for the owner lookup.
   */
  public final TelvaViaSyncDao_Impl dao;

  public TelvaViaWithOwnerQuery(TelvaViaSyncDao_Impl dao,
      RoomSQLiteQuery statement) {
    this.dao = dao;
    this._statement = statement;
  }

  @Override
  public final List<TelvaViaWithOwner> call() throws Exception {
    // The transaction is begun before the query and wraps both it and the owner lookup, so the two
    // reads see one database state.
    this.dao.__db.beginTransaction();
    try {
      // The cursor is traversed twice, first for owner keys and then for entities, so it has to
      // support moving back to before its first row.
      Cursor cursor = DBUtil.query(this.dao.__db, this._statement, true);
      try {
        // Every column index is looked up once; a missing column makes getColumnIndexOrThrow
        // throw, which still runs both finally blocks and ends the transaction without marking it
        // successful.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int personIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "personId");
        int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
        int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
        int entryStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entryStatus");
        int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
        int exchangeDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exchangeDate");
        int companyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyName");
        int companyNameReadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyNameReading");
        int isResignedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isResigned");
        int departmentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departmentName");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
        int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
        int lastNameReadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastNameReading");
        int firstNameReadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstNameReading");
        int telIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tel");
        int secondTelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondTel");
        int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        int mobileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        int groupKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
        int isEcardExchangedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEcardExchanged");
        int telForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telForSearch");
        int secondTelForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondTelForSearch");
        int mobileForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mobileForSearch");
        int forwardMatchNameForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forwardMatchNameForSearch");
        int partialMatchCompanyForSearchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partialMatchCompanyForSearch");
        int postalCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_postalCode");
        int prefectureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_prefecture");
        int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_city");
        int streetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_street");
        int buildingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_building");
        // Owners are loaded in one pass for all owner ids before the rows are mapped.
        ArrayMap<String, OwnerInfo> arrayMap = new ArrayMap<>();
        // Keys are gathered with null placeholder values and duplicates collapse: rows with owners
        // A, A and B give a map of two keys, and rows with a NULL ownerId add nothing.
        while (cursor.moveToNext()) {
          String ownerKey;
          if (cursor.isNull(ownerIdIndex)) {
            ownerKey = null;
          } else {
            ownerKey = cursor.getString(ownerIdIndex);
          } 
          if (ownerKey != null)
            arrayMap.put(ownerKey, null); 
        } 
        // Rewinds to before the first row so that the next moveToNext loop starts again at row 0;
        // without it the second loop would see no rows and the method would return an empty list.
        cursor.moveToPosition(-1);
        // The map is passed in holding its placeholder values; the lookups below read whatever
        // this call leaves for each key, and a key still holding its placeholder gives null.
        this.dao.__fetchRelationshipOwners(arrayMap);
        // Sized from the row count, since each row yields exactly one list element.
        ArrayList<TelvaViaWithOwner> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          // id and lastUpdateTime are read without an isNull check, unlike most columns, so the
          // mapping treats them as always present.
          String id = cursor.getString(idIndex);
          String personId;
          if (cursor.isNull(personIdIndex)) {
            personId = null;
          } else {
            personId = cursor.getString(personIdIndex);
          } 
          String companyId;
          if (cursor.isNull(companyIdIndex)) {
            companyId = null;
          } else {
            companyId = cursor.getString(companyIdIndex);
          } 
          // ownerId is stored on the entity here and read again as ownerKey below for the owner
          // lookup.
          String ownerId;
          if (cursor.isNull(ownerIdIndex)) {
            ownerId = null;
          } else {
            ownerId = cursor.getString(ownerIdIndex);
          } 
          // entryStatus text goes through the DAO's converter without an isNull guard.
          TelvaViaEntryStatus telvaViaEntryStatus = TelvaViaSyncDao_Impl.stringToStatus(this.dao, cursor.getString(entryStatusIndex));
          String lastUpdateTime = cursor.getString(lastUpdateTimeIndex);
          String exchangeDate;
          if (cursor.isNull(exchangeDateIndex)) {
            exchangeDate = null;
          } else {
            exchangeDate = cursor.getString(exchangeDateIndex);
          } 
          String companyName;
          if (cursor.isNull(companyNameIndex)) {
            companyName = null;
          } else {
            companyName = cursor.getString(companyNameIndex);
          } 
          String companyNameReading;
          if (cursor.isNull(companyNameReadingIndex)) {
            companyNameReading = null;
          } else {
            companyNameReading = cursor.getString(companyNameReadingIndex);
          } 
          // Integer flags map 0 to false and any non-zero value to true; isEcardExchanged below
          // follows the same rule.
          boolean isResigned = (cursor.getInt(isResignedIndex) != 0) ? true : false;
          String departmentName;
          if (cursor.isNull(departmentNameIndex)) {
            departmentName = null;
          } else {
            departmentName = cursor.getString(departmentNameIndex);
          } 
          String title;
          if (cursor.isNull(titleIndex)) {
            title = null;
          } else {
            title = cursor.getString(titleIndex);
          } 
          String lastName;
          if (cursor.isNull(lastNameIndex)) {
            lastName = null;
          } else {
            lastName = cursor.getString(lastNameIndex);
          } 
          String firstName;
          if (cursor.isNull(firstNameIndex)) {
            firstName = null;
          } else {
            firstName = cursor.getString(firstNameIndex);
          } 
          String lastNameReading;
          if (cursor.isNull(lastNameReadingIndex)) {
            lastNameReading = null;
          } else {
            lastNameReading = cursor.getString(lastNameReadingIndex);
          } 
          String firstNameReading;
          if (cursor.isNull(firstNameReadingIndex)) {
            firstNameReading = null;
          } else {
            firstNameReading = cursor.getString(firstNameReadingIndex);
          } 
          String tel;
          if (cursor.isNull(telIndex)) {
            tel = null;
          } else {
            tel = cursor.getString(telIndex);
          } 
          String secondTel;
          if (cursor.isNull(secondTelIndex)) {
            secondTel = null;
          } else {
            secondTel = cursor.getString(secondTelIndex);
          } 
          String email;
          if (cursor.isNull(emailIndex)) {
            email = null;
          } else {
            email = cursor.getString(emailIndex);
          } 
          String mobile;
          if (cursor.isNull(mobileIndex)) {
            mobile = null;
          } else {
            mobile = cursor.getString(mobileIndex);
          } 
          String url;
          if (cursor.isNull(urlIndex)) {
            url = null;
          } else {
            url = cursor.getString(urlIndex);
          } 
          String groupKey;
          if (cursor.isNull(groupKeyIndex)) {
            groupKey = null;
          } else {
            groupKey = cursor.getString(groupKeyIndex);
          } 
          boolean isEcardExchanged = (cursor.getInt(isEcardExchangedIndex) != 0) ? true : false;
          String telForSearch;
          if (cursor.isNull(telForSearchIndex)) {
            telForSearch = null;
          } else {
            telForSearch = cursor.getString(telForSearchIndex);
          } 
          String secondTelForSearch;
          if (cursor.isNull(secondTelForSearchIndex)) {
            secondTelForSearch = null;
          } else {
            secondTelForSearch = cursor.getString(secondTelForSearchIndex);
          } 
          String mobileForSearch;
          if (cursor.isNull(mobileForSearchIndex)) {
            mobileForSearch = null;
          } else {
            mobileForSearch = cursor.getString(mobileForSearchIndex);
          } 
          String forwardMatchNameForSearch;
          if (cursor.isNull(forwardMatchNameForSearchIndex)) {
            forwardMatchNameForSearch = null;
          } else {
            forwardMatchNameForSearch = cursor.getString(forwardMatchNameForSearchIndex);
          } 
          String partialMatchCompanyForSearch;
          if (cursor.isNull(partialMatchCompanyForSearchIndex)) {
            partialMatchCompanyForSearch = null;
          } else {
            partialMatchCompanyForSearch = cursor.getString(partialMatchCompanyForSearchIndex);
          } 
          // The embedded address is absent when all of its columns are null.
          Address address;
          // For example, if only address_city is non-null the result is an Address with city set
          // and the other four fields null; only when all five columns are NULL is the address
          // null.
          if (cursor.isNull(postalCodeIndex) && cursor
            .isNull(prefectureIndex) && cursor
            .isNull(cityIndex) && cursor
            .isNull(streetIndex) && cursor
            .isNull(buildingIndex)) {
            address = null;
          } else {
            String postalCode;
            String prefecture;
            String city;
            String street;
            String building;
            if (cursor.isNull(postalCodeIndex)) {
              postalCode = null;
            } else {
              postalCode = cursor.getString(postalCodeIndex);
            } 
            if (cursor.isNull(prefectureIndex)) {
              prefecture = null;
            } else {
              prefecture = cursor.getString(prefectureIndex);
            } 
            if (cursor.isNull(cityIndex)) {
              city = null;
            } else {
              city = cursor.getString(cityIndex);
            } 
            if (cursor.isNull(streetIndex)) {
              street = null;
            } else {
              street = cursor.getString(streetIndex);
            } 
            if (cursor.isNull(buildingIndex)) {
              building = null;
            } else {
              building = cursor.getString(buildingIndex);
            } 
            address = new Address(postalCode, prefecture, city, street, building);
          } 
          // Arguments follow the entity's constructor order, which places address after url and
          // before groupKey rather than in the order the columns were read above.
          TelvaViaSyncEntity telvaViaSyncEntity = new TelvaViaSyncEntity(id, personId, companyId, ownerId, telvaViaEntryStatus, lastUpdateTime, exchangeDate, companyName, companyNameReading, isResigned, departmentName, title, lastName, firstName, lastNameReading, firstNameReading, tel, secondTel, email, mobile, url, address, groupKey, isEcardExchanged, telForSearch, secondTelForSearch, mobileForSearch, forwardMatchNameForSearch, partialMatchCompanyForSearch);
          String ownerKey;
          if (cursor.isNull(ownerIdIndex)) {
            ownerKey = null;
          } else {
            ownerKey = cursor.getString(ownerIdIndex);
          } 
          OwnerInfo ownerInfo;
          // Rows without an owner id get a null owner without the map being consulted.
          if (ownerKey != null) {
            ownerInfo = arrayMap.get(ownerKey);
          } else {
            ownerInfo = null;
          } 
          // Each row contributes exactly one pair, in cursor order.
          arrayList.add(new TelvaViaWithOwner(telvaViaSyncEntity, ownerInfo));
        } 
        // Marked successful only after every row is mapped; any exception before this point leaves
        // the transaction unmarked when endTransaction runs.
        this.dao.__db.setTransactionSuccessful();
        return arrayList;
      } finally {
        // The inner finally closes the cursor and releases the statement before the outer finally
        // ends the transaction.
        cursor.close();
        this._statement.release();
      } 
    } finally {
      // endTransaction runs on every path, including exceptions thrown by the query or by the
      // owner fetch.
      this.dao.__db.endTransaction();
    } 
  }
}
