/*
 * Login response: a code, a message and untyped paging totals around a single DataEntity
 * describing the user. LoginActivity fills its account and password fields from data.userCode and
 * data.pwd when a saved login exists. Most fields are public and read directly; only address,
 * reserve3 and reserve4 also have accessors.
 */
package com.bradarel.konka.other.bean;

import java.util.List;

public class LoginBean {

    public String msg;
    public DataEntity data;
    public Object totalRecord;
    public Object totalPage;
    public int code;

    public static class DataEntity {
        public LatidudesMapBean latidudesMap;
        public String paraName;
        public int parentNetId;
        public String userName;
        public String address;
        /**
         * The wildcard leaves the role element type open, so readers only get Object values out of
         * it.
         */
        public List<?> roles;
        public List<AclListBean> aclList;

        public String acceptScappSmsFlag;
        public int registerId;
        public int paraSeq;
        public String deptCode;
        /**
         * LoginActivity reads this back to refill the password field.
         */
        public String pwd;
        public String typeLookupType;
        public String deptTypeId;
        public String oldDeptTypeId;
        public ValidUrlMapBean validUrlMap;
        public ValidFunMapBean validFunMap;
        public String aclId;
        public String deptName;
        public String infoEmployeeFlag;
        public String appRole;
        /**
         * LoginActivity reads this back to refill the account field.
         */
        public String userCode;
        public String languageLookupCode;
        public int parentNetIdZzzb;
        public String languageLookupType;
        /**
         * Here deptId is an int, while UserAppBean holds it as a String.
         */
        public int deptId;
        public String companyLookupCode;
        public String companyLookupType;
        public String mobile;
        public String levelLookupType;
        public String reserve1;
        public String reserve2;
        public String checkUserInfo;
        public String reserve3;
        public String reserve4;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getReserve3() {
            return reserve3;
        }

        public void setReserve3(String reserve3) {
            this.reserve3 = reserve3;
        }

        public String getReserve4() {
            return reserve4;
        }

        public void setReserve4(String reserve4) {
            this.reserve4 = reserve4;
        }

        /**
         * This class and the two below declare no fields, so no content of these maps is kept in
         * them.
         */
        public static class LatidudesMapBean {
        }

        public static class ValidUrlMapBean {
        }

        public static class ValidFunMapBean {
        }

        /**
         * Its fields are private and have no accessors in this class.
         */
        public static class AclListBean {
            private int aclId;
            private String contactTel;
            private int customerId;
            private String contactMobile;
            private String employeeName;
            private String employeeCode;
            private String userCode;
        }
    }
}
