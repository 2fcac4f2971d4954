/*
 * Wraps the staff reply as a code, a message and a list of members, each with an int aclId, a
 * userCode and a display name, aclName. The class has getters only, and an entry whose aclId is
 * never set reads 0.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Reply of task/queryCustomerAclArray: the staff of one network point.
 */
public class SelectAssignMemberBean {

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

        private int aclId;
        private String userCode;
        private String aclName;

        public int getAclId() {
            return aclId;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getAclName() {
            return aclName;
        }
    }
}
