/*
 * Binds a MeEntity to a 13-column INSERT OR REPLACE on the Me table, so inserting a row whose key
 * already exists replaces the old row instead of failing. Optional strings become SQL NULL when
 * absent. The edition enum is stored as text through MeDaoImpl.editionToString.
 */
package app.telvavia.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.telvavia.entity.MeEntity;

import com.welrerio.data.local.room.WelrerioDatabase_Impl;
import com.welrerio.domain.constant.AccountEdition;

public final class MeInsertAdapter extends androidx.room.EntityInsertionAdapter<MeEntity> {
    public final MeDaoImpl dao;

    public MeInsertAdapter(MeDaoImpl meDaoImpl, WelrerioDatabase_Impl welrerioDatabase_Impl) {
        super(welrerioDatabase_Impl);
        this.dao = meDaoImpl;
    }

    @Override
    public String createQuery() {
        // Placeholder order must match the column list: index 1 is id, 6 is companyDomainName, 12
        // is edition and 13 is lastImageUpdateTimeString, which are the indexes bind uses.
        return "INSERT OR REPLACE INTO `Me` (`id`,`name`,`email`,`companyId`,`companyName`,`companyDomainName`,`companyCountry`,`belongingDepartmentId`,`belongingDepartmentName`,`userProfileCareerDepartmentName`,`userProfileCareerTitle`,`edition`,`lastImageUpdateTimeString`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, MeEntity meEntity) {
        MeEntity me = meEntity;
        // id, name, email, companyId and companyName have no null check and go straight to
        // bindString, as do companyCountry and the two belongingDepartment fields below.
        supportSQLiteStatement.bindString(1, me.id);
        supportSQLiteStatement.bindString(2, me.name);
        supportSQLiteStatement.bindString(3, me.email);
        supportSQLiteStatement.bindString(4, me.companyId);
        supportSQLiteStatement.bindString(5, me.companyName);
        String companyDomainName = me.companyDomainName;
        // companyDomainName, both career fields and lastImageUpdateTimeString are optional: a null
        // value is stored as SQL NULL at its index instead of as text.
        if (companyDomainName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, companyDomainName);
        }
        supportSQLiteStatement.bindString(7, me.companyCountry);
        supportSQLiteStatement.bindString(8, me.belongingDepartmentId);
        supportSQLiteStatement.bindString(9, me.belongingDepartmentName);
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
        // Null must be handled here because editionToString switches on the value; a non-null
        // edition is stored as its constant name, e.g. "LINK_KNOWLEDGE".
        if (accountEdition == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, MeDaoImpl.editionToString(this.dao, accountEdition));
        }
        String lastImageUpdateTimeString = me.lastImageUpdateTimeString;
        if (lastImageUpdateTimeString == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, lastImageUpdateTimeString);
        }
    }
}
