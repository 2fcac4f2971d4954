/*
 * Holds a nested, mutable data structure: a top-level object carries a code, a message, two totals
 * and a list of DataBean entries, and each DataBean groups three lists of item records
 * (FixArrayBean, MzArrayBean, WlArrayBean). Every method here is a plain getter or setter: values
 * go in through setters and come back out unchanged through getters, with no validation, copying,
 * conversion or derived values. No call order is required. Unset references read as null and unset
 * int fields read as 0, so readers must handle both. Only the three item classes implement
 * Serializable.
 */
package com.bradarel.konka.workorders.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder for the whole structure. Its fields are independent of each other: nothing here
 * checks that the totals agree with the size of the data list, or that code and msg match. Unlike
 * the item classes, it does not implement Serializable.
 */
public class WorkOrdersBean {

    /**
     * Primitive int, so a new instance reports 0 until setCode is called. A caller cannot tell an
     * explicit 0 from a value that was never set.
     */
    private int code;
    private String msg;
    /**
     * Declared as Object, so it accepts any value, including null. A caller must check the runtime
     * type before doing arithmetic with it. For example, setTotalPage(3) autoboxes to Integer 3,
     * and getTotalPage() gives back that Integer as an Object, which needs an instanceof check and
     * a cast before use.
     */
    private Object totalPage;
    /**
     * Also typed Object and kept apart from data. A totalRecord of 50 with a data list of 10
     * elements is stored as is, because no code here compares the two.
     */
    private Object totalRecord;
    /**
     * Null until setData is called. The list may hold any number of DataBean entries, including
     * none.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Object totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Returns the stored list reference itself, not a copy. Changes a caller makes to the returned
     * list are therefore visible to every other holder of this bean. It returns null if setData
     * was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object rather than copying it. Later changes the caller makes to
     * that list show up through getData, and passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Groups three lists of item records. Each list is set and read on its own and may be null on
     * its own. Nothing here links an element in one list to an element at the same index in
     * another list.
     */
    public static class DataBean {
        /**
         * Stays null until setFixArray is called. Its elements are FixArrayBean records.
         */
        private List<FixArrayBean> fixArray;
        /**
         * Stays null until setMzArray is called. Its elements are MzArrayBean records.
         */
        private List<MzArrayBean> mzArray;
        /**
         * Stays null until setWlArray is called. Its elements are WlArrayBean records.
         */
        private List<WlArrayBean> wlArray;

        /**
         * Returns the stored list reference without copying it, so changes made by a caller are
         * shared.
         */
        public List<FixArrayBean> getFixArray() {
            return fixArray;
        }

        public void setFixArray(List<FixArrayBean> fixArray) {
            this.fixArray = fixArray;
        }

        public List<MzArrayBean> getMzArray() {
            return mzArray;
        }

        public void setMzArray(List<MzArrayBean> mzArray) {
            this.mzArray = mzArray;
        }

        public List<WlArrayBean> getWlArray() {
            return wlArray;
        }

        public void setWlArray(List<WlArrayBean> wlArray) {
            this.wlArray = wlArray;
        }

        /**
         * Implements Serializable without declaring serialVersionUID. Java therefore derives the
         * version id from the class structure, and adding, removing or retyping a field changes
         * that id. Previously serialized instances would then no longer deserialize into the
         * changed class.
         */
        public static class WlArrayBean implements  Serializable{

            /**
             * The flag and its name are two separate strings. Setting one never updates the other,
             * so they can disagree if a caller sets only one.
             */
            private String balanceFlag;
            private String balanceFlagName;
            /**
             * Held as a String, not a date type. No parsing or format check happens here, so any
             * ordering done on it directly is text ordering.
             */
            private String createdDateString;
            private String lastUpdatedDateString;

            /**
             * Kept as text. Its numeric-looking sibling wlId is a separate int field, and the two
             * are never compared or derived from one another.
             */
            private String wlNum;
            /**
             * Lookup type, code and code name are three independent strings. None of the setters
             * keeps them consistent with each other.
             */
            private String wlStatusLookupType;
            private String wlStatusLookupCode;
            private String wlStatusLookupCodeName;
            /**
             * Has a getter but no setter. The shown methods can read this value but never assign
             * it, so it stays null unless something outside these methods writes the field.
             */
            private String wlFixResult;

            /**
             * Like wlFixResult, this field can be read but has no setter among the shown methods.
             */
            private String wlFixLookupCode;
            /**
             * Primitive int defaulting to 0. The same field name and type appear in MzArrayBean
             * and FixArrayBean, but each class stores its own copy with no shared state.
             */
            private int workOrderType;
            /**
             * Defaults to 0, like the other int fields, when never set.
             */
            private int topId;


            /**
             * These ids are primitive ints, so a missing value reads as 0 and an id of 0 looks the
             * same as "not set".
             */
            private int wlId;
            private int netId;
            private int aclId;
            /**
             * Fee values in this class are whole ints. By contrast, FixArrayBean keeps totalFee
             * and paidTotalFee as Strings. A fee of 150 is stored here as the number 150, while
             * the FixArrayBean fields would hold text that a caller must parse first.
             */
            private int fixFee;
            /**
             * The spelling of this name is mirrored in getBuyRepariFee and setBuyRepariFee.
             * Renaming any one of the three on its own would break the accessor pair.
             */
            private int  buyRepariFee;
            private int moduleFee;
            /**
             * Purchaser fields are free text with no format check. Phone and mobile are separate
             * strings, and an empty string is stored just like any other value.
             */
            private String purchaserName;
            private String purchaserPhone;
            private String purchaserMobile;
            private String purchaserAddress;
            /**
             * Has both a getter and a setter, while the seriesName field below has only a getter.
             */
            private int seriesId;
            /**
             * Read-only through the shown methods, because there is no setter. It stays null
             * unless the field is written by other means.
             */
            private String seriesName;

            private String companyName;

            /**
             * This getter appears before some field declarations. That is legal because Java
             * resolves fields anywhere in the class body, regardless of textual order.
             */
            public String getWlFixResult() {
                return wlFixResult;
            }

            /**
             * The wildcard type lets any List be stored here. Elements can only be read back as
             * Object, and adding a non-null element through this type does not compile. When an
             * instance is serialized, the list object and all its elements are serialized too, so
             * each of them must also be Serializable or writing fails with
             * NotSerializableException.
             */
            private List<?> wlRemarkInfoAppList;

            public String getWlFixLookupCode() {
                return wlFixLookupCode;
            }

            public int getTopId() {
                return topId;
            }

            public void setTopId(int topId) {
                this.topId = topId;
            }

            public int getWorkOrderType() {
                return workOrderType;
            }

            public void setWorkOrderType(int workOrderType) {
                this.workOrderType = workOrderType;
            }

            /**
             * Returns 0 when setWlId has never been called.
             */
            public int getWlId() {
                return wlId;
            }

            public void setWlId(int wlId) {
                this.wlId = wlId;
            }

            public String getWlNum() {
                return wlNum;
            }

            public void setWlNum(String wlNum) {
                this.wlNum = wlNum;
            }

            /**
             * The company name is plain text and can be null. No relation to the purchaser fields
             * is kept.
             */
            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }



            /**
             * Returns 0 when the value was never set.
             */
            public int getNetId() {
                return netId;
            }

            public void setNetId(int netId) {
                this.netId = netId;
            }

            public int getAclId() {
                return aclId;
            }

            public void setAclId(int aclId) {
                this.aclId = aclId;
            }

            public String getPurchaserName() {
                return purchaserName;
            }

            public void setPurchaserName(String purchaserName) {
                this.purchaserName = purchaserName;
            }

            public String getPurchaserPhone() {
                return purchaserPhone;
            }

            public void setPurchaserPhone(String purchaserPhone) {
                this.purchaserPhone = purchaserPhone;
            }

            public String getPurchaserMobile() {
                return purchaserMobile;
            }

            public void setPurchaserMobile(String purchaserMobile) {
                this.purchaserMobile = purchaserMobile;
            }

            public String getPurchaserAddress() {
                return purchaserAddress;
            }

            public void setPurchaserAddress(String purchaserAddress) {
                this.purchaserAddress = purchaserAddress;
            }

            /**
             * Returns 0 if unset. Nothing ties this id to the text returned by getSeriesName.
             */
            public int getSeriesId() {
                return seriesId;
            }

            /**
             * Returns null unless the field was written by means other than the shown methods,
             * since this class has no setSeriesName.
             */
            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            /**
             * Each of the three lookup accessors reads and writes only its own field.
             */
            public String getWlStatusLookupType() {
                return wlStatusLookupType;
            }

            public void setWlStatusLookupType(String wlStatusLookupType) {
                this.wlStatusLookupType = wlStatusLookupType;
            }

            public String getWlStatusLookupCode() {
                return wlStatusLookupCode;
            }

            public void setWlStatusLookupCode(String wlStatusLookupCode) {
                this.wlStatusLookupCode = wlStatusLookupCode;
            }

            public String getWlStatusLookupCodeName() {
                return wlStatusLookupCodeName;
            }

            public void setWlStatusLookupCodeName(String wlStatusLookupCodeName) {
                this.wlStatusLookupCodeName = wlStatusLookupCodeName;
            }

            /**
             * Returns only the flag string. The matching display text must be fetched separately
             * through getBalanceFlagName.
             */
            public String getBalanceFlag() {
                return balanceFlag;
            }

            public void setBalanceFlag(String balanceFlag) {
                this.balanceFlag = balanceFlag;
            }

            public String getBalanceFlagName() {
                return balanceFlagName;
            }

            public void setBalanceFlagName(String balanceFlagName) {
                this.balanceFlagName = balanceFlagName;
            }

            /**
             * Returns the stored text exactly as given, with no reformatting.
             */
            public String getCreatedDateString() {
                return createdDateString;
            }

            public void setCreatedDateString(String createdDateString) {
                this.createdDateString = createdDateString;
            }

            public String getLastUpdatedDateString() {
                return lastUpdatedDateString;
            }

            public void setLastUpdatedDateString(String lastUpdatedDateString) {
                this.lastUpdatedDateString = lastUpdatedDateString;
            }

            /**
             * Returns 0 for an unset fee, the same as a fee of zero.
             */
            public int getModuleFee() {
                return moduleFee;
            }

            public void setModuleFee(int moduleFee) {
                this.moduleFee = moduleFee;
            }

            public int getFixFee() {
                return fixFee;
            }

            public void setFixFee(int fixFee) {
                this.fixFee = fixFee;
            }

            /**
             * The misspelled name matches the field it reads, buyRepariFee.
             */
            public int getBuyRepariFee() {
                return buyRepariFee;
            }

            public void setBuyRepariFee(int buyRepariFee) {
                this.buyRepariFee = buyRepariFee;
            }

            /**
             * Returns the stored list reference unchanged, or null if it was never set. Because
             * the element type is a wildcard, callers need a cast to use the elements.
             */
            public List<?> getWlRemarkInfoAppList() {
                return wlRemarkInfoAppList;
            }

            /**
             * Accepts a list of any element type and keeps the caller's reference rather than
             * copying it.
             */
            public void setWlRemarkInfoAppList(List<?> wlRemarkInfoAppList) {
                this.wlRemarkInfoAppList = wlRemarkInfoAppList;
            }
        }

        /**
         * Implements Serializable with no explicit serialVersionUID, so changing its fields
         * changes the computed version id. It has no wildcard list field, so serialization needs
         * no extra element types beyond its own Strings and ints.
         */
        public static class MzArrayBean implements Serializable {

            /**
             * Int identifier that defaults to 0. The text identifier mzNum is stored separately
             * and is not derived from it.
             */
            private int mzId;
            private String mzNum;
            private int seriesId;
            /**
             * This status triple is independent strings, as in the other item classes.
             */
            private String statusLookupType;
            private String statusLookupCode;
            /**
             * Its accessors are getStatusLookupCodeName and setStatusLookupCodeName, declared
             * further down.
             */
            private String StatusLookupCodeName;
            private String returnString;
            private String balanceFlag;
            private String balanceFlagName;
            private String createdDateString;
            private String lastUpdatedDateString;
            /**
             * Stored as a String rather than a boolean. No set of allowed values is enforced, so
             * any text, including null, is accepted.
             */
            private String enableFlag;
            /**
             * The name is used as it stands in its getter and setter. Like the other ints, it
             * reads 0 when unset.
             */
            private int regsierId;
            private int createdByDept;
            private int lastUpdatedDept;
            /**
             * The code and its name are kept as separate strings with no lookup between them.
             */
            private String fixTypeCode;
            private String fixTypeCodeName;
            private String mzMaterialCode;
            private String waiGuanChuPanCode;
            /**
             * The trailing digit is part of the field name. There are no other numbered fields in
             * this class.
             */
            private String faultPhenomenaCode1;
            /**
             * Holds the same kind of int fields as in the other item classes, each stored per
             * instance.
             */
            private int topId;
            private int workOrderType;
            /**
             * Declared last and given a getter only, so the shown methods never assign it.
             */
            private String seriesName;

            /**
             * Returns null unless the field is written by other means, because this class has no
             * setSeriesName.
             */
            public String getSeriesName() {
                return seriesName;
            }

            /**
             * Each code accessor pair in this class reads and writes only its own field, without
             * checks.
             */
            public String getFixTypeCode() {
                return fixTypeCode;
            }

            public void setFixTypeCode(String fixTypeCode) {
                this.fixTypeCode = fixTypeCode;
            }

            public String getFixTypeCodeName() {
                return fixTypeCodeName;
            }

            public void setFixTypeCodeName(String fixTypeCodeName) {
                this.fixTypeCodeName = fixTypeCodeName;
            }

            public String getMzMaterialCode() {
                return mzMaterialCode;
            }

            public void setMzMaterialCode(String mzMaterialCode) {
                this.mzMaterialCode = mzMaterialCode;
            }

            public String getWaiGuanChuPanCode() {
                return waiGuanChuPanCode;
            }

            public void setWaiGuanChuPanCode(String waiGuanChuPanCode) {
                this.waiGuanChuPanCode = waiGuanChuPanCode;
            }

            public String getFaultPhenomenaCode1() {
                return faultPhenomenaCode1;
            }

            public void setFaultPhenomenaCode1(String faultPhenomenaCode1) {
                this.faultPhenomenaCode1 = faultPhenomenaCode1;
            }

            /**
             * Returns 0 when unset, the same as in the other item classes.
             */
            public int getTopId() {
                return topId;
            }

            public void setTopId(int topId) {
                this.topId = topId;
            }

            public int getWorkOrderType() {
                return workOrderType;
            }

            public void setWorkOrderType(int workOrderType) {
                this.workOrderType = workOrderType;
            }

            /**
             * Returns 0 if setMzId was never called.
             */
            public int getMzId() {
                return mzId;
            }

            public void setMzId(int mzId) {
                this.mzId = mzId;
            }

            public String getMzNum() {
                return mzNum;
            }

            public void setMzNum(String mzNum) {
                this.mzNum = mzNum;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getStatusLookupType() {
                return statusLookupType;
            }

            public void setStatusLookupType(String statusLookupType) {
                this.statusLookupType = statusLookupType;
            }

            public String getStatusLookupCode() {
                return statusLookupCode;
            }

            public void setStatusLookupCode(String statusLookupCode) {
                this.statusLookupCode = statusLookupCode;
            }

            /**
             * Reads the field whose name starts with a capital S.
             */
            public String getStatusLookupCodeName() {
                return StatusLookupCodeName;
            }

            /**
             * The parameter shadows the field of the same name. The explicit this. prefix is what
             * makes the assignment target the field rather than the parameter.
             */
            public void setStatusLookupCodeName(String StatusLookupCodeName) {
                this.StatusLookupCodeName = StatusLookupCodeName;
            }

            public String getReturnString() {
                return returnString;
            }

            public void setReturnString(String returnString) {
                this.returnString = returnString;
            }

            public String getBalanceFlag() {
                return balanceFlag;
            }

            public void setBalanceFlag(String balanceFlag) {
                this.balanceFlag = balanceFlag;
            }

            public String getBalanceFlagName() {
                return balanceFlagName;
            }

            public void setBalanceFlagName(String balanceFlagName) {
                this.balanceFlagName = balanceFlagName;
            }

            public String getCreatedDateString() {
                return createdDateString;
            }

            public void setCreatedDateString(String createdDateString) {
                this.createdDateString = createdDateString;
            }

            public String getLastUpdatedDateString() {
                return lastUpdatedDateString;
            }

            public void setLastUpdatedDateString(String lastUpdatedDateString) {
                this.lastUpdatedDateString = lastUpdatedDateString;
            }

            /**
             * Returns the stored text unchanged. Callers compare it as a string themselves.
             */
            public String getEnableFlag() {
                return enableFlag;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            /**
             * Reads 0 when never set.
             */
            public int getRegsierId() {
                return regsierId;
            }

            public void setRegsierId(int regsierId) {
                this.regsierId = regsierId;
            }

            /**
             * Department fields are ints and read 0 when unset.
             */
            public int getCreatedByDept() {
                return createdByDept;
            }

            public void setCreatedByDept(int createdByDept) {
                this.createdByDept = createdByDept;
            }

            public int getLastUpdatedDept() {
                return lastUpdatedDept;
            }

            public void setLastUpdatedDept(int lastUpdatedDept) {
                this.lastUpdatedDept = lastUpdatedDept;
            }
        }

        /**
         * The largest item record. It implements Serializable without a declared serialVersionUID,
         * so any field change alters its computed version id. All of its fields are Strings or
         * ints, and every one has both a getter and a setter.
         */
        public static class FixArrayBean implements Serializable{

            /**
             * Int id paired with the text fixNum. The two are set independently and never
             * compared.
             */
            private int fixId;
            private String fixNum;
            private String billCodeName;
            /**
             * Defaults to 0 when unset, like every other int id in this class.
             */
            private int customerId;
            private int aclId;
            /**
             * The status lookup triple, the service lookup triple and the invoice lookup pair are
             * each separate strings, with no consistency kept between members.
             */
            private String statusLookupType;
            private String statusLookupCode;
            private String statusLookupCodeName;
            private String balanceFlag;
            private String balanceFlagName;
            /**
             * The misspelled name is used as it stands in its accessor names,
             * getReturnCutstomerFlag and setReturnCutstomerFlag.
             */
            private String returnCutstomerFlag;
            /**
             * The flag fields in this class are Strings, not booleans. No allowed values are
             * enforced, so null, an empty string or any text is stored as given.
             */
            private String hangupFlag;
            private String serviceLookupType;
            private String serviceLookupCode;
            private String serviceLookupCodeName;
            private String invoiceLookupType;
            private String invoiceLookupCode;
            private String acceptDisposeMan;
            /**
             * The date and time fields here are plain Strings. Nothing parses them, checks their
             * format or orders them, so the code does not guarantee that a completed date falls
             * after an accept date.
             */
            private String acceptDisposeDate;
            /**
             * Department fields are ints, so an unset department reads 0.
             */
            private int ccApproveByDept;
            private int scApproveByDept;
            private String netAcceptEmployee;
            private int netAcceptByDept;
            private String netAcceptDate;
            private String fixReservationOperDate;
            private String fixConfirmDate;
            private String visitDate;
            private String fixCompletedDate;
            private String netCompletedEmployee;
            private String netCompletedDate;
            /**
             * Read as 0 until setFixTypeId is called.
             */
            private int fixTypeId;
            private String repeatCheckLookupCode;
            private String cannotFixedReasonCode;
            private String expClosedReasonCodeName;
            private int ccCallanswerByDept;
            private String engFlag;
            /**
             * The product, series, area, city and thirdArea ids are ints with 0 as the unset
             * value. Nothing checks that a city belongs to an area.
             */
            private int productId;
            private int seriesId;
            private String purchaserName;
            /**
             * The sex code and its name are kept as two separate strings.
             */
            private String purchaserSex;
            private String purchaserSexName;
            /**
             * The telephone and mobile numbers are separate free-text fields with no format check.
             */
            private String purchaserTelphone;
            private String purchaserMobile;
            private int areaId;
            private int cityId;
            private int thirdAreaId;
            /**
             * A single free-text address. It is separate from the fixer arrival and leave address
             * fields below.
             */
            private String address;
            /**
             * A count kept as an int. Nothing here increments it, so it changes only through
             * setFixConfirmCount.
             */
            private int fixConfirmCount;
            private int regsierId;

            /**
             * The arrival and leave fields each form a group of flag, value, employee and dept.
             * The four fields in a group are set independently, so a flag can be present without
             * its matching value.
             */
            private String fixerArriveUserhomeFlag;
            private String fixerArriveUserhome;
            private String fixerArriveByEmployee;
            private int fixerArriveByDept;
            private String fixerLeaveUserhomeFlag;
            private String fixerLeaveUserhome;
            private String fixerLeaveByEmployee;
            private int fixerLeaveByDept;

            /**
             * Each Adr and Xy field is a separate String. Nothing here parses or validates them,
             * and the arrival and leave fields are never compared.
             */
            private String fixerArriveUserhomeAdr;
            private String fixerArriveUserhomeXy;
            private String fixerLeaveUserhomeAdr;
            private String fixerLeaveUserhomeXy;


            private int createdByDept;
            private String createdDateString;
            private String lastUpdatedEmployee;
            private int lastUpdatedDept;
            private String lastUpdatedDateString;
            /**
             * This int is separate from createdByDept, and each is set through its own setter.
             */
            private int recordCreatedDept;
            /**
             * Held as an int id, with the matching text number in surScApproveNum. Both default to
             * their unset values, 0 and null.
             */
            private int surFixId;
            private int surScApproveByDept;
            private String surScApproveNum;
            private String createSpmFlag;
            /**
             * The drag flag, id and number are three separate fields. Setting the flag does not
             * fill the id or number.
             */
            private String createFixDragFlag;
            private int createFixDragFixid;
            private String createFixDragFixnum;
            /**
             * The id and number pair for the source fix are set independently, like the drag pair
             * above.
             */
            private int createSourFixid;
            private String createSourFixnum;
            /**
             * Stored as text separately from acceptDisposeDate, with no check that the two agree.
             */
            private String acceptDisposeTime;

            /**
             * A String, unlike the int fee fields in WlArrayBean. A caller must parse it before
             * any arithmetic, and a value that is null or not numeric would make that parse fail
             * in the caller.
             */
            private String totalFee;

            /**
             * Holds the same kind of int fields as in the other item classes, each stored per
             * instance and defaulting to 0.
             */
            private int topId;
            private int workOrderType;

            /**
             * Text, like totalFee. Nothing here compares the paid amount with the total.
             */
            private String paidTotalFee;

            /**
             * Returns 0 when setTopId was never called.
             */
            public int getTopId() {
                return topId;
            }

            public void setTopId(int topId) {
                this.topId = topId;
            }

            public int getWorkOrderType() {
                return workOrderType;
            }

            public void setWorkOrderType(int workOrderType) {
                this.workOrderType = workOrderType;
            }

            /**
             * Returns 0 if unset, which cannot be told apart from an explicit id of 0.
             */
            public int getFixId() {
                return fixId;
            }

            public void setFixId(int fixId) {
                this.fixId = fixId;
            }

            public String getFixNum() {
                return fixNum;
            }

            public void setFixNum(String fixNum) {
                this.fixNum = fixNum;
            }

            public String getBillCodeName() {
                return billCodeName;
            }

            public void setBillCodeName(String billCodeName) {
                this.billCodeName = billCodeName;
            }

            public int getCustomerId() {
                return customerId;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }

            public int getAclId() {
                return aclId;
            }

            public void setAclId(int aclId) {
                this.aclId = aclId;
            }

            /**
             * Returns only the type string. The matching code and name need their own getters.
             */
            public String getStatusLookupType() {
                return statusLookupType;
            }

            public void setStatusLookupType(String statusLookupType) {
                this.statusLookupType = statusLookupType;
            }

            public String getStatusLookupCode() {
                return statusLookupCode;
            }

            public void setStatusLookupCode(String statusLookupCode) {
                this.statusLookupCode = statusLookupCode;
            }

            public String getStatusLookupCodeName() {
                return statusLookupCodeName;
            }

            public void setStatusLookupCodeName(String statusLookupCodeName) {
                this.statusLookupCodeName = statusLookupCodeName;
            }

            public String getBalanceFlag() {
                return balanceFlag;
            }

            public void setBalanceFlag(String balanceFlag) {
                this.balanceFlag = balanceFlag;
            }

            public String getBalanceFlagName() {
                return balanceFlagName;
            }

            public void setBalanceFlagName(String balanceFlagName) {
                this.balanceFlagName = balanceFlagName;
            }

            /**
             * Reads the field through its misspelled name, and the setter below uses the same
             * spelling.
             */
            public String getReturnCutstomerFlag() {
                return returnCutstomerFlag;
            }

            public void setReturnCutstomerFlag(String returnCutstomerFlag) {
                this.returnCutstomerFlag = returnCutstomerFlag;
            }

            public String getHangupFlag() {
                return hangupFlag;
            }

            public void setHangupFlag(String hangupFlag) {
                this.hangupFlag = hangupFlag;
            }

            public String getServiceLookupType() {
                return serviceLookupType;
            }

            public void setServiceLookupType(String serviceLookupType) {
                this.serviceLookupType = serviceLookupType;
            }

            public String getServiceLookupCode() {
                return serviceLookupCode;
            }

            public void setServiceLookupCode(String serviceLookupCode) {
                this.serviceLookupCode = serviceLookupCode;
            }

            public String getServiceLookupCodeName() {
                return serviceLookupCodeName;
            }

            public void setServiceLookupCodeName(String serviceLookupCodeName) {
                this.serviceLookupCodeName = serviceLookupCodeName;
            }

            public String getInvoiceLookupType() {
                return invoiceLookupType;
            }

            public void setInvoiceLookupType(String invoiceLookupType) {
                this.invoiceLookupType = invoiceLookupType;
            }

            public String getInvoiceLookupCode() {
                return invoiceLookupCode;
            }

            public void setInvoiceLookupCode(String invoiceLookupCode) {
                this.invoiceLookupCode = invoiceLookupCode;
            }

            public String getAcceptDisposeMan() {
                return acceptDisposeMan;
            }

            public void setAcceptDisposeMan(String acceptDisposeMan) {
                this.acceptDisposeMan = acceptDisposeMan;
            }

            /**
             * Returns the raw text as stored, with no parsing or reformatting.
             */
            public String getAcceptDisposeDate() {
                return acceptDisposeDate;
            }

            public void setAcceptDisposeDate(String acceptDisposeDate) {
                this.acceptDisposeDate = acceptDisposeDate;
            }

            /**
             * Returns 0 for an unset department.
             */
            public int getCcApproveByDept() {
                return ccApproveByDept;
            }

            public void setCcApproveByDept(int ccApproveByDept) {
                this.ccApproveByDept = ccApproveByDept;
            }

            public int getScApproveByDept() {
                return scApproveByDept;
            }

            public void setScApproveByDept(int scApproveByDept) {
                this.scApproveByDept = scApproveByDept;
            }

            public String getNetAcceptEmployee() {
                return netAcceptEmployee;
            }

            public void setNetAcceptEmployee(String netAcceptEmployee) {
                this.netAcceptEmployee = netAcceptEmployee;
            }

            public int getNetAcceptByDept() {
                return netAcceptByDept;
            }

            public void setNetAcceptByDept(int netAcceptByDept) {
                this.netAcceptByDept = netAcceptByDept;
            }

            public String getNetAcceptDate() {
                return netAcceptDate;
            }

            public void setNetAcceptDate(String netAcceptDate) {
                this.netAcceptDate = netAcceptDate;
            }

            public String getFixReservationOperDate() {
                return fixReservationOperDate;
            }

            public void setFixReservationOperDate(String fixReservationOperDate) {
                this.fixReservationOperDate = fixReservationOperDate;
            }

            public String getFixConfirmDate() {
                return fixConfirmDate;
            }

            public void setFixConfirmDate(String fixConfirmDate) {
                this.fixConfirmDate = fixConfirmDate;
            }

            public String getVisitDate() {
                return visitDate;
            }

            public void setVisitDate(String visitDate) {
                this.visitDate = visitDate;
            }

            public String getFixCompletedDate() {
                return fixCompletedDate;
            }

            public void setFixCompletedDate(String fixCompletedDate) {
                this.fixCompletedDate = fixCompletedDate;
            }

            public String getNetCompletedEmployee() {
                return netCompletedEmployee;
            }

            public void setNetCompletedEmployee(String netCompletedEmployee) {
                this.netCompletedEmployee = netCompletedEmployee;
            }

            public String getNetCompletedDate() {
                return netCompletedDate;
            }

            public void setNetCompletedDate(String netCompletedDate) {
                this.netCompletedDate = netCompletedDate;
            }

            /**
             * Returns 0 if setFixTypeId was never called.
             */
            public int getFixTypeId() {
                return fixTypeId;
            }

            public void setFixTypeId(int fixTypeId) {
                this.fixTypeId = fixTypeId;
            }

            public String getRepeatCheckLookupCode() {
                return repeatCheckLookupCode;
            }

            public void setRepeatCheckLookupCode(String repeatCheckLookupCode) {
                this.repeatCheckLookupCode = repeatCheckLookupCode;
            }

            public String getCannotFixedReasonCode() {
                return cannotFixedReasonCode;
            }

            public void setCannotFixedReasonCode(String cannotFixedReasonCode) {
                this.cannotFixedReasonCode = cannotFixedReasonCode;
            }

            public String getExpClosedReasonCodeName() {
                return expClosedReasonCodeName;
            }

            public void setExpClosedReasonCodeName(String expClosedReasonCodeName) {
                this.expClosedReasonCodeName = expClosedReasonCodeName;
            }

            public int getCcCallanswerByDept() {
                return ccCallanswerByDept;
            }

            public void setCcCallanswerByDept(int ccCallanswerByDept) {
                this.ccCallanswerByDept = ccCallanswerByDept;
            }

            public String getEngFlag() {
                return engFlag;
            }

            public void setEngFlag(String engFlag) {
                this.engFlag = engFlag;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getPurchaserName() {
                return purchaserName;
            }

            public void setPurchaserName(String purchaserName) {
                this.purchaserName = purchaserName;
            }

            public String getPurchaserSex() {
                return purchaserSex;
            }

            public void setPurchaserSex(String purchaserSex) {
                this.purchaserSex = purchaserSex;
            }

            public String getPurchaserSexName() {
                return purchaserSexName;
            }

            public void setPurchaserSexName(String purchaserSexName) {
                this.purchaserSexName = purchaserSexName;
            }

            public String getPurchaserTelphone() {
                return purchaserTelphone;
            }

            public void setPurchaserTelphone(String purchaserTelphone) {
                this.purchaserTelphone = purchaserTelphone;
            }

            public String getPurchaserMobile() {
                return purchaserMobile;
            }

            public void setPurchaserMobile(String purchaserMobile) {
                this.purchaserMobile = purchaserMobile;
            }

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public int getThirdAreaId() {
                return thirdAreaId;
            }

            public void setThirdAreaId(int thirdAreaId) {
                this.thirdAreaId = thirdAreaId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Reads the stored count with no bounds check, so a negative value passed to the
             * setter is returned as is.
             */
            public int getFixConfirmCount() {
                return fixConfirmCount;
            }

            public void setFixConfirmCount(int fixConfirmCount) {
                this.fixConfirmCount = fixConfirmCount;
            }

            /**
             * Reads 0 when unset, using the same field name as in MzArrayBean.
             */
            public int getRegsierId() {
                return regsierId;
            }

            public void setRegsierId(int regsierId) {
                this.regsierId = regsierId;
            }


            public int getCreatedByDept() {
                return createdByDept;
            }

            public void setCreatedByDept(int createdByDept) {
                this.createdByDept = createdByDept;
            }

            public String getCreatedDateString() {
                return createdDateString;
            }

            public void setCreatedDateString(String createdDateString) {
                this.createdDateString = createdDateString;
            }

            public String getLastUpdatedEmployee() {
                return lastUpdatedEmployee;
            }

            public void setLastUpdatedEmployee(String lastUpdatedEmployee) {
                this.lastUpdatedEmployee = lastUpdatedEmployee;
            }

            public int getLastUpdatedDept() {
                return lastUpdatedDept;
            }

            public void setLastUpdatedDept(int lastUpdatedDept) {
                this.lastUpdatedDept = lastUpdatedDept;
            }

            public String getLastUpdatedDateString() {
                return lastUpdatedDateString;
            }

            public void setLastUpdatedDateString(String lastUpdatedDateString) {
                this.lastUpdatedDateString = lastUpdatedDateString;
            }

            public int getRecordCreatedDept() {
                return recordCreatedDept;
            }

            public void setRecordCreatedDept(int recordCreatedDept) {
                this.recordCreatedDept = recordCreatedDept;
            }

            public int getSurFixId() {
                return surFixId;
            }

            public void setSurFixId(int surFixId) {
                this.surFixId = surFixId;
            }

            public int getSurScApproveByDept() {
                return surScApproveByDept;
            }

            public void setSurScApproveByDept(int surScApproveByDept) {
                this.surScApproveByDept = surScApproveByDept;
            }

            public String getSurScApproveNum() {
                return surScApproveNum;
            }

            public void setSurScApproveNum(String surScApproveNum) {
                this.surScApproveNum = surScApproveNum;
            }

            public String getCreateSpmFlag() {
                return createSpmFlag;
            }

            public void setCreateSpmFlag(String createSpmFlag) {
                this.createSpmFlag = createSpmFlag;
            }

            public String getCreateFixDragFlag() {
                return createFixDragFlag;
            }

            public void setCreateFixDragFlag(String createFixDragFlag) {
                this.createFixDragFlag = createFixDragFlag;
            }

            /**
             * Returns 0 when unset. Nothing here checks that it matches getCreateFixDragFixnum.
             */
            public int getCreateFixDragFixid() {
                return createFixDragFixid;
            }

            public void setCreateFixDragFixid(int createFixDragFixid) {
                this.createFixDragFixid = createFixDragFixid;
            }

            public String getCreateFixDragFixnum() {
                return createFixDragFixnum;
            }

            public void setCreateFixDragFixnum(String createFixDragFixnum) {
                this.createFixDragFixnum = createFixDragFixnum;
            }

            public int getCreateSourFixid() {
                return createSourFixid;
            }

            public void setCreateSourFixid(int createSourFixid) {
                this.createSourFixid = createSourFixid;
            }

            public String getCreateSourFixnum() {
                return createSourFixnum;
            }

            public void setCreateSourFixnum(String createSourFixnum) {
                this.createSourFixnum = createSourFixnum;
            }

            public String getAcceptDisposeTime() {
                return acceptDisposeTime;
            }

            public void setAcceptDisposeTime(String acceptDisposeTime) {
                this.acceptDisposeTime = acceptDisposeTime;
            }

            /**
             * Returns only the flag. The arrival value, employee and dept each need their own
             * getter.
             */
            public String getFixerArriveUserhomeFlag() {
                return fixerArriveUserhomeFlag;
            }

            public void setFixerArriveUserhomeFlag(String fixerArriveUserhomeFlag) {
                this.fixerArriveUserhomeFlag = fixerArriveUserhomeFlag;
            }

            public String getFixerArriveUserhome() {
                return fixerArriveUserhome;
            }

            public void setFixerArriveUserhome(String fixerArriveUserhome) {
                this.fixerArriveUserhome = fixerArriveUserhome;
            }

            public String getFixerArriveByEmployee() {
                return fixerArriveByEmployee;
            }

            public void setFixerArriveByEmployee(String fixerArriveByEmployee) {
                this.fixerArriveByEmployee = fixerArriveByEmployee;
            }

            public int getFixerArriveByDept() {
                return fixerArriveByDept;
            }

            public void setFixerArriveByDept(int fixerArriveByDept) {
                this.fixerArriveByDept = fixerArriveByDept;
            }

            public String getFixerLeaveUserhomeFlag() {
                return fixerLeaveUserhomeFlag;
            }

            public void setFixerLeaveUserhomeFlag(String fixerLeaveUserhomeFlag) {
                this.fixerLeaveUserhomeFlag = fixerLeaveUserhomeFlag;
            }

            public String getFixerLeaveUserhome() {
                return fixerLeaveUserhome;
            }

            public void setFixerLeaveUserhome(String fixerLeaveUserhome) {
                this.fixerLeaveUserhome = fixerLeaveUserhome;
            }

            public String getFixerLeaveByEmployee() {
                return fixerLeaveByEmployee;
            }

            public void setFixerLeaveByEmployee(String fixerLeaveByEmployee) {
                this.fixerLeaveByEmployee = fixerLeaveByEmployee;
            }

            public int getFixerLeaveByDept() {
                return fixerLeaveByDept;
            }

            public void setFixerLeaveByDept(int fixerLeaveByDept) {
                this.fixerLeaveByDept = fixerLeaveByDept;
            }

            public String getFixerArriveUserhomeAdr() {
                return fixerArriveUserhomeAdr;
            }

            public void setFixerArriveUserhomeAdr(String fixerArriveUserhomeAdr) {
                this.fixerArriveUserhomeAdr = fixerArriveUserhomeAdr;
            }

            /**
             * Returns the stored string exactly as set.
             */
            public String getFixerArriveUserhomeXy() {
                return fixerArriveUserhomeXy;
            }

            public void setFixerArriveUserhomeXy(String fixerArriveUserhomeXy) {
                this.fixerArriveUserhomeXy = fixerArriveUserhomeXy;
            }

            public String getFixerLeaveUserhomeAdr() {
                return fixerLeaveUserhomeAdr;
            }

            public void setFixerLeaveUserhomeAdr(String fixerLeaveUserhomeAdr) {
                this.fixerLeaveUserhomeAdr = fixerLeaveUserhomeAdr;
            }

            public String getFixerLeaveUserhomeXy() {
                return fixerLeaveUserhomeXy;
            }

            public void setFixerLeaveUserhomeXy(String fixerLeaveUserhomeXy) {
                this.fixerLeaveUserhomeXy = fixerLeaveUserhomeXy;
            }

            /**
             * Returns the raw text. Converting it to a number is left to the caller.
             */
            public String getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            /**
             * Returns text that may be null. Any check against getTotalFee has to happen in the
             * caller.
             */
            public String getPaidTotalFee() {
                return paidTotalFee;
            }

            public void setPaidTotalFee(String paidTotalFee) {
                this.paidTotalFee = paidTotalFee;
            }
        }
    }
}
