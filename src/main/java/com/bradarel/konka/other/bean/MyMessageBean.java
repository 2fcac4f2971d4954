/*
 * Message-list response whose paging totals are ints, unlike the Object totals in the other
 * holders. Each entry keeps time and pushTime as longs. Everything else, including the status,
 * read and stick flags, is a String.
 */
package com.bradarel.konka.other.bean;

import java.util.List;

public class MyMessageBean {

    public String msg;
    public int totalRecord;
    public int totalPage;
    public int code;
    public List<DataEntity> data;

    public static class DataEntity {

        public String status;
        /**
         * This is a long, while stickBegin and stickEnd are Strings.
         */
        public long time;
        public String context;
        public String aclid;
        public String ietmId;
        public String pushrole;
        public String informtype;
        public String pushscope;
        public String title;
        public String isDelete;
        public String id;
        public String admintype;
        public String isStick;
        public String admin;
        public String stickEnd;
        public String stickBegin;
        public String isRead;
        public long pushTime;
    }
}
