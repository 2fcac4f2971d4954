/*
 * Holds seven user attributes, all set together through the constructor. Every field is a String,
 * so numeric values such as LoginBean's int deptId have to be converted before they are passed in.
 */
package com.bradarel.konka.other.bean;

public class UserAppBean {

    public String userCode;

    public String userName;

    public String deptId;

    public String deptCode;

    public String deptTypeId;

    public String oldDeptTypeId;

    public String companyLookupCode;



    /**
     * The arguments follow the field order, and since all seven are Strings the compiler cannot
     * catch two swapped arguments.
     */
    public UserAppBean(String userCode, String userName, String deptId, String deptCode, String deptTypeId, String oldDeptTypeId, String companyLookupCode) {
        this.userCode = userCode;
        this.userName = userName;
        this.deptId = deptId;
        this.deptCode = deptCode;
        this.deptTypeId = deptTypeId;
        this.oldDeptTypeId = oldDeptTypeId;
        this.companyLookupCode = companyLookupCode;
    }
}
