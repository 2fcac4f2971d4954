/*
 * Holds the reply to a community image upload: a result, a message and a list of files in which
 * each entry carries only the path of one uploaded file.
 */
package com.bradarel.konka.more.bean;

import java.util.List;

/**
 * 功能描述：社区图片上传结果 {result, message, files:[{filePath}]}
 */

public class UploadImageBean {
    private String result;
    private String message;
    private List<FilesBean> files;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public static class FilesBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
