/*
 * Maps every field of a TelvaViaSyncEntity onto the 34 placeholders of a TelvaViaSync update: 33
 * SET columns in createQuery's order followed by the WHERE id. bind fills them strictly by index,
 * so the column list and the binding order must be edited together. Plain strings bind as text or
 * NULL, two booleans become 1 or 0, the entry status passes through a converter, and the embedded
 * address is spread over five address_ columns.
 */
package app.telvavia.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.TelvaViaSyncEntity;

import com.google.android.gms.internal.measurement.StatementHelper;
import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.entity.Address;

/**
 * Updates a whole TelvaViaSync row from an entity, matched by id. UPDATE OR ABORT aborts this
 * statement on a constraint violation. If no row has the id, nothing changes.
 */
public final class TelvaViaSyncUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final TelvaViaSyncDao_Impl dao;

    /**
     * The database handed to the superclass is the one the shared statement is compiled and run
     * against.
     */
    public TelvaViaSyncUpdateAdapter(TelvaViaSyncDao_Impl telvaViaSyncDao_Impl, WelrerioDatabase_Impl welrerioDatabase_Impl) {
        super(welrerioDatabase_Impl);
        this.dao = telvaViaSyncDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder 34 is the WHERE id; counting SET columns from 1 gives each field's bind
        // index, for example url at 21 and groupKey at 22.
        return "UPDATE OR ABORT `TelvaViaSync` SET `id` = ?,`personId` = ?,`companyId` = ?,`ownerId` = ?,`entryStatus` = ?,`lastUpdateTime` = ?,`exchangeDate` = ?,`companyName` = ?,`companyNameReading` = ?,`isResigned` = ?,`departmentName` = ?,`title` = ?,`lastName` = ?,`firstName` = ?,`lastNameReading` = ?,`firstNameReading` = ?,`tel` = ?,`secondTel` = ?,`email` = ?,`mobile` = ?,`url` = ?,`groupKey` = ?,`isEcardExchanged` = ?,`telForSearch` = ?,`secondTelForSearch` = ?,`mobileForSearch` = ?,`forwardMatchNameForSearch` = ?,`partialMatchCompanyForSearch` = ?,`address_postalCode` = ?,`address_prefecture` = ?,`address_city` = ?,`address_street` = ?,`address_building` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The entity must be a TelvaViaSyncEntity, or the cast throws ClassCastException before
        // anything is bound.
        TelvaViaSyncEntity telvaViaSyncEntity = (TelvaViaSyncEntity) obj;
        // Fields bound with bindString and no null check, here id, lastUpdateTime and the status
        // text, must be non-null, since bindString rejects null.
        supportSQLiteStatement.bindString(1, telvaViaSyncEntity.getId());
        String personId = telvaViaSyncEntity.getPersonId();
        if (personId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, personId);
        }
        String companyId = telvaViaSyncEntity.getCompanyId();
        if (companyId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, companyId);
        }
        String ownerId = telvaViaSyncEntity.getOwnerId();
        if (ownerId == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, ownerId);
        }
        // entryStatus is stored as the text returned by TelvaViaSyncDao_Impl.statusToString, not
        // as the object itself, and that result must be non-null.
        supportSQLiteStatement.bindString(5, TelvaViaSyncDao_Impl.statusToString(telvaViaSyncEntity.getEntryStatus()));
        supportSQLiteStatement.bindString(6, telvaViaSyncEntity.getLastUpdateTime());
        // exchangeDate, like the other optional strings, is written as NULL when absent, so an
        // update can clear a stored value.
        String exchangeDate = telvaViaSyncEntity.getExchangeDate();
        if (exchangeDate == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, exchangeDate);
        }
        String companyName = telvaViaSyncEntity.getCompanyName();
        if (companyName == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, companyName);
        }
        // Reading columns are bound separately from the names they go with; a null reading stores
        // NULL even when the name is set.
        String companyNameReading = telvaViaSyncEntity.getCompanyNameReading();
        if (companyNameReading == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, companyNameReading);
        }
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        supportSQLiteStatement.bindLong(10, telvaViaSyncEntity.isResigned() ? 1L : 0L);
        String departmentName = telvaViaSyncEntity.getDepartmentName();
        if (departmentName == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, departmentName);
        }
        String title = telvaViaSyncEntity.getTitle();
        if (title == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, title);
        }
        String lastName = telvaViaSyncEntity.getLastName();
        if (lastName == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, lastName);
        }
        String firstName = telvaViaSyncEntity.getFirstName();
        if (firstName == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, firstName);
        }
        String lastNameReading = telvaViaSyncEntity.getLastNameReading();
        if (lastNameReading == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, lastNameReading);
        }
        String firstNameReading = telvaViaSyncEntity.getFirstNameReading();
        if (firstNameReading == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, firstNameReading);
        }
        String tel = telvaViaSyncEntity.getTel();
        if (tel == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, tel);
        }
        String secondTel = telvaViaSyncEntity.getSecondTel();
        if (secondTel == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, secondTel);
        }
        String email = telvaViaSyncEntity.getEmail();
        if (email == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, email);
        }
        String mobile = telvaViaSyncEntity.getMobile();
        if (mobile == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, mobile);
        }
        String url = telvaViaSyncEntity.getUrl();
        if (url == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, url);
        }
        String groupKey = telvaViaSyncEntity.getGroupKey();
        if (groupKey == null) {
            supportSQLiteStatement.bindNull(22);
        } else {
            supportSQLiteStatement.bindString(22, groupKey);
        }
        // Same 1 or 0 encoding as isResigned.
        supportSQLiteStatement.bindLong(23, telvaViaSyncEntity.isEcardExchanged() ? 1L : 0L);
        // The ForSearch columns are bound from the entity's own values as given; nothing here
        // derives them from tel, secondTel, mobile or the names.
        String telForSearch = telvaViaSyncEntity.getTelForSearch();
        if (telForSearch == null) {
            supportSQLiteStatement.bindNull(24);
        } else {
            supportSQLiteStatement.bindString(24, telForSearch);
        }
        String secondTelForSearch = telvaViaSyncEntity.getSecondTelForSearch();
        if (secondTelForSearch == null) {
            supportSQLiteStatement.bindNull(25);
        } else {
            supportSQLiteStatement.bindString(25, secondTelForSearch);
        }
        String mobileForSearch = telvaViaSyncEntity.getMobileForSearch();
        if (mobileForSearch == null) {
            supportSQLiteStatement.bindNull(26);
        } else {
            supportSQLiteStatement.bindString(26, mobileForSearch);
        }
        // Example: an entity with forwardMatchNameForSearch null and partialMatchCompanyForSearch
        // set writes NULL at 27 and the value at 28.
        String forwardMatchNameForSearch = telvaViaSyncEntity.getForwardMatchNameForSearch();
        if (forwardMatchNameForSearch == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, forwardMatchNameForSearch);
        }
        String partialMatchCompanyForSearch = telvaViaSyncEntity.getPartialMatchCompanyForSearch();
        if (partialMatchCompanyForSearch == null) {
            supportSQLiteStatement.bindNull(28);
        } else {
            supportSQLiteStatement.bindString(28, partialMatchCompanyForSearch);
        }
        // The embedded address fills indexes 29 to 33, each part bound on its own; for an address
        // with only city set, 31 gets the city and 29, 30, 32 and 33 get NULL.
        Address address = telvaViaSyncEntity.getAddress();
        if (address != null) {
            if (address.getPostalCode() == null) {
                supportSQLiteStatement.bindNull(29);
            } else {
                supportSQLiteStatement.bindString(29, address.getPostalCode());
            }
            if (address.getPrefecture() == null) {
                supportSQLiteStatement.bindNull(30);
            } else {
                supportSQLiteStatement.bindString(30, address.getPrefecture());
            }
            if (address.getCity() == null) {
                supportSQLiteStatement.bindNull(31);
            } else {
                supportSQLiteStatement.bindString(31, address.getCity());
            }
            if (address.getStreet() == null) {
                supportSQLiteStatement.bindNull(32);
            } else {
                supportSQLiteStatement.bindString(32, address.getStreet());
            }
            if (address.getBuilding() == null) {
                supportSQLiteStatement.bindNull(33);
            } else {
                supportSQLiteStatement.bindString(33, address.getBuilding());
            }
        } else {
            // With no address at all, indexes 29 to 32 are passed to StatementHelper.bindNulls and
            // index 33 is set to NULL directly.
            StatementHelper.bindNulls(supportSQLiteStatement, 29, 30, 31, 32);
            supportSQLiteStatement.bindNull(33);
        }
        // The WHERE id comes from the same getter as index 1, so SET id leaves the key unchanged
        // and this adapter cannot move a row to a new id.
        supportSQLiteStatement.bindString(34, telvaViaSyncEntity.getId());
    }
}
