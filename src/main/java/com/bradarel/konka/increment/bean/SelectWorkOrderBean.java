/*
 * Describes, for Gson, a work-order reply whose data list holds entries that each group three
 * arrays of records: mzArray, wlArray and fixArray. Gson fills each public field from the JSON key
 * of the same spelling, case included, and leaves a field at null, 0 or 0.0 when its key is
 * absent. Fields typed int or double need numeric JSON values, and a value Gson cannot convert
 * makes the whole parse throw, so any change to a field's type must follow the server's format.
 */
package com.bradarel.konka.increment.bean;

import java.util.List;

public class SelectWorkOrderBean {

    public int code;
    public String msg;
    public Object totalRecord;
    public Object totalPage;
    public List<DataEntity> data;

    /**
     * One reply entry; any of its three lists may be null when the reply omits that key.
     */
    public static class DataEntity {

        public List<MzArrayEntity> mzArray;
        public List<WlArrayEntity> wlArray;
        public List<FixArrayEntity> fixArray;

        /**
         * Records of the mzArray list, mixing numeric ids stored as int with codes, flags and
         * dates kept as strings.
         */
        public static class MzArrayEntity {

            public String mzNum;
            public int createdByDept;
            public int seriesId;
            public int aclId;
            public String statusLookupCode;
            public int regsierId;
            /**
             * Starts with a capital letter, unlike its neighbours, so it only binds a JSON key
             * spelled exactly StatusLookupCodeName.
             */
            public String StatusLookupCodeName;
            public String enableFlag;
            public int lastUpdatedDept;
            public String returnString;
            /**
             * Kept as text; no date parsing happens in this bean.
             */
            public String lastUpdatedDateString;
            public String createdDateString;
            public String balanceFlag;
            public int mzId;
            public String balanceFlagName;
            public String statusLookupType;
            public int netAcceptCode;
        }

        /**
         * Records of the wlArray list; the fees are doubles, so fractional amounts parse, while
         * the ids are ints.
         */
        public static class WlArrayEntity {

            public double buyRepariFee;
            public String purchaserPhone;
            public double moduleFee;
            public String purchaserName;
            public String wlStatusLookupType;
            public String wlNum;
            public String lastUpdatedDateString;
            public int wlId;
            public int netId;
            public String purchaserAddress;
            public int seriesId;
            public double fixFee;
            public String purchaserMobile;
            public int aclId;
            public String companyName;
            public String wlStatusLookupCodeName;
            public String wlStatusLookupCode;
            public String balanceFlag;
            /**
             * Declared with a wildcard element type, so Gson builds its elements as generic maps,
             * lists or primitives, and callers must cast them.
             */
            public List<?> wlRemarkInfoAppList;
            public String createdDateString;
            public String balanceFlagName;
        }

        /**
         * Records of the fixArray list, the largest entity, with many dept and id fields as int
         * and most timestamps, flags and lookup codes as strings.
         */
        public static class FixArrayEntity {

            public String serviceLookupType;
            public int fixTypeId;
            public int fixerArriveByDept;
            public String fixerLeaveUserhome;
            public String fixerArriveByEmployee;
            public String appAddress;
            public String fixNum;
            public int thirdAreaId;
            public String serviceLookupCode;
            public String fixerArriveUserhome;
            public String engFlag;
            public int customerId;
            public int regsierId;
            public int createdByDept;
            public int lastUpdatedDept;
            public String lastUpdatedDateString;
            public String fixerArriveUserhomeFlag;
            public int areaId;
            public String purchaserSexName;
            public String fixerArriveUserhomeAdr;
            public String balanceFlag;
            public String invoiceLookupCode;
            public String fixCompletedDate;
            public String lastUpdatedEmployee;
            public String acceptDisposeTime;
            public String repeatCheckLookupCode;
            /**
             * totalFee and paidTotalFee are doubles, so amounts with decimals parse without losing
             * the fraction.
             */
            public double totalFee;
            public String purchaserName;
            public String surScApproveNum;
            public String balanceFlagName;
            public int ccApproveByDept;
            public int fixerLeaveByDept;
            public String visitDate;
            public int scApproveByDept;
            public String returnCutstomerFlag;
            public double paidTotalFee;
            public int netAcceptByDept;
            /**
             * fixId is a String here, while surFixId, createFixDragFixid and createSourFixid are
             * ints, so each must match the JSON type it receives.
             */
            public String fixId;
            public String createdDateString;
            public String fixerLeaveUserhomeFlag;
            public String fixReservationOperDate;
            public int surFixId;
            public String netAcceptEmployee;
            public String netAcceptDate;
            public String emeiNum;
            public String netCompletedDate;
            public String seriesName;
            public int surScApproveByDept;
            public String invoiceLookupType;
            public int ccCallanswerByDept;
            public int fixConfirmCount;
            public String fixerArriveUserhomeXy;
            public String hangupFlag;
            public String fixerLeaveByEmployee;
            public String expClosedReasonCodeName;
            public String address;
            public String fixConfirmDate;
            public String fixerLeaveUserhomeXy;
            public String acceptDisposeMan;
            public String statusLookupCode;
            public String netCompletedEmployee;
            public String purchaserTelphone;
            public int recordCreatedDept;
            public String createFixDragFixnum;
            public int createFixDragFixid;
            public int aclId;
            public String createFixDragFlag;
            public String purchaserSex;
            public int cityId;
            public String statusLookupCodeName;
            public String createSpmFlag;
            public String purchaserMobile;
            public String billCodeName;
            public String cannotFixedReasonCode;
            public String acceptDisposeDate;
            public String productName;
            public String fixerLeaveUserhomeAdr;
            public String serviceLookupCodeName;
            public int productId;
            /**
             * seriesId is a String in this class but an int in the other two entities, so the same
             * key may parse differently in each array.
             */
            public String seriesId;
            public String statusLookupType;
            public int createSourFixid;
            public String createSourFixnum;
        }
    }
}
