/*
 * Holds a status code, message, two totals and a list of entries whose fields are all public
 * strings.
 */
package com.bradarel.konka.other.bean;

import java.util.List;

public class SplashBean {

    public String msg;
    /**
     * Typed as Object, so either total accepts any value and callers must check or cast before
     * use.
     */
    public Object totalRecord;
    public Object totalPage;
    public int code;

    public List<DataEntity> data;

    public static class DataEntity {
        public String move;
        public String title;
        public String status;
        public String imgType;
        public String id;
        public String time;
        public String url;
        public String imgAddress;

    }
}
