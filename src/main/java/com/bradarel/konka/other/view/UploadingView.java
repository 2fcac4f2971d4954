/*
 * Upload screen contract that supplies the fix id, bill type, MIME type, old attachment name and
 * file paths; successData signals completion.
 */
package com.bradarel.konka.other.view;

import com.bradarel.konka.other.base.IView;

import java.util.List;

public interface UploadingView extends IView {


    public String getFixId();

    public String getBillType();

    public String getMimeType();

    public String getAttachmentOldName();

    public List<String> getPathList();

    public void successData();
}
