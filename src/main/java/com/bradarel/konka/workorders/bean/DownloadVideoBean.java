package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Attachments of an order (downloadAttachmentArray): each file's content in base64 under data.
 */
public class DownloadVideoBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
