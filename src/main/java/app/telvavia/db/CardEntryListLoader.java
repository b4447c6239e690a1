/*
 * Runs one of two database jobs, chosen by the kind value passed to the constructor, as a
 * Callable. When kind is 0, a query is run inside a transaction and each sync entry row is turned
 * into a TelvaViaSyncEntity paired with the owner info for its ownerId. That path reads the cursor
 * twice: the first pass gathers owner ids, the owners are fetched in one call, and the second pass
 * builds the results. Any other kind inserts a MeEntity through the MeDaoImpl insertion adapter
 * inside a transaction. The meaning of target and argument depends on kind, so the constructor's
 * arguments must match the branch that will run.
 */
package app.telvavia.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welrerio.domain.constant.TelvaViaEntryStatus;
import com.welrerio.domain.entity.Address;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.telvavia.entity.TelvaViaSyncEntity;
import app.telvavia.entity.MeEntity;
import kotlin.Unit;
import relation.BizCardWithOwner;
import relation.OwnerInfo;

public final class CardEntryListLoader implements Callable {
    /**
     * 0 selects the sync entry query; every other value selects the MeEntity insert.
     */
    public final int kind;
    /**
     * A TelvaViaSyncDao_Impl when kind is 0, otherwise a MeDaoImpl; it is cast without a check, so
     * a mismatch throws ClassCastException inside call().
     */
    public final Object target;
    /**
     * A SupportSQLiteQuery when kind is 0, otherwise the MeEntity to insert.
     */
    public final Object argument;

    /**
     * The argument order differs from the field order: target comes first, then kind, then
     * argument.
     */
    public CardEntryListLoader(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        String joinedBusinessCardId;
        Address address;
        switch (this.kind) {
            case 0:
                androidx.sqlite.db.SupportSQLiteQuery roomSQLiteQuery = (androidx.sqlite.db.SupportSQLiteQuery) this.argument;
                TelvaViaSyncDao_Impl telvaViaSyncDao_Impl = (TelvaViaSyncDao_Impl) this.target;
                RoomDatabase database = telvaViaSyncDao_Impl.__db;
                // The transaction spans both cursor passes and the owner fetch, so the rows and
                // the owners they are joined to are read from one consistent state.
                database.beginTransaction();
                try {
                    Cursor query = DBUtil.query(database, roomSQLiteQuery, true);
                    try {
                        // Column lookups throw if the query does not select a column with the
                        // given name, before any row is read.
                        int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "personId");
                        int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "companyId");
                        int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "ownerId");
                        int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "entryStatus");
                        int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdateTime");
                        int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "exchangeDate");
                        int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "companyName");
                        int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "companyNameReading");
                        int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "isResigned");
                        int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "departmentName");
                        int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "lastName");
                        int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "firstName");
                        int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "lastNameReading");
                        int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "firstNameReading");
                        int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "tel");
                        int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "secondTel");
                        int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "email");
                        int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "mobile");
                        int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "url");
                        int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "groupKey");
                        int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "isEcardExchanged");
                        int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "telForSearch");
                        int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "secondTelForSearch");
                        int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query, "mobileForSearch");
                        int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query, "forwardMatchNameForSearch");
                        int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query, "partialMatchCompanyForSearch");
                        int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query, "address_postalCode");
                        int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query, "address_prefecture");
                        int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query, "address_city");
                        int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query, "address_street");
                        int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query, "address_building");
                        // Collect the owner ids first so the owners can be loaded in one batch.
                        ArrayMap<String, OwnerInfo> arrayMap = new ArrayMap<>();
                        // First pass: keys in the ArrayMap are unique, so an ownerId shared by
                        // several rows is collected once; rows with a null ownerId add nothing.
                        while (query.moveToNext()) {
                            String string = query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33);
                            if (string != null) {
                                arrayMap.put(string, null);
                            }
                        }
                        // Rewinds to before the first row; without this the second moveToNext loop
                        // would start past the end and return an empty list.
                        query.moveToPosition(-1);
                        // Receives the map of collected owner ids in one call; the second pass
                        // then looks owners up in this same map with get.
                        telvaViaSyncDao_Impl.__fetchRelationshipOwnerSync(arrayMap);
                        // Sized to the row count, since each row adds exactly one
                        // BizCardWithOwner.
                        ArrayList arrayList2 = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            String string2 = query.getString(columnIndexOrThrow30);
                            String string3 = query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31);
                            String string4 = query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32);
                            String string5 = query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33);
                            // entryStatus is read without an isNull check and goes through the
                            // dao's converter, as do id and lastUpdateTime, which are also read
                            // without a null check.
                            TelvaViaEntryStatus stringToStatus = TelvaViaSyncDao_Impl.stringToStatus(telvaViaSyncDao_Impl, query.getString(columnIndexOrThrow34));
                            String string6 = query.getString(columnIndexOrThrow35);
                            String string7 = query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36);
                            String string8 = query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37);
                            String string9 = query.isNull(columnIndexOrThrow38) ? null : query.getString(columnIndexOrThrow38);
                            // isResigned and, further down, isEcardExchanged are stored as
                            // integers, where any non-zero value means true.
                            boolean z = query.getInt(columnIndexOrThrow39) != 0;
                            String string10 = query.isNull(columnIndexOrThrow40) ? null : query.getString(columnIndexOrThrow40);
                            String string11 = query.isNull(columnIndexOrThrow41) ? null : query.getString(columnIndexOrThrow41);
                            String string12 = query.isNull(columnIndexOrThrow42) ? null : query.getString(columnIndexOrThrow42);
                            String string13 = query.isNull(columnIndexOrThrow43) ? null : query.getString(columnIndexOrThrow43);
                            String string14 = query.isNull(columnIndexOrThrow44) ? null : query.getString(columnIndexOrThrow44);
                            String string15 = query.isNull(columnIndexOrThrow45) ? null : query.getString(columnIndexOrThrow45);
                            String string16 = query.isNull(columnIndexOrThrow46) ? null : query.getString(columnIndexOrThrow46);
                            String string17 = query.isNull(columnIndexOrThrow47) ? null : query.getString(columnIndexOrThrow47);
                            String string18 = query.isNull(columnIndexOrThrow48) ? null : query.getString(columnIndexOrThrow48);
                            String string19 = query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49);
                            String string20 = query.isNull(columnIndexOrThrow50) ? null : query.getString(columnIndexOrThrow50);
                            String string21 = query.isNull(columnIndexOrThrow51) ? null : query.getString(columnIndexOrThrow51);
                            boolean z2 = query.getInt(columnIndexOrThrow52) != 0;
                            String string22 = query.isNull(columnIndexOrThrow53) ? null : query.getString(columnIndexOrThrow53);
                            String string23 = query.isNull(columnIndexOrThrow54) ? null : query.getString(columnIndexOrThrow54);
                            String string24 = query.isNull(columnIndexOrThrow55) ? null : query.getString(columnIndexOrThrow55);
                            String string25 = query.isNull(columnIndexOrThrow56) ? null : query.getString(columnIndexOrThrow56);
                            String string26 = query.isNull(columnIndexOrThrow57) ? null : query.getString(columnIndexOrThrow57);
                            // An Address is built only if at least one of the five address_*
                            // columns is non-null, for example a row with only address_city set.
                            // When all five are null the entity gets a null address.
                            if (!query.isNull(columnIndexOrThrow58) || !query.isNull(columnIndexOrThrow59) || !query.isNull(columnIndexOrThrow60) || !query.isNull(columnIndexOrThrow61) || !query.isNull(columnIndexOrThrow62)) {
                                String string27 = query.isNull(columnIndexOrThrow58) ? null : query.getString(columnIndexOrThrow58);
                                String string28 = query.isNull(columnIndexOrThrow59) ? null : query.getString(columnIndexOrThrow59);
                                String string29 = query.isNull(columnIndexOrThrow60) ? null : query.getString(columnIndexOrThrow60);
                                String string30 = query.isNull(columnIndexOrThrow61) ? null : query.getString(columnIndexOrThrow61);
                                address = new Address(string27, string28, string29, string30, query.isNull(columnIndexOrThrow62) ? null : query.getString(columnIndexOrThrow62));
                            } else {
                                address = null;
                            }
                            // The groupKey value (string21) goes after address in the constructor,
                            // not next to the url, so this order must match the TelvaViaSyncEntity
                            // constructor and not the column order.
                            TelvaViaSyncEntity telvaViaSyncEntity = new TelvaViaSyncEntity(string2, string3, string4, string5, stringToStatus, string6, string7, string8, string9, z, string10, string11, string12, string13, string14, string15, string16, string17, string18, string19, string20, address, string21, z2, string22, string23, string24, string25, string26);
                            // The ownerId column is read again here to get the key for the owner
                            // lookup.
                            if (query.isNull(columnIndexOrThrow33)) {
                                joinedBusinessCardId = null;
                            } else {
                                joinedBusinessCardId = query.getString(columnIndexOrThrow33);
                            }
                            // A row whose ownerId is null gets a null owner. Otherwise the owner
                            // is whatever value the map holds for that id, and this is null if no
                            // value was stored for it.
                            arrayList2.add(new BizCardWithOwner(telvaViaSyncEntity, joinedBusinessCardId != null ? arrayMap.get(joinedBusinessCardId) : null));
                        }
                        // Marked successful only after every row is built; if anything throws
                        // earlier, the endTransaction in the outer finally rolls back instead of
                        // committing.
                        database.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        query.close();
                        // Only a RoomSQLiteQuery is released back to Room; other
                        // SupportSQLiteQuery implementations are just left as they are after the
                        // cursor closes.
                        if (roomSQLiteQuery instanceof RoomSQLiteQuery) {
                            ((RoomSQLiteQuery) roomSQLiteQuery).release();
                        }
                    }
                } finally {
                    // Runs after the cursor is closed and the query released, and ends the
                    // transaction whether the block returned or threw.
                    database.endTransaction();
                }
            // Reached for every kind other than 0.
            default:
                MeDaoImpl meDaoImpl = (MeDaoImpl) this.target;
                RoomDatabase roomDatabase = meDaoImpl.database;
                roomDatabase.beginTransaction();
                try {
                    // The insert runs inside its own transaction, so an exception leaves the table
                    // as it was before the call.
                    meDaoImpl.insertionAdapter.insert((MeEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    // Returns Unit so the Callable's result fits a suspend function with no value.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
        }
    }
}
