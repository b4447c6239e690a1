/*
 * Binds a MeEntity to an UPDATE OR ABORT on the Me table that rewrites all 13 columns of the row
 * whose id matches the entity's id. The column bindings follow the insert adapter exactly, plus a
 * fourteenth parameter for the WHERE clause. No row is inserted when the id is absent.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.MeEntity;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.constant.AccountEdition;

public final class MeUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<MeEntity> {
    public final MeDaoImpl dao;

    public MeUpdateAdapter(MeDaoImpl meDaoImpl, WelrerioDatabase_Impl welrerioDatabase_Impl) {
        super(welrerioDatabase_Impl);
        this.dao = meDaoImpl;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and undo its changes rather than
        // replace rows. The id is written onto itself at index 1 and also used as the key at index
        // 14.
        return "UPDATE OR ABORT `Me` SET `id` = ?,`name` = ?,`email` = ?,`companyId` = ?,`companyName` = ?,`companyDomainName` = ?,`companyCountry` = ?,`belongingDepartmentId` = ?,`belongingDepartmentName` = ?,`userProfileCareerDepartmentName` = ?,`userProfileCareerTitle` = ?,`edition` = ?,`lastImageUpdateTimeString` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, MeEntity meEntity) {
        MeEntity me = meEntity;
        supportSQLiteStatement.bindString(1, me.id);
        supportSQLiteStatement.bindString(2, me.name);
        supportSQLiteStatement.bindString(3, me.email);
        supportSQLiteStatement.bindString(4, me.companyId);
        supportSQLiteStatement.bindString(5, me.companyName);
        String companyDomainName = me.companyDomainName;
        if (companyDomainName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, companyDomainName);
        }
        supportSQLiteStatement.bindString(7, me.companyCountry);
        supportSQLiteStatement.bindString(8, me.belongingDepartmentId);
        supportSQLiteStatement.bindString(9, me.belongingDepartmentName);
        // Optional fields are bound as NULL when missing, so an update can clear a previously
        // stored value.
        String careerDepartmentName = me.userProfileCareerDepartmentName;
        if (careerDepartmentName == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, careerDepartmentName);
        }
        String careerTitle = me.userProfileCareerTitle;
        if (careerTitle == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, careerTitle);
        }
        AccountEdition accountEdition = me.edition;
        if (accountEdition == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            // Uses the same enum-to-text conversion as the insert, so both adapters store
            // identical edition strings.
            supportSQLiteStatement.bindString(12, MeDaoImpl.editionToString(this.dao, accountEdition));
        }
        String lastImageUpdateTimeString = me.lastImageUpdateTimeString;
        if (lastImageUpdateTimeString == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, lastImageUpdateTimeString);
        }
        // Index 14 feeds WHERE `id` = ?; for an entity with id "u1", the statement touches only
        // the row keyed "u1".
        supportSQLiteStatement.bindString(14, me.id);
    }
}
