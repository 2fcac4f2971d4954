/*
 * Maps FileUpload objects to rows of a four-column SQLite table for greenDAO. Static methods
 * create and drop the table. The two bindValues overloads write an entity's fields into statement
 * parameters 1 to 4, and the readEntity methods read them back from a cursor, starting at a given
 * column offset. The id column is the key, and after an insert the new row id is copied back into
 * the entity. Null fields are left unbound so that they store as SQL NULL, and null columns read
 * back as null.
 */
package com.bradarel.konka.other.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FILE_UPLOAD".
*/
public class FileUploadDao extends AbstractDao<FileUpload, Long> {

    public static final String TABLENAME = "FILE_UPLOAD";

    /**
     * Properties of entity FileUpload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the cursor column order read below, and ordinal plus one gives the
         * bind index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FixId = new Property(1, String.class, "fixId", false, "FIX_ID");
        public final static Property AttachmentType = new Property(2, String.class, "attachmentType", false, "ATTACHMENT_TYPE");
        public final static Property FileList = new Property(3, String.class, "fileList", false, "FILE_LIST");
    }


    /**
     * Creates a DAO with no session; DaoSession uses the two-argument constructor below.
     */
    public FileUploadDao(DaoConfig config) {
        super(config);
    }
    
    public FileUploadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true gives CREATE TABLE IF NOT EXISTS, so calling it again on an existing table
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_UPLOAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FIX_ID\" TEXT," + // 1: fixId
                "\"ATTACHMENT_TYPE\" TEXT," + // 2: attachmentType
                "\"FILE_LIST\" TEXT);"); // 3: fileList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_UPLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileUpload entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without this a null field would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and AUTOINCREMENT assigns the key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fixId = entity.getFixId();
        if (fixId != null) {
            stmt.bindString(2, fixId);
        }
 
        String attachmentType = entity.getAttachmentType();
        if (attachmentType != null) {
            stmt.bindString(3, attachmentType);
        }
 
        String fileList = entity.getFileList();
        if (fileList != null) {
            stmt.bindString(4, fileList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileUpload entity) {
        // Does the same binding for the raw Android statement type; both overloads must keep the
        // same column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fixId = entity.getFixId();
        if (fixId != null) {
            stmt.bindString(2, fixId);
        }
 
        String attachmentType = entity.getAttachmentType();
        if (attachmentType != null) {
            stmt.bindString(3, attachmentType);
        }
 
        String fileList = entity.getFileList();
        if (fileList != null) {
            stmt.bindString(4, fileList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FileUpload readEntity(Cursor cursor, int offset) {
        // Columns offset+0 to offset+3 must follow the constructor's parameter order: id, fixId,
        // attachmentType, fileList.
        FileUpload entity = new FileUpload( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fixId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // attachmentType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // fileList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileUpload entity, int offset) {
        // Fills an existing object in place instead of creating one, with the same null handling
        // as above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFixId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAttachmentType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FileUpload entity, long rowId) {
        // The insert's rowId becomes the entity's id, so hasKey is true afterwards and later
        // updates or deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FileUpload entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(FileUpload entity) {
        // Requires a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
