/*
 * Wraps the fix-type reply as a code, a message and a flat list of entries, each with an int id, a
 * name and a child flag. No entry holds a child list, so the flag can signal a deeper level but
 * never carry it.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Fix types (repair ways) for a product series and fault reason (queryFixTypePropArray): a flat list.
 */
public class FixTypeBean {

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
        private int fixTypeId;
        private String fixTypeName;
        private String hasChildrenFlag;

        public int getFixTypeId() {
            return fixTypeId;
        }

        public String getFixTypeName() {
            return fixTypeName;
        }

        public String getHasChildrenFlag() {
            return hasChildrenFlag;
        }
    }
}
