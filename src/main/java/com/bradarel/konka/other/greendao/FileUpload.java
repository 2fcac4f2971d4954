/*
 * greenDAO entity, one row per queued upload; FileUploadDao maps these four fields to columns.
 */
package com.bradarel.konka.other.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A queued upload: the files (a JSON array of paths) of one attachment type of a work order.
 */
@Entity
public class FileUpload {

    /**
     * Null until the row is inserted; with a null id, an insert adds a new row and the database
     * assigns the key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String fixId;
    private String attachmentType;
    /**
     * Stored as one string; the entity never parses it, so callers encode and decode the array
     * themselves.
     */
    private String fileList;

    public FileUpload() {
    }

    /**
     * Takes every column; a null id makes a later insert create a new row rather than replace one.
     */
    public FileUpload(Long id, String fixId, String attachmentType, String fileList) {
        this.id = id;
        this.fixId = fixId;
        this.attachmentType = attachmentType;
        this.fileList = fileList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFixId() {
        return fixId;
    }

    public void setFixId(String fixId) {
        this.fixId = fixId;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }
}
