/*
 * Turns one TelvaViaSyncEntity into a row of TelvaViaSync. Room's insertion adapter asks
 * createQuery for the SQL and calls bind for each entity. The owning DAO supplies the stored text
 * form of the entry status. The embedded Address is flattened into the five address_ columns.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.TelvaViaSyncEntity;

import com.google.android.gms.internal.measurement.StatementHelper;
import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.entity.Address;

/**
 * Binds a TelvaViaSyncEntity to the insert text from b(). Placeholder numbers 1 to 33 follow that
 * column list, so adding or moving a column means changing both.
 */
public final class TelvaViaSyncInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Used here only to turn the entry status into the string stored in column 5.
     */
    public final TelvaViaSyncDao_Impl owner;

    public TelvaViaSyncInsertAdapter(TelvaViaSyncDao_Impl dao, WelrerioDatabase_Impl __db) {
        super(__db);
        this.owner = dao;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE means that saving an entity which conflicts with a stored row on a key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `TelvaViaSync` (`id`,`personId`,`companyId`,`ownerId`,`entryStatus`,`lastUpdateTime`,`exchangeDate`,`companyName`,`companyNameReading`,`isResigned`,`departmentName`,`title`,`lastName`,`firstName`,`lastNameReading`,`firstNameReading`,`tel`,`secondTel`,`email`,`mobile`,`url`,`groupKey`,`isEcardExchanged`,`telForSearch`,`secondTelForSearch`,`mobileForSearch`,`forwardMatchNameForSearch`,`partialMatchCompanyForSearch`,`address_postalCode`,`address_prefecture`,`address_city`,`address_street`,`address_building`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        // All 33 placeholders are bound on each call, NULL included, because the adapter reuses
        // its statement and a skipped index could otherwise keep a value from the previous entity.
        TelvaViaSyncEntity value = (TelvaViaSyncEntity) o;
        // The id, entryStatus and lastUpdateTime (1, 5 and 6) are bound without a null check, so
        // the entity is expected to supply them; each other text field maps null to SQL NULL.
        stmt.bindString(1, value.getId());
        if (value.getPersonId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getPersonId());
        }
        if (value.getCompanyId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getCompanyId());
        }
        if (value.getOwnerId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getOwnerId());
        }
        // The stored value is whatever string the DAO's statusToString returns for the status.
        stmt.bindString(5, this.owner.statusToString(value.getEntryStatus()));
        stmt.bindString(6, value.getLastUpdateTime());
        if (value.getExchangeDate() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getExchangeDate());
        }
        if (value.getCompanyName() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getCompanyName());
        }
        if (value.getCompanyNameReading() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getCompanyNameReading());
        }
        // Booleans are stored as integers, true as 1 and false as 0; isEcardExchanged at 23
        // follows the same rule.
        stmt.bindLong(10, value.isResigned() ? 1 : 0);
        if (value.getDepartmentName() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getDepartmentName());
        }
        if (value.getTitle() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getTitle());
        }
        if (value.getLastName() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getLastName());
        }
        if (value.getFirstName() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getFirstName());
        }
        if (value.getLastNameReading() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getLastNameReading());
        }
        if (value.getFirstNameReading() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getFirstNameReading());
        }
        if (value.getTel() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getTel());
        }
        if (value.getSecondTel() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getSecondTel());
        }
        if (value.getEmail() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getEmail());
        }
        if (value.getMobile() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.getMobile());
        }
        if (value.getUrl() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.getUrl());
        }
        if (value.getGroupKey() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.getGroupKey());
        }
        stmt.bindLong(23, value.isEcardExchanged() ? 1 : 0);
        // Columns 24 to 28 hold the ForSearch values and are bound like the other optional
        // strings.
        if (value.getTelForSearch() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, value.getTelForSearch());
        }
        if (value.getSecondTelForSearch() == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, value.getSecondTelForSearch());
        }
        if (value.getMobileForSearch() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, value.getMobileForSearch());
        }
        if (value.getForwardMatchNameForSearch() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.getForwardMatchNameForSearch());
        }
        if (value.getPartialMatchCompanyForSearch() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.getPartialMatchCompanyForSearch());
        }
        // When an Address is present, each of its five parts is bound on its own, so a missing
        // part gives NULL only in its own column.
        Address _tmp = value.getAddress();
        if (_tmp != null) {
            if (_tmp.getPostalCode() == null) {
                stmt.bindNull(29);
            } else {
                stmt.bindString(29, _tmp.getPostalCode());
            }
            if (_tmp.getPrefecture() == null) {
                stmt.bindNull(30);
            } else {
                stmt.bindString(30, _tmp.getPrefecture());
            }
            if (_tmp.getCity() == null) {
                stmt.bindNull(31);
            } else {
                stmt.bindString(31, _tmp.getCity());
            }
            if (_tmp.getStreet() == null) {
                stmt.bindNull(32);
            } else {
                stmt.bindString(32, _tmp.getStreet());
            }
            if (_tmp.getBuilding() == null) {
                stmt.bindNull(33);
            } else {
                stmt.bindString(33, _tmp.getBuilding());
            }
            // Returning here skips the branch below, which runs only when there is no Address.
            return;
        }
        // With no Address, the helper is given 29 to 32 and column 33 is set to NULL on the next
        // line, which together cover all five address columns.
        StatementHelper.bindNulls(stmt, 29, 30, 31, 32);
        stmt.bindNull(33);
    }
}
