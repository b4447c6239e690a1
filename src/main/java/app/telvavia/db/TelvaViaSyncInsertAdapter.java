package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.TelvaViaSyncEntity;

import com.google.android.gms.internal.measurement.j3_2;
import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.entity.Address;

/**
 * Binds a TelvaViaSyncEntity to the insert text from b(). Placeholder numbers 1 to 33 follow that
 * column list, so adding or moving a column means changing both.
 */
public final class TelvaViaSyncInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final TelvaViaSyncDao_Impl owner;

    public TelvaViaSyncInsertAdapter(TelvaViaSyncDao_Impl dao, WelrerioDatabase_Impl __db) {
        super(__db);
        this.owner = dao;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key replaces the existing
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `TelvaViaSync` (`id`,`personId`,`companyId`,`ownerId`,`entryStatus`,`lastUpdateTime`,`exchangeDate`,`companyName`,`companyNameReading`,`isResigned`,`departmentName`,`title`,`lastName`,`firstName`,`lastNameReading`,`firstNameReading`,`tel`,`secondTel`,`email`,`mobile`,`url`,`groupKey`,`isEcardExchanged`,`telForSearch`,`secondTelForSearch`,`mobileForSearch`,`forwardMatchNameForSearch`,`partialMatchCompanyForSearch`,`address_postalCode`,`address_prefecture`,`address_city`,`address_street`,`address_building`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object o) {
        TelvaViaSyncEntity value = (TelvaViaSyncEntity) o;
        // id, and later lastUpdateTime, are bound without the null check used for the optional
        // columns, so they must be non-null.
        stmt.bindString(1, value.id);
        if (value.personId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.personId);
        }
        if (value.companyId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.companyId);
        }
        if (value.ownerId == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.ownerId);
        }
        // entryStatus is stored as the text statusToString returns for it.
        stmt.bindString(5, this.owner.statusToString(value.entryStatus));
        stmt.bindString(6, value.lastUpdateTime);
        if (value.exchangeDate == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.exchangeDate);
        }
        if (value.companyName == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.companyName);
        }
        if (value.companyNameReading == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.companyNameReading);
        }
        // Booleans are stored as 1 or 0. isEcardExchanged below follows the same rule.
        stmt.bindLong(10, value.isResigned ? 1 : 0);
        if (value.departmentName == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.departmentName);
        }
        if (value.title == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.title);
        }
        if (value.lastName == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.lastName);
        }
        if (value.firstName == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.firstName);
        }
        if (value.lastNameReading == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.lastNameReading);
        }
        if (value.firstNameReading == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.firstNameReading);
        }
        if (value.tel == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.tel);
        }
        if (value.secondTel == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.secondTel);
        }
        if (value.email == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.email);
        }
        if (value.mobile == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.mobile);
        }
        if (value.url == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.url);
        }
        if (value.groupKey == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, value.groupKey);
        }
        stmt.bindLong(23, value.isEcardExchanged ? 1 : 0);
        if (value.telForSearch == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, value.telForSearch);
        }
        if (value.secondTelForSearch == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, value.secondTelForSearch);
        }
        if (value.mobileForSearch == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, value.mobileForSearch);
        }
        if (value.forwardMatchNameForSearch == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, value.forwardMatchNameForSearch);
        }
        if (value.partialMatchCompanyForSearch == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.partialMatchCompanyForSearch);
        }
        // The address is spread over columns 29 to 33. Each present field is bound on its own, and
        // a null field becomes NULL.
        Address _tmp = value.address;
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
            // Returning here skips the bindings for the null-address case.
            return;
        }
        // Reached only when the address is null.
        j3_2.c(stmt, 29, 30, 31, 32);
        stmt.bindNull(33);
    }
}
