/*
 * Holds a status code, a message, two untyped paging values and one detailed record. The record
 * holds many String fields, one int identifier and a list of remark entries. Only the outer class
 * and five record fields have setters. The remaining record fields and all remark-entry fields
 * have only getters and no code here assigns them, so building these objects in plain Java leaves
 * those fields null.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Same outer shape as StateBean, but a separate type whose payload is a DataEntity. The two are
 * not interchangeable.
 */
public class WlWorkOrderDetailBean {

    /**
     * The int defaults to 0, and the message and payload default to null until set.
     */
    private int code;
    private DataEntity data;
    private String msg;
    /**
     * Both paging fields are untyped Objects. Check with instanceof before casting, since a wrong
     * cast throws ClassCastException.
     */
    private Object totalPage;
    private Object totalRecord;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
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
     * Only wlId, wlNum, fixNum, fixDrag2Num and fixThNum have setters. Every other field has a
     * getter only, so the class itself gives no way to assign them.
     */
    public static class DataEntity {

        private String wlFixLookupCode;
        /**
         * wlId is an int here but a String in WlRemarkInfoAppListEntity. Matching them needs a
         * conversion, for example String.valueOf(getWlId()).equals(entry.getWlId()). An unset wlId
         * reads as 0.
         */
        private int wlId;
        private String wlNum;
        private String fixNum;
        private String fixDrag2Num;
        private String fixThNum;
        private String fixId;
        private String fixDragId;
        private String fixDragNum;
        private String fixDrag2Id;
        private String netId;
        private String purchaserName;
        private String purchaserPhone;
        private String purchaserMobile;
        private String purchaserAddress;
        private String seriesId;
        private String seriesName;
        private String productId;
        private String productName;
        private String emeiNum;
        private String wlStatusLookupCode;
        private String wlFixLookupCodeName;
        private String wlFixResult;
        private String wlStatusLookupCodeName;
        /**
         * This field name starts with a capital letter, unlike the others. Its getter is
         * getWlFixResultName, and the same applies to FixFeeName with getFixFeeName.
         */
        private String WlFixResultName;
        private String wlCloseStatusCode;
        private String closeCount;
        private String dispatchDateStr;
        private String transTocompFee;
        private String transTonetFee;
        private String balanceFlag;
        private String balanceFlagName;
        /**
         * Fee values are held as text. Turning one into a number with Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on an empty or non-numeric
         * string, so check before parsing.
         */
        private String moduleFee1;
        private String fixFee1;
        private String customerTotalFee1;
        private String moduleFee2;
        private String fixFee2;
        private String customerTotalFee2;
        /**
         * Date values are kept as unparsed Strings. Nothing here checks their format, so ordering
         * them as text only matches time order if every value uses the same fixed layout.
         */
        private String fixCreatedDateStr;
        private String lastUpdatedDateString;
        private String moduleFee;
        private String moduleFeeName;
        private String fixFee;
        private String FixFeeName;
        private String buyRepariFee;
        private String fixerArriveUserhomeXy;
        private String confBackUserDateStr;
        /**
         * Null until something assigns it, which no code in this class does. Callers must handle
         * both null and an empty list.
         */
        private List<WlRemarkInfoAppListEntity> wlRemarkInfoAppList;

        public String getFixerArriveUserhomeXy() {
            return fixerArriveUserhomeXy;
        }

        public String getWlFixLookupCodeName() {
            return wlFixLookupCodeName;
        }

        public String getConfBackUserDateStr() {
            return confBackUserDateStr;
        }

        public String getWlFixLookupCode() {
            return wlFixLookupCode;
        }

        public int getWlId() {
            return wlId;
        }

        /**
         * Only this field and the four number fields below have setters, so only they can be
         * changed through normal method calls.
         */
        public void setWlId(int wlId) {
            this.wlId = wlId;
        }

        public String getWlNum() {
            return wlNum;
        }

        public void setWlNum(String wlNum) {
            this.wlNum = wlNum;
        }

        public String getFixNum() {
            return fixNum;
        }

        public void setFixNum(String fixNum) {
            this.fixNum = fixNum;
        }

        public String getFixDrag2Num() {
            return fixDrag2Num;
        }

        public void setFixDrag2Num(String fixDrag2Num) {
            this.fixDrag2Num = fixDrag2Num;
        }

        public String getFixThNum() {
            return fixThNum;
        }

        public void setFixThNum(String fixThNum) {
            this.fixThNum = fixThNum;
        }

        public String getFixId() {
            return fixId;
        }

        public String getFixDragId() {
            return fixDragId;
        }

        public String getFixDragNum() {
            return fixDragNum;
        }

        public String getFixDrag2Id() {
            return fixDrag2Id;
        }

        public String getNetId() {
            return netId;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public String getPurchaserPhone() {
            return purchaserPhone;
        }

        public String getPurchaserMobile() {
            return purchaserMobile;
        }

        public String getPurchaserAddress() {
            return purchaserAddress;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getEmeiNum() {
            return emeiNum;
        }

        public String getWlStatusLookupCode() {
            return wlStatusLookupCode;
        }

        public String getWlStatusLookupCodeName() {
            return wlStatusLookupCodeName;
        }

        public String getWlFixResult() {
            return wlFixResult;
        }

        public String getWlFixResultName() {
            return WlFixResultName;
        }

        public String getWlCloseStatusCode() {
            return wlCloseStatusCode;
        }

        public String getCloseCount() {
            return closeCount;
        }

        public String getDispatchDateStr() {
            return dispatchDateStr;
        }

        public String getTransTocompFee() {
            return transTocompFee;
        }

        public String getTransTonetFee() {
            return transTonetFee;
        }

        public String getBalanceFlag() {
            return balanceFlag;
        }

        public String getBalanceFlagName() {
            return balanceFlagName;
        }

        public String getModuleFee1() {
            return moduleFee1;
        }

        public String getFixFee1() {
            return fixFee1;
        }

        public String getCustomerTotalFee1() {
            return customerTotalFee1;
        }

        public String getModuleFee2() {
            return moduleFee2;
        }

        public String getFixFee2() {
            return fixFee2;
        }

        public String getCustomerTotalFee2() {
            return customerTotalFee2;
        }

        public String getFixCreatedDateStr() {
            return fixCreatedDateStr;
        }

        public String getLastUpdatedDateString() {
            return lastUpdatedDateString;
        }

        public String getModuleFee() {
            return moduleFee;
        }

        public String getModuleFeeName() {
            return moduleFeeName;
        }

        public String getFixFee() {
            return fixFee;
        }

        public String getFixFeeName() {
            return FixFeeName;
        }

        public String getBuyRepariFee() {
            return buyRepariFee;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this record.
         */
        public List<WlRemarkInfoAppListEntity> getWlRemarkInfoAppList() {
            return wlRemarkInfoAppList;
        }

        /**
         * Every field is a String with a getter and no setter, so the entries are read-only
         * through this class. Each field stays null unless assigned by other means.
         */
        public static class WlRemarkInfoAppListEntity {

            private String wlRemarkInfoId;
            /**
             * Text, while DataEntity.wlId is an int. Compare them after converting one side.
             */
            private String wlId;
            private String wlStatusLookupType;
            private String wlStatusLookupCode;
            private String wlRemarkEmployee;
            private String wlRemarkDeptId;
            private String wlRemarkMemo;
            private String enableFlag;
            private String regsierId;
            private String createdByEmployee;
            private String createdByDept;
            /**
             * Timestamps are raw Strings. Parse them before using them as dates or for time
             * arithmetic.
             */
            private String createdDate;
            private String lastUpdatedEmployee;
            private String lastUpdatedDept;
            private String lastUpdatedDate;
            /**
             * A flag held as text, so a check must compare it with the exact string value. Nothing
             * here maps it to a boolean.
             */
            private String deleteFlag;

            public String getWlRemarkInfoId() {
                return wlRemarkInfoId;
            }

            public String getWlId() {
                return wlId;
            }

            public String getWlStatusLookupType() {
                return wlStatusLookupType;
            }

            public String getWlStatusLookupCode() {
                return wlStatusLookupCode;
            }

            public String getWlRemarkEmployee() {
                return wlRemarkEmployee;
            }

            public String getWlRemarkDeptId() {
                return wlRemarkDeptId;
            }

            public String getWlRemarkMemo() {
                return wlRemarkMemo;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public String getRegsierId() {
                return regsierId;
            }

            public String getCreatedByEmployee() {
                return createdByEmployee;
            }

            public String getCreatedByDept() {
                return createdByDept;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getLastUpdatedEmployee() {
                return lastUpdatedEmployee;
            }

            public String getLastUpdatedDept() {
                return lastUpdatedDept;
            }

            public String getLastUpdatedDate() {
                return lastUpdatedDate;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }
        }
    }
}
