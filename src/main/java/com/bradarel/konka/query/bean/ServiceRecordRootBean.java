/*
 * Holds one page of records as plain mutable objects: an outer envelope carries an int code, a
 * message, two paging totals, a separate dataStr and a list of DataBean entries. Nothing here
 * computes, parses or validates, so every getter returns the stored field and every setter
 * overwrites it. A field never set reads back as null for object types and 0 for int. The outer
 * bean keeps the caller's list reference, so the envelope and its records share state with whoever
 * built that list.
 */
package com.bradarel.konka.query.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a fresh instance starts with code 0 and every
 * reference field null. Any agreement between code, msg, the totals and the contents of data is
 * left to the code that fills it.
 */
public class ServiceRecordRootBean {

    /**
     * Kept beside data as a separate String. Neither setter touches the other, so dataStr and the
     * data list can hold unrelated content.
     */
    private String dataStr;
    /**
     * Primitive int, so a response whose code was never set reads 0 and cannot be told apart from
     * an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Declared as Object, so it holds whatever type the filler supplies, for example Integer 5 or
     * the String "5". Callers must check the runtime type before casting, because a cast to
     * Integer fails on the String case, and null means it was never set.
     */
    private Object totalPage;
    /**
     * Typed like totalPage but set independently. Nothing here checks that totalRecord fits the
     * page count; for example 95 records with totalPage 3 is accepted as is.
     */
    private Object totalRecord;
    /**
     * Null until setData is called. Null and an empty list are distinct states, and a caller
     * iterating getData() must handle both.
     */
    private List<DataBean> data;

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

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
     * Returns the stored list itself, not a copy, so adding or removing through the returned list
     * changes this bean's records.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up through
     * getData. Passing null puts the bean back in the no-records state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Static nested, so it needs no outer instance: new ServiceRecordRootBean.DataBean() works on
     * its own, which reflection-based mappers that build nested types rely on. It has only the
     * implicit no-argument constructor, and each field is reached through a get/set pair named
     * after it.
     */
    public static class DataBean {

        /**
         * A whole-number amount; int has no fractional part, so a value with decimals must be
         * converted before it is set. It is stored on its own and is never summed from moduleFee,
         * fixFee, buyRepariFee or paidTotalFee.
         */
        private int totalFee;
        private String purchaserName;
        /**
         * purchaserSexName and purchaserSex are separate Strings. Setting one does not fill in the
         * other, so a caller that changes one must also set the other if the two are to match.
         */
        private String purchaserSexName;
        private String purchaserSex;
        /**
         * purchaserPhone, purchaserTelphone and purchaserMobile (declared further down) are three
         * unrelated Strings with no format check. Any of them may be null while the others are
         * set.
         */
        private String purchaserPhone;
        private String purchaserTelphone;
        /**
         * areaId, cityId and thirdAreaId are primitive ints, so an unset level reads 0. The bean
         * never checks that the three ids belong together.
         */
        private int areaId;
        private int cityId;
        private int thirdAreaId;
        /**
         * address, appAddress and purchaserAddress are three independent Strings, and no setter
         * copies one into another.
         */
        private String address;
        private String appAddress;
        /**
         * The numeric fixId and the String fixNum are stored separately, and nothing keeps them
         * consistent with each other.
         */
        private int fixId;
        private String fixNum;
        private String companyName;
        private int netId;
        private String billCodeName;
        private int buyRepariFee;
        private int fixFee;
        private int aclId;
        private int customerId;
        /**
         * statusLookupType, statusLookupCode and statusLookupCodeName are grouped only by their
         * names. setStatusLookupCode does not refresh the name field, so the three agree only if
         * all are set together. The service, invoice and wl lookup fields behave the same way.
         */
        private String statusLookupType;
        private String statusLookupCode;
        private int moduleFee;
        private String statusLookupCodeName;
        private int lastUpdatedDept;
        /**
         * balanceFlag and balanceFlagName are kept apart just like the lookup fields: changing the
         * flag leaves the old name in place.
         */
        private String balanceFlag;
        private String balanceFlagName;
        private String lastUpdatedEmployee;
        private String returnCutstomerFlag;
        /**
         * Flags in this class are Strings, not booleans, so any text or null can be stored.
         * Callers compare text rather than test true or false.
         */
        private String hangupFlag;
        private String serviceLookupType;
        private String serviceLookupCode;
        private String serviceLookupCodeName;
        private int fixTypeId;
        private String invoiceLookupType;
        private String invoiceLookupCode;
        /**
         * Dates and times here are plain Strings. Nothing parses or orders them, so comparing or
         * sorting them means parsing in whatever format the producer used; acceptDisposeTime is
         * stored apart from this date.
         */
        private String acceptDisposeDate;
        /**
         * Declared here, apart from the other fixerLeave fields further down. Field order has no
         * effect on the accessors or on the default value.
         */
        private String fixerLeaveByEmployee;
        private String visitDate;
        private String acceptDisposeMan;
        /**
         * Department fields are int ids. An unset one reads 0, so 0 cannot mark a missing
         * department as distinct from a real id of 0.
         */
        private int ccApproveByDept;
        private int scApproveByDept;
        private String fixReservationOperDate;
        private String fixConfirmDate;
        private String netAcceptEmployee;
        private String netAcceptDate;
        /**
         * A count held as an int. The bean never increments it, so it changes only when
         * setFixConfirmCount is called.
         */
        private int fixConfirmCount;
        private String cannotFixedReasonCode;
        private String fixCompletedDate;
        private String netCompletedEmployee;
        private String netCompletedDate;
        private String repeatCheckLookupCode;
        private String expClosedReasonCodeName;
        private int ccCallanswerByDept;
        private String engFlag;
        private int netAcceptByDept;
        private int regsierId;
        private int createdByDept;
        /**
         * Created and last-updated moments are kept as Strings, while the creating and updating
         * departments are ints. Each is set independently.
         */
        private String createdDateString;
        private String lastUpdatedDateString;
        private int recordCreatedDept;
        /**
         * surFixId, surScApproveByDept and surScApproveNum are independent values; an int field
         * left unset reads 0 while the String stays null.
         */
        private int surFixId;
        private int surScApproveByDept;
        private String surScApproveNum;
        private String createSpmFlag;
        /**
         * createFixDragFlag does not clear or require createFixDragFixid or createFixDragFixnum.
         * Likewise, createSourFixid and createSourFixnum are set apart from each other.
         */
        private String createFixDragFlag;
        private int createFixDragFixid;
        private String createFixDragFixnum;
        private int createSourFixid;
        private String createSourFixnum;
        private String acceptDisposeTime;
        /**
         * Arrival and leaving each have their own flag, value, employee, dept, Adr and Xy fields.
         * The Xy value is a single String, not separate numeric parts, and nothing here splits it.
         */
        private String fixerArriveUserhomeFlag;
        private String fixerArriveUserhome;
        private String fixerArriveByEmployee;
        private int fixerArriveByDept;
        private String fixerLeaveUserhomeFlag;
        private String fixerLeaveUserhome;
        private int fixerLeaveByDept;
        private String fixerArriveUserhomeAdr;
        private String fixerArriveUserhomeXy;
        private String fixerLeaveUserhomeAdr;
        private String fixerLeaveUserhomeXy;
        private String userFaultDesc;
        private String purchaserMobile;
        private int productId;
        private int seriesId;
        /**
         * An int, so an unset value reads 0, while the String wlNum beside it reads null.
         */
        private int wlId;//签核单ID
        private String wlNum;//签核单号
        private String wlFixResult;//处理结果状态
        /**
         * The field starts with an upper-case W, but its accessors are getWlFixResultName and
         * setWlFixResultName. A tool binding by field name sees WlFixResultName; one binding
         * through the accessors sees wlFixResultName.
         */
        private String WlFixResultName;//处理结果状态名称
        private String wlStatusLookupType;//签核单状态
        private String wlStatusLookupCode;
        private String wlFixLookupCode;
        private String wlFixLookupCodeName;

        /**
         * Stored independently of wlStatusLookupCode, so setting the code alone leaves this name
         * unchanged.
         */
        private String wlStatusLookupCodeName;

        private String seriesName;
        /**
         * A plain int with no link to any other id in the record.
         */
        private int topId;
        /**
         * Kept apart from the wl status lookup fields; none of their setters update it.
         */
        private String wlCloseStatusCode;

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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getNetId() {
            return netId;
        }

        public void setNetId(int netId) {
            this.netId = netId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getPurchaserPhone() {
            return purchaserPhone;
        }

        public void setPurchaserPhone(String purchaserPhone) {
            this.purchaserPhone = purchaserPhone;
        }

        /**
         * Reads a field declared just below. Java allows instance members in any order, so
         * declaring the field after its accessors changes nothing.
         */
        public String getPurchaserAddress() {
            return purchaserAddress;
        }

        public void setPurchaserAddress(String purchaserAddress) {
            this.purchaserAddress = purchaserAddress;
        }

        /**
         * Although declared after the methods, this is still an ordinary instance field that
         * starts as null.
         */
        private String purchaserAddress;

        public String getAppAddress() {
            return appAddress;
        }

        public void setAppAddress(String appAddress) {
            this.appAddress = appAddress;
        }

        public int getTopId() {
            return topId;
        }

        public void setTopId(int topId) {
            this.topId = topId;
        }

        public String getWlFixLookupCode() {
            return wlFixLookupCode;
        }

        public void setWlFixLookupCode(String wlFixLookupCode) {
            this.wlFixLookupCode = wlFixLookupCode;
        }

        public String getWlFixLookupCodeName() {
            return wlFixLookupCodeName;
        }

        public void setWlFixLookupCodeName(String wlFixLookupCodeName) {
            this.wlFixLookupCodeName = wlFixLookupCodeName;
        }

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

        public String getWlFixResult() {
            return wlFixResult;
        }

        public void setWlFixResult(String wlFixResult) {
            this.wlFixResult = wlFixResult;
        }

        /**
         * Returns the upper-case-W field described above.
         */
        public String getWlFixResultName() {
            return WlFixResultName;
        }

        /**
         * The assignment works without this. because the parameter starts with a lower-case w
         * while the field starts with an upper-case W. If the parameter were renamed to match the
         * field exactly, the line would assign the parameter to itself unless this. were added.
         */
        public void setWlFixResultName(String wlFixResultName) {
            WlFixResultName = wlFixResultName;
        }

        public String getWlCloseStatusCode() {
            return wlCloseStatusCode;
        }

        public void setWlCloseStatusCode(String wlCloseStatusCode) {
            this.wlCloseStatusCode = wlCloseStatusCode;
        }

        public int getTotalFee() {
            return totalFee;
        }

        /**
         * Overwrites the fee with no check against paidTotalFee; for example, setTotalFee(100)
         * after setPaidTotalFee(150) is accepted.
         */
        public void setTotalFee(int totalFee) {
            this.totalFee = totalFee;
        }

        /**
         * Reads 0 until set, so a paid amount of 0 and a never-set one look the same.
         */
        public int getPaidTotalFee() {
            return paidTotalFee;
        }

        public void setPaidTotalFee(int paidTotalFee) {
            this.paidTotalFee = paidTotalFee;
        }

        /**
         * Like purchaserAddress, this field sits between methods; it still defaults to 0.
         */
        private int paidTotalFee;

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

        public int getBuyRepariFee() {
            return buyRepariFee;
        }

        /**
         * Any int is accepted, including negative values, since no setter here validates.
         */
        public void setBuyRepariFee(int buyRepariFee) {
            this.buyRepariFee = buyRepariFee;
        }

        public String getUserFaultDesc() {
            return userFaultDesc;
        }

        public void setUserFaultDesc(String userFaultDesc) {
            this.userFaultDesc = userFaultDesc;
        }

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

        /**
         * Stores the id without any lookup, so an id that matches nothing is kept as given.
         */
        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public int getAclId() {
            return aclId;
        }

        public void setAclId(int aclId) {
            this.aclId = aclId;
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

        public String getStatusLookupCodeName() {
            return statusLookupCodeName;
        }

        /**
         * Sets only the display name; statusLookupCode and statusLookupType stay unchanged.
         */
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

        public String getAcceptDisposeDate() {
            return acceptDisposeDate;
        }

        public void setAcceptDisposeDate(String acceptDisposeDate) {
            this.acceptDisposeDate = acceptDisposeDate;
        }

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

        /**
         * Stores the string verbatim, so a malformed date is kept and returned as written.
         */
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

        public int getFixConfirmCount() {
            return fixConfirmCount;
        }

        /**
         * Replaces the count outright rather than adding to it. Setting 2 after 3 leaves 2.
         */
        public void setFixConfirmCount(int fixConfirmCount) {
            this.fixConfirmCount = fixConfirmCount;
        }

        /**
         * Returns the stored int, or 0 if setRegsierId was never called.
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

        /**
         * Stored verbatim with no parsing; getCreatedDateString returns exactly this text.
         */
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

        public String getFixerArriveUserhomeFlag() {
            return fixerArriveUserhomeFlag;
        }

        /**
         * Sets only the arrival flag; the arrival value, address and Xy fields keep their previous
         * contents.
         */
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

        public String getFixerArriveUserhomeXy() {
            return fixerArriveUserhomeXy;
        }

        /**
         * Keeps the whole Xy text as one String, with no split or range check.
         */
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

        /**
         * The last leave field; as with arrival, each leave value is set on its own, and nothing
         * checks that leave data follows arrival data.
         */
        public void setFixerLeaveUserhomeXy(String fixerLeaveUserhomeXy) {
            this.fixerLeaveUserhomeXy = fixerLeaveUserhomeXy;
        }


    }
}
