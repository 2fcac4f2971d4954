/*
 * Holds one detail response as a tree of mutable value objects. The outer class carries an int
 * code, a message, two untyped paging values and one DataBean. DataBean holds one instance each of
 * six nested record types, a list of remark records, a count and a boolean. No method computes,
 * validates or converts anything: getters return the stored field and setters overwrite it, so
 * totals, paired date fields and lookup code/name triples agree only if the filler sets them
 * together. Reads go outer getData, then a DataBean getter, then a field getter, and any unset
 * link returns null.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Top-level envelope: the status fields sit directly on it and all record data hangs off the
 * single data field. It declares no constructor, so the compiler supplies a public no-argument one
 * and every field starts at its Java default. It overrides neither equals nor hashCode, so two
 * envelopes holding identical values still compare unequal and act as distinct keys in a HashMap
 * or HashSet.
 */
public class FixWorkOederDetailBean {
    /**
     * Primitive int, so an envelope whose setCode was never called reports 0 rather than a missing
     * value. A caller that treats one particular number as success cannot tell an unset code from
     * a real 0.
     */
    private int code;
    /**
     * Null until setData runs. A chained read such as
     * getData().getFixAutoDocumentVOApp().getFixNum() on a fresh envelope throws
     * NullPointerException at the first step, so callers check this reference before descending.
     */
    private DataBean data;
    /**
     * Free text with no length or content rule here; it is null when never set, so string
     * operations on it need a null check first.
     */
    private String msg;
    /**
     * Declared as Object, so any value can be stored here, whether a number, a string or null.
     * Nothing in this class converts it to an int.
     */
    private Object totalPage;
    /**
     * Kept apart from totalPage: the class derives neither value from the other, so setting
     * totalRecord to 45 leaves totalPage at whatever value it last held.
     */
    private Object totalRecord;

    /**
     * Returns the same DataBean instance that was stored, not a copy, so changes made through the
     * returned object are seen by every other holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree in one assignment. Passing null detaches it, after which getData
     * returns null again; the previous DataBean is not cleared and stays intact for any code still
     * holding it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, zero and negative values included, without checking it against any set of
     * known codes.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites the message with no trimming or default, so an empty string and null are each
     * stored and returned exactly as given.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Callers get an Object and must test its runtime type before use. If an Integer 3 was stored,
     * casting the result to String throws ClassCastException, while casting it to Number and
     * calling intValue yields 3.
     */
    public Object getTotalPage() {
        return totalPage;
    }

    /**
     * Nothing narrows the type, so storing the text "3" and storing the Integer 3 both succeed and
     * give getTotalPage results of different runtime classes.
     */
    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Same contract as getTotalPage: an untyped value that may be null or of any class, returned
     * exactly as stored.
     */
    public Object getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Object totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Middle level of the tree: it groups the six single records, the remark list, an attachment
     * count and one boolean. Every reference field starts null and every primitive starts at zero
     * or false. A DataBean created empty therefore answers every getter without throwing, but
     * holds no data.
     */
    public static class DataBean {
        /**
         * Stored independently of any list held here. The class never counts attachments itself,
         * so a value of 3 is only what the filler put in.
         */
        private int fileAttachmentCount;
        /**
         * Null until set. It points at the largest nested record, whose fees, lookup triples and
         * approval fields are all independent plain values.
         */
        private FixAutoDocumentVOAppBean fixAutoDocumentVOApp;
        /**
         * Null until set. This class does not link it to fixServiceInfoVOApp, even though both
         * records carry their own fixId.
         */
        private FixFaultInfoVOAppBean fixFaultInfoVOApp;
        /**
         * Null until set. Its fixId is separate from the fixId values in the other records, and
         * nothing here checks that they match.
         */
        private FixProductAutoMaterialVOAppBean fixProductAutoMaterialVOApp;
        /**
         * Null until set. The referenced record stores fixId as a String, unlike the int fixId
         * used in the other nested records.
         */
        private FixPurchaserInfoVOAppBean fixPurchaserInfoVOApp;
        /**
         * May be null or an empty list, and the two behave differently: a null list fails on
         * iteration with NullPointerException, while an empty one iterates zero times. No default
         * list is created here.
         */
        private List<FixRemarkInfoAppListBean> fixRemarkInfoAppList;
        /**
         * Null until set. It holds one object only, so a second service record can replace the
         * first but never sit beside it.
         */
        private FixServiceInfoVOAppBean fixServiceInfoVOApp;
        /**
         * Primitive boolean, so it reads false both when explicitly set false and when never set.
         * It is unrelated to the createSpmFlag string inside FixAutoDocumentVOAppBean.
         */
        private boolean spmEnd;
        /**
         * Null until set. Its amounts are ints, unlike the double fees kept in
         * fixAutoDocumentVOApp.
         */
        private NonGenuineProductVOAppBean nonGenuineProductVOApp;

        /**
         * Returns the stored count, 0 when never set. The value is not compared with the size of
         * fixRemarkInfoAppList or any other collection.
         */
        public int getFileAttachmentCount() {
            return fileAttachmentCount;
        }

        /**
         * Accepts any int, including negative values, with no check.
         */
        public void setFileAttachmentCount(int fileAttachmentCount) {
            this.fileAttachmentCount = fileAttachmentCount;
        }

        /**
         * Returns the stored reference, so edits made through it change the record seen by every
         * holder of this DataBean.
         */
        public FixAutoDocumentVOAppBean getFixAutoDocumentVOApp() {
            return fixAutoDocumentVOApp;
        }

        /**
         * Replaces the reference. After a call with null, reads through getFixAutoDocumentVOApp
         * return null.
         */
        public void setFixAutoDocumentVOApp(FixAutoDocumentVOAppBean fixAutoDocumentVOApp) {
            this.fixAutoDocumentVOApp = fixAutoDocumentVOApp;
        }

        public FixPurchaserInfoVOAppBean getFixPurchaserInfoVOApp() {
            return fixPurchaserInfoVOApp;
        }

        public void setFixPurchaserInfoVOApp(FixPurchaserInfoVOAppBean fixPurchaserInfoVOApp) {
            this.fixPurchaserInfoVOApp = fixPurchaserInfoVOApp;
        }

        public FixProductAutoMaterialVOAppBean getFixProductAutoMaterialVOApp() {
            return fixProductAutoMaterialVOApp;
        }

        public void setFixProductAutoMaterialVOApp(FixProductAutoMaterialVOAppBean fixProductAutoMaterialVOApp) {
            this.fixProductAutoMaterialVOApp = fixProductAutoMaterialVOApp;
        }

        public FixFaultInfoVOAppBean getFixFaultInfoVOApp() {
            return fixFaultInfoVOApp;
        }

        public void setFixFaultInfoVOApp(FixFaultInfoVOAppBean fixFaultInfoVOApp) {
            this.fixFaultInfoVOApp = fixFaultInfoVOApp;
        }

        /**
         * Uses the is prefix that the JavaBeans convention gives boolean properties, so
         * introspection-based tools see a property named spmEnd.
         */
        public boolean isSpmEnd() {
            return spmEnd;
        }

        public void setSpmEnd(boolean spmEnd) {
            this.spmEnd = spmEnd;
        }

        public FixServiceInfoVOAppBean getFixServiceInfoVOApp() {
            return fixServiceInfoVOApp;
        }

        public void setFixServiceInfoVOApp(FixServiceInfoVOAppBean fixServiceInfoVOApp) {
            this.fixServiceInfoVOApp = fixServiceInfoVOApp;
        }

        public NonGenuineProductVOAppBean getNonGenuineProductVOApp() {
            return nonGenuineProductVOApp;
        }

        public void setNonGenuineProductVOApp(NonGenuineProductVOAppBean nonGenuineProductVOApp) {
            this.nonGenuineProductVOApp = nonGenuineProductVOApp;
        }

        /**
         * Returns the live list that was stored, so adding or removing elements through the result
         * changes this DataBean's contents. It returns null when no list was set.
         */
        public List<FixRemarkInfoAppListBean> getFixRemarkInfoAppList() {
            return fixRemarkInfoAppList;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list show up here. Element order is kept exactly as the list holds it.
         */
        public void setFixRemarkInfoAppList(List<FixRemarkInfoAppListBean> fixRemarkInfoAppList) {
            this.fixRemarkInfoAppList = fixRemarkInfoAppList;
        }


        /**
         * One remark entry; the list in DataBean holds any number of these. Nothing here orders
         * them or removes duplicates, so two entries with the same fixRemarkInfoId can coexist.
         */
        public static class FixRemarkInfoAppListBean {
            /**
             * Primitive int, so an entry never given an id reports 0, which is indistinguishable
             * from a real id of 0.
             */
            private int fixRemarkInfoId;
            /**
             * Free text; this class fixes no set of allowed values.
             */
            private String billType;
            /**
             * An int here, matching the fixId type in most sibling records but not in
             * FixPurchaserInfoVOAppBean, where fixId is a String.
             */
            private int fixId;
            /**
             * First of a type/code/name triple. The three strings are set separately and the class
             * never looks up the name from the code, so they agree only if the filler sets all
             * three.
             */
            private String fixStatusLookupType;
            private String fixStatusLookupCode;
            /**
             * Display text kept beside fixStatusLookupCode. Changing the code through its setter
             * leaves this name unchanged.
             */
            private String fixStatusLookupCodeName;
            /**
             * An int, whereas createdByEmployee below is a String, so comparing the two needs a
             * conversion. Integer.parseInt throws NumberFormatException on non-numeric text and on
             * null.
             */
            private int fixRemarkEmployee;
            /**
             * fixRemarkDeptId and fixRemarkDeptName are stored apart, so updating the id does not
             * refresh the name.
             */
            private int fixRemarkDeptId;
            private String fixRemarkDeptName;
            /**
             * Free text that may be null, empty or long; nothing limits it here.
             */
            private String fixRemarkMemo;
            /**
             * Kept under the name as it stands: an int that defaults to 0 when unset.
             */
            private int regsierId;
            /**
             * A String, while the department fields beside it are ints.
             */
            private String createdByEmployee;
            /**
             * Set independently of createdByEmployee; nothing keeps this name in step with that
             * value.
             */
            private String createdByEmployeeName;
            private int createdByDept;
            /**
             * A date kept as plain text. The class neither parses nor validates it, so any format
             * supplied is returned unchanged, and comparing two values with compareTo compares
             * characters, not moments in time.
             */
            private String createdDate;
            /**
             * Only the department of the last update is held in this record; there is no
             * last-updated employee or date field alongside it.
             */
            private int lastUpdatedDept;

            public int getFixRemarkInfoId() {
                return fixRemarkInfoId;
            }

            public void setFixRemarkInfoId(int fixRemarkInfoId) {
                this.fixRemarkInfoId = fixRemarkInfoId;
            }

            public String getBillType() {
                return billType;
            }

            public void setBillType(String billType) {
                this.billType = billType;
            }

            public int getFixId() {
                return fixId;
            }

            public void setFixId(int fixId) {
                this.fixId = fixId;
            }

            public String getFixStatusLookupType() {
                return fixStatusLookupType;
            }

            public void setFixStatusLookupType(String fixStatusLookupType) {
                this.fixStatusLookupType = fixStatusLookupType;
            }

            public String getFixStatusLookupCode() {
                return fixStatusLookupCode;
            }

            public void setFixStatusLookupCode(String fixStatusLookupCode) {
                this.fixStatusLookupCode = fixStatusLookupCode;
            }

            public String getFixStatusLookupCodeName() {
                return fixStatusLookupCodeName;
            }

            public void setFixStatusLookupCodeName(String fixStatusLookupCodeName) {
                this.fixStatusLookupCodeName = fixStatusLookupCodeName;
            }

            public int getFixRemarkEmployee() {
                return fixRemarkEmployee;
            }

            public void setFixRemarkEmployee(int fixRemarkEmployee) {
                this.fixRemarkEmployee = fixRemarkEmployee;
            }

            public int getFixRemarkDeptId() {
                return fixRemarkDeptId;
            }

            public void setFixRemarkDeptId(int fixRemarkDeptId) {
                this.fixRemarkDeptId = fixRemarkDeptId;
            }

            public String getFixRemarkMemo() {
                return fixRemarkMemo;
            }

            public void setFixRemarkMemo(String fixRemarkMemo) {
                this.fixRemarkMemo = fixRemarkMemo;
            }

            public int getRegsierId() {
                return regsierId;
            }

            public void setRegsierId(int regsierId) {
                this.regsierId = regsierId;
            }

            public String getCreatedByEmployee() {
                return createdByEmployee;
            }

            public void setCreatedByEmployee(String createdByEmployee) {
                this.createdByEmployee = createdByEmployee;
            }

            public String getCreatedByEmployeeName() {
                return createdByEmployeeName;
            }

            public void setCreatedByEmployeeName(String createdByEmployeeName) {
                this.createdByEmployeeName = createdByEmployeeName;
            }

            public int getCreatedByDept() {
                return createdByDept;
            }

            public void setCreatedByDept(int createdByDept) {
                this.createdByDept = createdByDept;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }


            public int getLastUpdatedDept() {
                return lastUpdatedDept;
            }

            public void setLastUpdatedDept(int lastUpdatedDept) {
                this.lastUpdatedDept = lastUpdatedDept;
            }

            public String getFixRemarkDeptName() {
                return fixRemarkDeptName;
            }

            public void setFixRemarkDeptName(String fixRemarkDeptName) {
                this.fixRemarkDeptName = fixRemarkDeptName;
            }
        }

        /**
         * A record of integer amounts plus a few audit fields. It holds no id tying it to the
         * other records, so which data it belongs with follows only from the DataBean that holds
         * it.
         */
        public static class NonGenuineProductVOAppBean {

            /**
             * A String flag. The class accepts any text, so the allowed values are decided by
             * whoever fills it.
             */
            private String enableFlag;
            private int regsierId;
            private int createdByDept;
            private int lastUpdatedDept;

            /**
             * An int, so only whole units fit, and a fractional value such as 12.5 cannot be
             * stored. The amount fields use snake_case and their accessors follow them, so
             * renaming a field without its getter and setter leaves the names out of step.
             */
            private int sales_amount1;
            private int pay_net_amount1;
            private int pay_net_reward1;
            private int pay_net_tax1;
            /**
             * Not computed from pay_net_amount1, pay_net_reward1 and pay_net_tax1. If a caller
             * wants it to equal, say, 100 + 5 + 13 = 118, the caller must set 118 itself.
             */
            private int pay_net_sum1;
            /**
             * resale_price2 and resale_price3 are two independent ints; this class has no
             * resale_price1.
             */
            private int resale_price2;
            private int resale_price3;
            /**
             * Arithmetic on these int amounts wraps on overflow: adding 1 to 2147483647 gives
             * -2147483648. Large sums therefore need widening to long before adding.
             */
            private int compensate_amount;
            private int reward_amount;
            private int taxation_expense;

            /**
             * Returns the flag text as stored; null when never set, so equality tests should call
             * equals on a non-null literal.
             */
            public String getEnableFlag() {
                return enableFlag;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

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

            public int getLastUpdatedDept() {
                return lastUpdatedDept;
            }

            public void setLastUpdatedDept(int lastUpdatedDept) {
                this.lastUpdatedDept = lastUpdatedDept;
            }

            /**
             * The accessor names keep the field's underscore and digit, so this property is read
             * with getSales_amount1, not getSalesAmount1.
             */
            public int getSales_amount1() {
                return sales_amount1;
            }

            public void setSales_amount1(int sales_amount1) {
                this.sales_amount1 = sales_amount1;
            }

            public int getPay_net_amount1() {
                return pay_net_amount1;
            }

            public void setPay_net_amount1(int pay_net_amount1) {
                this.pay_net_amount1 = pay_net_amount1;
            }

            public int getPay_net_reward1() {
                return pay_net_reward1;
            }

            public void setPay_net_reward1(int pay_net_reward1) {
                this.pay_net_reward1 = pay_net_reward1;
            }

            public int getPay_net_tax1() {
                return pay_net_tax1;
            }

            public void setPay_net_tax1(int pay_net_tax1) {
                this.pay_net_tax1 = pay_net_tax1;
            }

            public int getPay_net_sum1() {
                return pay_net_sum1;
            }

            public void setPay_net_sum1(int pay_net_sum1) {
                this.pay_net_sum1 = pay_net_sum1;
            }

            public int getResale_price2() {
                return resale_price2;
            }

            public void setResale_price2(int resale_price2) {
                this.resale_price2 = resale_price2;
            }

            public int getResale_price3() {
                return resale_price3;
            }

            public void setResale_price3(int resale_price3) {
                this.resale_price3 = resale_price3;
            }

            /**
             * compensate_amount, reward_amount and taxation_expense are stored side by side, but
             * none is derived from another or from the pay_net fields.
             */
            public int getCompensate_amount() {
                return compensate_amount;
            }

            public void setCompensate_amount(int compensate_amount) {
                this.compensate_amount = compensate_amount;
            }

            public int getReward_amount() {
                return reward_amount;
            }

            public void setReward_amount(int reward_amount) {
                this.reward_amount = reward_amount;
            }

            public int getTaxation_expense() {
                return taxation_expense;
            }

            public void setTaxation_expense(int taxation_expense) {
                this.taxation_expense = taxation_expense;
            }
        }

        /**
         * The largest per-visit record. It is mostly strings for dates, flags, lookup triples,
         * employees and location text, with ints for ids and departments. None of its fields is
         * derived from another, and no setter touches a second field.
         */
        public static class FixServiceInfoVOAppBean {
            /**
             * Primitive ints here default to 0, so a record with no id set looks by value the same
             * as one whose id is 0.
             */
            private int fixServiceInfoId;
            private int fixId;
            private String serviceEmployeeName;
            /**
             * visitDate and fixCompletedDate are plain strings; nothing checks that completion
             * falls after the visit or that either is a valid date.
             */
            private String visitDate;
            private String fixCompletedDate;
            /**
             * The repeatCheck type, code and name are three separate strings. A new code set
             * through its setter leaves the old name in place until setRepeatCheckLookupCodeName
             * runs.
             */
            private String repeatCheckLookupType;
            private String repeatCheckLookupCode;
            private String repeatCheckLookupCodeName;
            /**
             * Free text kept beside the repeatCheck triple, not derived from it.
             */
            private String repeatCheckDesc;
            /**
             * faultMode and faultPosition are free strings in this record, separate from the
             * id/name fault fields in FixFaultInfoVOAppBean. Changing one record does not update
             * the other.
             */
            private String faultMode;
            private String faultPosition;
            private String fixDetailDesc;
            /**
             * In the fixMode triple the name field is fixModeLookupName, not
             * fixModeLookupCodeName, so a search by the CodeName pattern misses it.
             */
            private String fixModeLookupType;
            private String fixModeLookupCode;
            private String fixModeLookupName;
            /**
             * Free text stored as given; it has no link to the fixMode triple above.
             */
            private String fixResult;
            private String enableFlag;
            private int regsierId;
            private String createdByEmployee;
            private int createdByDept;
            private String createdDate;
            private String lastUpdatedEmployee;
            private int lastUpdatedDept;
            private String lastUpdatedDate;
            /**
             * A String flag only. Changing it removes nothing: the record stays attached to its
             * DataBean and every getter keeps returning its values.
             */
            private String deleteFlag;
            /**
             * This reason triple uses Type/Code/CodeName without the Lookup infix, but behaves
             * like the others: three independent strings.
             */
            private String cannotFixedReasonType;
            private String cannotFixedReasonCode;
            private String cannotFixedReasonCodeName;
            private String expendModuleFlag;
            /**
             * A separate field from repeatCheckLookupCodeName. Setting one leaves the other
             * untouched, so the two can hold different text.
             */
            private String frepeatCheckLookupCodeName;
            /**
             * Plain text with no parsing; the class never compares it with visitDate.
             */
            private String fixReservationDate;
            /**
             * The Begin/End pairs for approve, productRetchg, taxRefund and accountOper are plain
             * strings, with no check that a begin precedes its end. The approve pair's end is the
             * field apprvoeEnd, with accessors getApprvoeEnd and setApprvoeEnd.
             */
            private String approveBegin;
            private String apprvoeEnd;
            private String productRetchgBegin;
            private String productRetchgEnd;
            private String taxRefundBegin;
            private String taxRefundEnd;
            private String accountOperBegin;
            private String accountOperEnd;
            /**
             * The employee is held as a String and the department in traceCompleteDept as an int,
             * so the two cannot be compared without conversion.
             */
            private String traceCompleteEmployee;
            private int traceCompleteDept;

            /**
             * Arrival and departure each have a parallel group of flag, string, employee and int
             * department. The class does not require the leave group to be set only after the
             * arrive group.
             */
            private String fixerArriveUserhomeFlag;
            private String fixerArriveUserhomeString;
            private String fixerArriveByEmployee;
            private int fixerArriveByDept;
            private String fixerLeaveUserhomeFlag;
            private String fixerLeaveUserhomeString;
            private String fixerLeaveByEmployee;
            private int fixerLeaveByDept;
            /**
             * The Adr and Xy values are plain strings. The class parses neither, and the arrive
             * pair is independent of the leave pair.
             */
            private String fixerArriveUserhomeAdr;
            private String fixerArriveUserhomeXy;
            private String fixerLeaveUserhomeAdr;
            private String fixerLeaveUserhomeXy;


            public int getFixServiceInfoId() {
                return fixServiceInfoId;
            }

            public void setFixServiceInfoId(int fixServiceInfoId) {
                this.fixServiceInfoId = fixServiceInfoId;
            }

            public int getFixId() {
                return fixId;
            }

            public void setFixId(int fixId) {
                this.fixId = fixId;
            }

            public String getServiceEmployeeName() {
                return serviceEmployeeName;
            }

            public void setServiceEmployeeName(String serviceEmployeeName) {
                this.serviceEmployeeName = serviceEmployeeName;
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

            public String getRepeatCheckLookupType() {
                return repeatCheckLookupType;
            }

            public void setRepeatCheckLookupType(String repeatCheckLookupType) {
                this.repeatCheckLookupType = repeatCheckLookupType;
            }

            public String getRepeatCheckLookupCode() {
                return repeatCheckLookupCode;
            }

            public void setRepeatCheckLookupCode(String repeatCheckLookupCode) {
                this.repeatCheckLookupCode = repeatCheckLookupCode;
            }

            public String getRepeatCheckLookupCodeName() {
                return repeatCheckLookupCodeName;
            }

            public void setRepeatCheckLookupCodeName(String repeatCheckLookupCodeName) {
                this.repeatCheckLookupCodeName = repeatCheckLookupCodeName;
            }

            public String getRepeatCheckDesc() {
                return repeatCheckDesc;
            }

            public void setRepeatCheckDesc(String repeatCheckDesc) {
                this.repeatCheckDesc = repeatCheckDesc;
            }

            public String getFaultMode() {
                return faultMode;
            }

            public void setFaultMode(String faultMode) {
                this.faultMode = faultMode;
            }

            public String getFaultPosition() {
                return faultPosition;
            }

            public void setFaultPosition(String faultPosition) {
                this.faultPosition = faultPosition;
            }

            public String getFixDetailDesc() {
                return fixDetailDesc;
            }

            public void setFixDetailDesc(String fixDetailDesc) {
                this.fixDetailDesc = fixDetailDesc;
            }

            public String getFixModeLookupType() {
                return fixModeLookupType;
            }

            public void setFixModeLookupType(String fixModeLookupType) {
                this.fixModeLookupType = fixModeLookupType;
            }

            public String getFixModeLookupCode() {
                return fixModeLookupCode;
            }

            public void setFixModeLookupCode(String fixModeLookupCode) {
                this.fixModeLookupCode = fixModeLookupCode;
            }

            /**
             * Returns fixModeLookupName. Its name differs in pattern from
             * getRepeatCheckLookupCodeName in the same class, so tools matching accessor names by
             * pattern need both forms.
             */
            public String getFixModeLookupName() {
                return fixModeLookupName;
            }

            public void setFixModeLookupName(String fixModeLookupName) {
                this.fixModeLookupName = fixModeLookupName;
            }

            public String getFixResult() {
                return fixResult;
            }

            public void setFixResult(String fixResult) {
                this.fixResult = fixResult;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public int getRegsierId() {
                return regsierId;
            }

            public void setRegsierId(int regsierId) {
                this.regsierId = regsierId;
            }

            public String getCreatedByEmployee() {
                return createdByEmployee;
            }

            public void setCreatedByEmployee(String createdByEmployee) {
                this.createdByEmployee = createdByEmployee;
            }

            public int getCreatedByDept() {
                return createdByDept;
            }

            public void setCreatedByDept(int createdByDept) {
                this.createdByDept = createdByDept;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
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

            public String getLastUpdatedDate() {
                return lastUpdatedDate;
            }

            public void setLastUpdatedDate(String lastUpdatedDate) {
                this.lastUpdatedDate = lastUpdatedDate;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getCannotFixedReasonType() {
                return cannotFixedReasonType;
            }

            public void setCannotFixedReasonType(String cannotFixedReasonType) {
                this.cannotFixedReasonType = cannotFixedReasonType;
            }

            public String getCannotFixedReasonCode() {
                return cannotFixedReasonCode;
            }

            public void setCannotFixedReasonCode(String cannotFixedReasonCode) {
                this.cannotFixedReasonCode = cannotFixedReasonCode;
            }

            public String getCannotFixedReasonCodeName() {
                return cannotFixedReasonCodeName;
            }

            public void setCannotFixedReasonCodeName(String cannotFixedReasonCodeName) {
                this.cannotFixedReasonCodeName = cannotFixedReasonCodeName;
            }

            public String getExpendModuleFlag() {
                return expendModuleFlag;
            }

            public void setExpendModuleFlag(String expendModuleFlag) {
                this.expendModuleFlag = expendModuleFlag;
            }

            /**
             * Returns frepeatCheckLookupCodeName, not repeatCheckLookupCodeName; the two getters
             * differ only by the leading f.
             */
            public String getFrepeatCheckLookupCodeName() {
                return frepeatCheckLookupCodeName;
            }

            public void setFrepeatCheckLookupCodeName(String frepeatCheckLookupCodeName) {
                this.frepeatCheckLookupCodeName = frepeatCheckLookupCodeName;
            }

            public String getFixReservationDate() {
                return fixReservationDate;
            }

            public void setFixReservationDate(String fixReservationDate) {
                this.fixReservationDate = fixReservationDate;
            }

            public String getApproveBegin() {
                return approveBegin;
            }

            public void setApproveBegin(String approveBegin) {
                this.approveBegin = approveBegin;
            }

            /**
             * The only accessor for the end of the approve pair; a getApproveEnd method does not
             * exist in this class.
             */
            public String getApprvoeEnd() {
                return apprvoeEnd;
            }

            public void setApprvoeEnd(String apprvoeEnd) {
                this.apprvoeEnd = apprvoeEnd;
            }

            public String getProductRetchgBegin() {
                return productRetchgBegin;
            }

            public void setProductRetchgBegin(String productRetchgBegin) {
                this.productRetchgBegin = productRetchgBegin;
            }

            public String getProductRetchgEnd() {
                return productRetchgEnd;
            }

            public void setProductRetchgEnd(String productRetchgEnd) {
                this.productRetchgEnd = productRetchgEnd;
            }

            public String getTaxRefundBegin() {
                return taxRefundBegin;
            }

            public void setTaxRefundBegin(String taxRefundBegin) {
                this.taxRefundBegin = taxRefundBegin;
            }

            public String getTaxRefundEnd() {
                return taxRefundEnd;
            }

            public void setTaxRefundEnd(String taxRefundEnd) {
                this.taxRefundEnd = taxRefundEnd;
            }

            public String getAccountOperBegin() {
                return accountOperBegin;
            }

            public void setAccountOperBegin(String accountOperBegin) {
                this.accountOperBegin = accountOperBegin;
            }

            public String getAccountOperEnd() {
                return accountOperEnd;
            }

            public void setAccountOperEnd(String accountOperEnd) {
                this.accountOperEnd = accountOperEnd;
            }

            public String getTraceCompleteEmployee() {
                return traceCompleteEmployee;
            }

            public void setTraceCompleteEmployee(String traceCompleteEmployee) {
                this.traceCompleteEmployee = traceCompleteEmployee;
            }

            public int getTraceCompleteDept() {
                return traceCompleteDept;
            }

            public void setTraceCompleteDept(int traceCompleteDept) {
                this.traceCompleteDept = traceCompleteDept;
            }

            public String getFixerArriveUserhomeFlag() {
                return fixerArriveUserhomeFlag;
            }

            public void setFixerArriveUserhomeFlag(String fixerArriveUserhomeFlag) {
                this.fixerArriveUserhomeFlag = fixerArriveUserhomeFlag;
            }

            public String getFixerArriveUserhomeString() {
                return fixerArriveUserhomeString;
            }

            public void setFixerArriveUserhomeString(String fixerArriveUserhomeString) {
                this.fixerArriveUserhomeString = fixerArriveUserhomeString;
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

            public String getFixerLeaveUserhomeString() {
                return fixerLeaveUserhomeString;
            }

            public void setFixerLeaveUserhomeString(String fixerLeaveUserhomeString) {
                this.fixerLeaveUserhomeString = fixerLeaveUserhomeString;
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
        }

        /**
         * A fault record pairing int ids with name strings for type, reason and part, plus lookup
         * triples and free-text descriptions. Each id and its name are stored separately, so
         * setting faultTypeId to a new value keeps the old faultTypeName until its own setter
         * runs.
         */
        public static class FixFaultInfoVOAppBean {
            private int fixFaultInfoId;
            private int fixId;
            private int faultTypeId;
            private String faultTypeName;
            private int faultReasonId;
            private String faultReasonName;
            private int faultPartId;
            private String faultPartName;
            /**
             * Unlike faceDisplay and checkResult in this class, faultCategory has a type and a
             * code but no name field, so no display text for it is held here.
             */
            private String faultCategoryLookupType;
            private String faultCategoryLookupCode;
            private String faceDisplayLookupType;
            private String faceDisplayLookupCode;
            private String faceDisplayLookupCodeName;
            /**
             * checkResult, the free string below, is stored beside the checkResult lookup triple;
             * neither is filled from the other.
             */
            private String checkResultLookupType;
            private String checkResultLookupCode;
            private String checkResultLookupCodeName;
            private String checkResult;
            private String remark;
            /**
             * Free text kept separate from remark; both may be null independently.
             */
            private String userFaultDesc;
            private String enableFlag;
            private int regsierId;
            private String createdByEmployee;
            private int createdByDept;
            private String createdDate;
            private String lastUpdatedEmployee;
            private int lastUpdatedDept;
            private String lastUpdatedDate;
            private String deleteFlag;
            /**
             * createdDate and lastUpdatedDate each have a twin ending in String. The two members
             * of a pair are set independently, so one can be filled while the other stays null.
             */
            private String createdDateString;
            private String lastUpdatedDateString;

            public int getFixFaultInfoId() {
                return fixFaultInfoId;
            }

            public void setFixFaultInfoId(int fixFaultInfoId) {
                this.fixFaultInfoId = fixFaultInfoId;
            }

            public int getFixId() {
                return fixId;
            }

            public void setFixId(int fixId) {
                this.fixId = fixId;
            }

            public int getFaultTypeId() {
                return faultTypeId;
            }

            public void setFaultTypeId(int faultTypeId) {
                this.faultTypeId = faultTypeId;
            }

            public String getFaultTypeName() {
                return faultTypeName;
            }

            public void setFaultTypeName(String faultTypeName) {
                this.faultTypeName = faultTypeName;
            }

            public int getFaultReasonId() {
                return faultReasonId;
            }

            public void setFaultReasonId(int faultReasonId) {
                this.faultReasonId = faultReasonId;
            }

            public String getFaultReasonName() {
                return faultReasonName;
            }

            public void setFaultReasonName(String faultReasonName) {
                this.faultReasonName = faultReasonName;
            }

            public int getFaultPartId() {
                return faultPartId;
            }

            public void setFaultPartId(int faultPartId) {
                this.faultPartId = faultPartId;
            }

            public String getFaultPartName() {
                return faultPartName;
            }

            public void setFaultPartName(String faultPartName) {
                this.faultPartName = faultPartName;
            }

            public String getFaultCategoryLookupType() {
                return faultCategoryLookupType;
            }

            public void setFaultCategoryLookupType(String faultCategoryLookupType) {
                this.faultCategoryLookupType = faultCategoryLookupType;
            }

            public String getFaultCategoryLookupCode() {
                return faultCategoryLookupCode;
            }

            public void setFaultCategoryLookupCode(String faultCategoryLookupCode) {
                this.faultCategoryLookupCode = faultCategoryLookupCode;
            }

            public String getFaceDisplayLookupType() {
                return faceDisplayLookupType;
            }

            public void setFaceDisplayLookupType(String faceDisplayLookupType) {
                this.faceDisplayLookupType = faceDisplayLookupType;
            }

            public String getFaceDisplayLookupCode() {
                return faceDisplayLookupCode;
            }

            public void setFaceDisplayLookupCode(String faceDisplayLookupCode) {
                this.faceDisplayLookupCode = faceDisplayLookupCode;
            }

            public String getFaceDisplayLookupCodeName() {
                return faceDisplayLookupCodeName;
            }

            public void setFaceDisplayLookupCodeName(String faceDisplayLookupCodeName) {
                this.faceDisplayLookupCodeName = faceDisplayLookupCodeName;
            }

            public String getCheckResultLookupType() {
                return checkResultLookupType;
            }

            public void setCheckResultLookupType(String checkResultLookupType) {
                this.checkResultLookupType = checkResultLookupType;
            }

            public String getCheckResultLookupCode() {
                return checkResultLookupCode;
            }

            public void setCheckResultLookupCode(String checkResultLookupCode) {
                this.checkResultLookupCode = checkResultLookupCode;
            }

            public String getCheckResultLookupCodeName() {
                return checkResultLookupCodeName;
            }

            public void setCheckResultLookupCodeName(String checkResultLookupCodeName) {
                this.checkResultLookupCodeName = checkResultLookupCodeName;
            }

            public String getCheckResult() {
                return checkResult;
            }

            public void setCheckResult(String checkResult) {
                this.checkResult = checkResult;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUserFaultDesc() {
                return userFaultDesc;
            }

            public void setUserFaultDesc(String userFaultDesc) {
                this.userFaultDesc = userFaultDesc;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public int getRegsierId() {
                return regsierId;
            }

            public void setRegsierId(int regsierId) {
                this.regsierId = regsierId;
            }

            public String getCreatedByEmployee() {
                return createdByEmployee;
            }

            public void setCreatedByEmployee(String createdByEmployee) {
                this.createdByEmployee = createdByEmployee;
            }

            public int getCreatedByDept() {
                return createdByDept;
            }

            public void setCreatedByDept(int createdByDept) {
                this.createdByDept = createdByDept;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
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

            public String getLastUpdatedDate() {
                return lastUpdatedDate;
            }

            public void setLastUpdatedDate(String lastUpdatedDate) {
                this.lastUpdatedDate = lastUpdatedDate;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            /**
             * Returns only the String twin; it is not produced from createdDate, so the two may
             * disagree.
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
        }

        /**
         * A product record with series and product ids and names, identifying strings, purchase
         * details and a buy-type triple. As in the sibling records, each id/name pair and each
         * date/String pair is filled separately.
         */
        public static class FixProductAutoMaterialVOAppBean {
            private int fixProductAutoMaterialId;
            private int fixId;
            private int seriesId;
            private String seriesName;
            private int productId;
            private String productName;
            private String color;
            private String systemPlatform;
            /**
             * emeiNum/snNum and emeiNumNew/snNumNew are four independent strings. Setting a New
             * value keeps the older one, so both stay readable side by side.
             */
            private String emeiNum;
            private String snNum;
            /**
             * buyDate and factBuyDate are separate strings; neither is copied into the other.
             */
            private String buyDate;
            private String buyAddress;
            /**
             * An int, so a price with a fractional part cannot be held, unlike the double fees in
             * FixAutoDocumentVOAppBean. For example, 99.5 cannot be represented.
             */
            private int buyPrice;
            /**
             * Free text with no link to buyAddress above it.
             */
            private String buyFromSupply;
            private String emeiNumNew;
            private String snNumNew;
            private String enableFlag;
            private int regsierId;
            private String createdByEmployee;
            private int createdByDept;
            private String createdDate;
            private String createdDateString;
            private String lastUpdatedEmployee;
            private int lastUpdatedDept;
            private String lastUpdatedDate;
            private String lastUpdatedDateString;
            private String deleteFlag;
            private String factBuyDate;
            /**
             * The buyType type, code and name are set one at a time and never checked against each
             * other.
             */
            private String buyTypeLookupType;
            private String buyTypeLookupCode;
            private String buyTypeLookupCodeName;

            public int getFixProductAutoMaterialId() {
                return fixProductAutoMaterialId;
            }

            public void setFixProductAutoMaterialId(int fixProductAutoMaterialId) {
                this.fixProductAutoMaterialId = fixProductAutoMaterialId;
            }

            /**
             * Its position among the accessors differs from the field order, but it reads the same
             * buyAddress field declared above.
             */
            public String getBuyAddress() {
                return buyAddress;
            }

            public void setBuyAddress(String buyAddress) {
                this.buyAddress = buyAddress;
            }

            public int getFixId() {
                return fixId;
            }

            public void setFixId(int fixId) {
                this.fixId = fixId;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getSystemPlatform() {
                return systemPlatform;
            }

            public void setSystemPlatform(String systemPlatform) {
                this.systemPlatform = systemPlatform;
            }

            public String getEmeiNum() {
                return emeiNum;
            }

            public void setEmeiNum(String emeiNum) {
                this.emeiNum = emeiNum;
            }

            public String getSnNum() {
                return snNum;
            }

            public void setSnNum(String snNum) {
                this.snNum = snNum;
            }

            public String getBuyDate() {
                return buyDate;
            }

            public void setBuyDate(String buyDate) {
                this.buyDate = buyDate;
            }

            public int getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(int buyPrice) {
                this.buyPrice = buyPrice;
            }

            public String getBuyFromSupply() {
                return buyFromSupply;
            }

            public void setBuyFromSupply(String buyFromSupply) {
                this.buyFromSupply = buyFromSupply;
            }

            public String getEmeiNumNew() {
                return emeiNumNew;
            }

            public void setEmeiNumNew(String emeiNumNew) {
                this.emeiNumNew = emeiNumNew;
            }

            public String getSnNumNew() {
                return snNumNew;
            }

            public void setSnNumNew(String snNumNew) {
                this.snNumNew = snNumNew;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public int getRegsierId() {
                return regsierId;
            }

            public void setRegsierId(int regsierId) {
                this.regsierId = regsierId;
            }

            public String getCreatedByEmployee() {
                return createdByEmployee;
            }

            public void setCreatedByEmployee(String createdByEmployee) {
                this.createdByEmployee = createdByEmployee;
            }

            public int getCreatedByDept() {
                return createdByDept;
            }

            public void setCreatedByDept(int createdByDept) {
                this.createdByDept = createdByDept;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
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

            public String getLastUpdatedDate() {
                return lastUpdatedDate;
            }

            public void setLastUpdatedDate(String lastUpdatedDate) {
                this.lastUpdatedDate = lastUpdatedDate;
            }

            public String getLastUpdatedDateString() {
                return lastUpdatedDateString;
            }

            public void setLastUpdatedDateString(String lastUpdatedDateString) {
                this.lastUpdatedDateString = lastUpdatedDateString;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getFactBuyDate() {
                return factBuyDate;
            }

            public void setFactBuyDate(String factBuyDate) {
                this.factBuyDate = factBuyDate;
            }

            public String getBuyTypeLookupType() {
                return buyTypeLookupType;
            }

            public void setBuyTypeLookupType(String buyTypeLookupType) {
                this.buyTypeLookupType = buyTypeLookupType;
            }

            public String getBuyTypeLookupCode() {
                return buyTypeLookupCode;
            }

            public void setBuyTypeLookupCode(String buyTypeLookupCode) {
                this.buyTypeLookupCode = buyTypeLookupCode;
            }

            public String getBuyTypeLookupCodeName() {
                return buyTypeLookupCodeName;
            }

            public void setBuyTypeLookupCodeName(String buyTypeLookupCodeName) {
                this.buyTypeLookupCodeName = buyTypeLookupCodeName;
            }
        }

        /**
         * A purchaser record holding a name, phone numbers, three levels of area ids with names,
         * an email, an address and several lookup triples. Each area id and its name are stored
         * separately, so changing cityId leaves cityName as it was.
         */
        public static class FixPurchaserInfoVOAppBean {
            private int fixPurchaserInfoId;
            /**
             * A String here, while the other nested records hold fixId as an int. Matching this
             * record against them needs a conversion such as Integer.parseInt, which throws
             * NumberFormatException on null or non-numeric text.
             */
            private String fixId;
            private String purchaserName;
            /**
             * A primitive boolean with an is-prefixed getter; it reads false when never set.
             */
            private boolean purchaserNameLikeFlag;
            private String purchaserSex;
            /**
             * purchaserTelphone, purchaserMobile, homePhone and mobilePhone are four separate
             * strings. The class copies none into another, so which ones are filled depends
             * entirely on the filler.
             */
            private String purchaserTelphone;
            private boolean purchaserTelphoneLikeFlag;
            private String purchaserMobile;
            /**
             * areaId, cityId and thirdAreaId are ints defaulting to 0. Their names are areaName,
             * cityName and thirdCityName; the third name uses City where its id uses Area.
             */
            private int areaId;
            private int cityId;
            private int thirdAreaId;
            private String areaName;
            private String cityName;
            private String thirdCityName;
            /**
             * Plain text with no format check, so any string, including null or empty, is
             * accepted.
             */
            private String eemail;
            private String address;
            /**
             * The purchaserLevel type, code and name are three independent strings.
             */
            private String purchaserLevelLookupType;
            private String purchaserLevelLookupCode;
            private String purchaserLevelLookupCodeName;
            private String enableFlag;
            private int regsierId;
            private String createdByEmployee;
            private int createdByDept;
            private String createdDate;
            /**
             * Stored next to createdDate; the two are filled separately.
             */
            private String createdDateString;
            private String lastUpdatedEmployee;
            private int lastUpdatedDept;
            /**
             * Only the String form of the last-update date exists in this class; unlike
             * createdDate, there is no lastUpdatedDate field here.
             */
            private String lastUpdatedDateString;
            /**
             * A String id, unlike the int ids elsewhere in this record.
             */
            private String custId;
            private String bsiHome;
            private String homePhone;
            private String mobilePhone;
            /**
             * The businessValue, creditLevel and createBillType triples each hold a type, code and
             * name that this class never reconciles.
             */
            private String businessValueLookupType;
            private String businessValueLookupCode;
            private String businessValueLookupCodeName;
            private String creditLevelLookupType;
            private String creditLevelLookupCode;
            private String creditLevelLookupCodeName;
            private String createBillTypeLookupType;
            private String createBillTypeLookupCode;
            private String createBillTypeLookupCodeName;

            public int getFixPurchaserInfoId() {
                return fixPurchaserInfoId;
            }

            public void setFixPurchaserInfoId(int fixPurchaserInfoId) {
                this.fixPurchaserInfoId = fixPurchaserInfoId;
            }

            /**
             * Returns the String form of fixId; null when never set, which differs from the int 0
             * that the sibling records report in that case.
             */
            public String getFixId() {
                return fixId;
            }

            public void setFixId(String fixId) {
                this.fixId = fixId;
            }

            public String getPurchaserName() {
                return purchaserName;
            }

            public void setPurchaserName(String purchaserName) {
                this.purchaserName = purchaserName;
            }

            /**
             * is-prefixed per the JavaBeans rule for boolean properties, so the property name seen
             * by introspection is purchaserNameLikeFlag.
             */
            public boolean isPurchaserNameLikeFlag() {
                return purchaserNameLikeFlag;
            }

            public void setPurchaserNameLikeFlag(boolean purchaserNameLikeFlag) {
                this.purchaserNameLikeFlag = purchaserNameLikeFlag;
            }

            public String getPurchaserSex() {
                return purchaserSex;
            }

            public void setPurchaserSex(String purchaserSex) {
                this.purchaserSex = purchaserSex;
            }

            public String getPurchaserTelphone() {
                return purchaserTelphone;
            }

            public void setPurchaserTelphone(String purchaserTelphone) {
                this.purchaserTelphone = purchaserTelphone;
            }

            public boolean isPurchaserTelphoneLikeFlag() {
                return purchaserTelphoneLikeFlag;
            }

            public void setPurchaserTelphoneLikeFlag(boolean purchaserTelphoneLikeFlag) {
                this.purchaserTelphoneLikeFlag = purchaserTelphoneLikeFlag;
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

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getThirdCityName() {
                return thirdCityName;
            }

            public void setThirdCityName(String thirdCityName) {
                this.thirdCityName = thirdCityName;
            }

            public String getEemail() {
                return eemail;
            }

            public void setEemail(String eemail) {
                this.eemail = eemail;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getPurchaserLevelLookupType() {
                return purchaserLevelLookupType;
            }

            public void setPurchaserLevelLookupType(String purchaserLevelLookupType) {
                this.purchaserLevelLookupType = purchaserLevelLookupType;
            }

            public String getPurchaserLevelLookupCode() {
                return purchaserLevelLookupCode;
            }

            public void setPurchaserLevelLookupCode(String purchaserLevelLookupCode) {
                this.purchaserLevelLookupCode = purchaserLevelLookupCode;
            }

            public String getPurchaserLevelLookupCodeName() {
                return purchaserLevelLookupCodeName;
            }

            public void setPurchaserLevelLookupCodeName(String purchaserLevelLookupCodeName) {
                this.purchaserLevelLookupCodeName = purchaserLevelLookupCodeName;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public int getRegsierId() {
                return regsierId;
            }

            public void setRegsierId(int regsierId) {
                this.regsierId = regsierId;
            }

            public String getCreatedByEmployee() {
                return createdByEmployee;
            }

            public void setCreatedByEmployee(String createdByEmployee) {
                this.createdByEmployee = createdByEmployee;
            }

            public int getCreatedByDept() {
                return createdByDept;
            }

            public void setCreatedByDept(int createdByDept) {
                this.createdByDept = createdByDept;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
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

            public String getCustId() {
                return custId;
            }

            public void setCustId(String custId) {
                this.custId = custId;
            }

            public String getBsiHome() {
                return bsiHome;
            }

            public void setBsiHome(String bsiHome) {
                this.bsiHome = bsiHome;
            }

            public String getHomePhone() {
                return homePhone;
            }

            public void setHomePhone(String homePhone) {
                this.homePhone = homePhone;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getBusinessValueLookupType() {
                return businessValueLookupType;
            }

            public void setBusinessValueLookupType(String businessValueLookupType) {
                this.businessValueLookupType = businessValueLookupType;
            }

            public String getBusinessValueLookupCode() {
                return businessValueLookupCode;
            }

            public void setBusinessValueLookupCode(String businessValueLookupCode) {
                this.businessValueLookupCode = businessValueLookupCode;
            }

            public String getBusinessValueLookupCodeName() {
                return businessValueLookupCodeName;
            }

            public void setBusinessValueLookupCodeName(String businessValueLookupCodeName) {
                this.businessValueLookupCodeName = businessValueLookupCodeName;
            }

            public String getCreditLevelLookupType() {
                return creditLevelLookupType;
            }

            public void setCreditLevelLookupType(String creditLevelLookupType) {
                this.creditLevelLookupType = creditLevelLookupType;
            }

            public String getCreditLevelLookupCode() {
                return creditLevelLookupCode;
            }

            public void setCreditLevelLookupCode(String creditLevelLookupCode) {
                this.creditLevelLookupCode = creditLevelLookupCode;
            }

            public String getCreditLevelLookupCodeName() {
                return creditLevelLookupCodeName;
            }

            public void setCreditLevelLookupCodeName(String creditLevelLookupCodeName) {
                this.creditLevelLookupCodeName = creditLevelLookupCodeName;
            }

            public String getCreateBillTypeLookupType() {
                return createBillTypeLookupType;
            }

            public void setCreateBillTypeLookupType(String createBillTypeLookupType) {
                this.createBillTypeLookupType = createBillTypeLookupType;
            }

            public String getCreateBillTypeLookupCode() {
                return createBillTypeLookupCode;
            }

            public void setCreateBillTypeLookupCode(String createBillTypeLookupCode) {
                this.createBillTypeLookupCode = createBillTypeLookupCode;
            }

            public String getCreateBillTypeLookupCodeName() {
                return createBillTypeLookupCodeName;
            }

            public void setCreateBillTypeLookupCodeName(String createBillTypeLookupCodeName) {
                this.createBillTypeLookupCodeName = createBillTypeLookupCodeName;
            }
        }

        /**
         * The broadest record, with ids, bill and numbering strings, many lookup triples, double
         * fees, per-step employee, department, date and time fields, flags, and three public
         * fields without accessors. Fees are doubles stored as given, and no total is computed
         * from its parts.
         */
        public static class FixAutoDocumentVOAppBean {
            private int fixId;
            /**
             * sourceCustomerId and customerId are separate ints; neither is copied into the other.
             */
            private int sourceCustomerId;
            private int customerId;
            /**
             * billYear, billCode and billCodeName are free strings; billCodeName is not derived
             * from billCode.
             */
            private String billYear;
            private String billCode;
            private String billCodeName;
            /**
             * consignId is a String and consignCode an int, so the two must not be assumed to
             * share a type.
             */
            private String consignId;
            private int consignCode;
            private String returnCutstomerFlag;
            /**
             * fixNum and fixNetNum are independent strings, distinct from the int fixId above.
             */
            private String fixNum;
            private String fixNetNum;
            /**
             * balanceFlag has a separate display name in balanceFlagName; setting the flag leaves
             * the name as it was.
             */
            private String balanceFlag;
            private String balanceFlagName;
            /**
             * The service, serviceSecond and invoice triples each keep type, code and name apart,
             * with no lookup in this class.
             */
            private String serviceLookupType;
            private String serviceLookupCode;
            private String serviceLookupCodeName;
            private String serviceSecondLookupType;
            private String serviceSecondLookupCode;
            private String serviceSecondLookupCodeName;
            private String invoiceLookupType;
            private String invoiceLookupCode;
            private String invoiceLookupCodeName;
            private String reportRepairMan;
            private String reportRepairDate;
            private String acceptDisposeMan;
            private String acceptDisposeDate;
            private String reservationDate;
            private String sendNetName;
            /**
             * statusLookup and lastStatusLookup are separate triples. Setting a new status does
             * not move the old one into lastStatus, so both triples must be set to keep the
             * previous status.
             */
            private String statusLookupType;
            private String statusLookupCode;
            private String statusLookupCodeName;
            private String lastStatusLookupType;
            private String lastStatusLookupCode;
            private String lastStatusLookupCodeName;
            private String disposeLookupType;
            private String disposeLookupCode;
            private String disposeLookupCodeName;
            private String timelimitLookupType;
            private String timelimitLookupCode;
            private String timelimitLookupCodeName;
            /**
             * The fees are doubles with binary rounding: 0.1 + 0.2 yields 0.30000000000000004, so
             * sums used for display or equality need rounding or BigDecimal. fixTotalFee and
             * customerTotalFee are stored values, not sums of the fields above them.
             */
            private double travelFee;
            private double moduleFee;
            private double fixFee;
            private double customerTotalFee;
            private double fixFinaceFee;
            private double trafficTransportFee;
            private double fixTotalFee;
            /**
             * callanswerFlag and hangupFlag are Strings, so any text is accepted as a value.
             */
            private String callanswerFlag;
            private String hangupFlag;
            /**
             * Each step (ccApprove, scApprove, netAccept, netCompleted, ccCallanswer) keeps its
             * employee as a String and its department as an int. netTransfer has an employee and a
             * date but no department field.
             */
            private String ccApproveEmployee;
            private int ccApproveByDept;
            private String ccApproveDate;
            private String scApproveEmployee;
            private int scApproveByDept;
            /**
             * scApproveNum and scApproveName are strings set separately from scApproveEmployee and
             * scApproveByDept.
             */
            private String scApproveNum;
            private String scApproveName;
            private String scApproveDate;
            private String netAcceptEmployee;
            private int netAcceptByDept;
            private String netAcceptDate;
            private String netTransferEmployee;
            private String netTransferDate;
            private String netCompletedEmployee;
            private int netCompletedByDept;
            private String netCompletedDate;
            private String ccCallanswerEmployee;
            private int ccCallanswerByDept;
            private String ccCallanswerDate;
            /**
             * processStep and approvalRole are free strings; nothing here restricts them to known
             * steps or roles.
             */
            private String processStep;
            private String approvalRole;
            private String enableFlag;
            private int regsierId;
            private String createdByEmployee;
            private int createdByDept;
            private String createdDate;
            private String createdDateString;
            private String lastUpdatedEmployee;
            private int lastUpdatedDept;
            private String lastUpdatedDate;
            private String lastUpdatedDateString;
            private String deleteFlag;
            /**
             * The makebase and expClosedReason triples are held as independent strings;
             * expClosedReason omits the Lookup infix.
             */
            private String makebaseLookupType;
            private String makebaseLookupCode;
            private String makebaseLookupCodeName;
            private String expClosedReasonType;
            private String expClosedReasonCode;
            private String expClosedReasonCodeName;
            /**
             * This flag and those below it are plain Strings, so true/false style values are
             * whatever text the filler uses.
             */
            private String againCallbackFlag;
            private String fixConfirmDate;
            private int fixConfirmByDept;
            private String expCloseMemo;
            private String backupMachineFlag;
            private String returnBackmacFlag;
            private String waittingCallanswerFlag;
            /**
             * A double with no range check, and nothing in this class applies it to any fee.
             */
            private double callbackDeductRate;
            /**
             * Stored as given, not computed from fixTotalFee or any other fee here.
             */
            private double factFixBalanceFee;
            /**
             * firstFixConfirmDate, fixConfirmDate and fixConfirmCount are set independently:
             * setting a confirm date neither increments the count nor fills the first date.
             */
            private String firstFixConfirmDate;
            private int fixConfirmCount;
            /**
             * aclId and aclName are stored apart, and selectedAclId further down is yet another
             * int that no setter keeps in step with this one.
             */
            private int aclId;
            private String aclName;
            private String createDeptFlag;
            /**
             * The sur fields mirror the names of scApproveByDept, scApproveNum and fixId but are
             * separate values.
             */
            private int surScApproveByDept;
            private String surScApproveNum;
            private int surFixId;
            /**
             * Held as text, so a number with leading zeros keeps them.
             */
            private String soundRecordingFileNum;
            private String suspededFraudFlag;
            /**
             * Both reservation strings are independent of fixReservationDate in
             * FixServiceInfoVOAppBean.
             */
            private String fixReservationOperDate;
            private String fixReservationFromDate;
            /**
             * A String flag separate from the timelimit lookup triple; setting either leaves the
             * other unchanged.
             */
            private String timelimitFlag;
            /**
             * The flag and baseGallowsFee are independent: setting the flag neither zeroes nor
             * fills the fee.
             */
            private String giveBaseGallowsFlag;
            private double baseGallowsFee;
            /**
             * attachmentFee and buyRepariFee are extra doubles outside fixTotalFee; nothing adds
             * them into any total.
             */
            private double attachmentFee;
            private double buyRepariFee;
            /**
             * Each of the createFixDrag and createSour groups pairs an int id with a String
             * number, and the groups are stored independently.
             */
            private String createFixDragFlag;
            private int createFixDragFixid;
            private String createFixDragFixnum;
            private int createSourFixid;
            private String createSourFixnum;
            /**
             * These Time strings sit beside the matching Date strings for acceptDispose,
             * ccApprove, scApprove, netAccept and netCompleted; each is stored apart.
             */
            private String acceptDisposeTime;
            private String ccApproveTime;
            private String scApproveTime;
            private String netAcceptTime;
            private String netCompletedTime;

            /**
             * A String flag, unrelated in this class to the boolean spmEnd on DataBean.
             */
            private String createSpmFlag;
            /**
             * A public field with no getter or setter, so it can only be read or written directly
             * as a field.
             */
            public String createSpmPermision;
            /**
             * Also public and without accessors, like createSpmPermision.
             */
            public String createWLPermision;
            /**
             * A String flag whose allowed values this class does not fix.
             */
            private String engFlag;
            private String ybPart;
            /**
             * Declared as Object, unlike the double fees, so any value type can be stored and
             * readers must check its class before use.
             */
            private Object ybPartPrice;
            /**
             * A separate int from aclId; it defaults to 0 when unset.
             */
            private int selectedAclId;
            private String modelMachine;
            /**
             * The validateNoResult, yanBaoTuiJian and yanBaoTuiJianFail triples are each three
             * independent strings.
             */
            private String validateNoResultLookupType;
            private String validateNoResultLookupCode;
            private String validateNoResultLookupCodeName;
            private String yanBaoTuiJianLookupType;
            private String yanBaoTuiJianLookupCode;
            private String yanBaoTuiJianLookupCodeName;
            private String yanBaoTuiJianFailLookupType;
            private String yanBaoTuiJianFailLookupCode;
            private String yanBaoTuiJianFailLookupCodeName;
            /**
             * The yanbao flags and yanbaoMomo are plain Strings with no link to the triples above.
             */
            private String yanbaoGMFlag;
            private String yanbaoGmyxFlag;
            private String yanbaoQcsfFlag;
            private String yanbaoMomo;
            /**
             * Held as a String; no format is enforced.
             */
            private String contractId;
            /**
             * Not tied to the remark list in DataBean: an entity with three remarks can still
             * report 0 here if the count was never set.
             */
            private int fixRemarkCount;
            /**
             * Public and without accessors, like the two Permision fields above.
             */
            public String wlFlag;
            /**
             * totalFee and paidTotalFee are independent doubles; no outstanding amount is computed
             * or stored from them.
             */
            private double totalFee;
            private double paidTotalFee;
            /**
             * A String separate from the expClosedReason triple and expCloseMemo; none of them
             * updates the others.
             */
            private String exCloseStatus;
            private String traceStage;

            /**
             * Returns the stored count only; it does not read the size of any list.
             */
            public int getFixRemarkCount() {
                return fixRemarkCount;
            }

            public void setFixRemarkCount(int fixRemarkCount) {
                this.fixRemarkCount = fixRemarkCount;
            }

            public int getSelectedAclId() {
                return selectedAclId;
            }

            public void setSelectedAclId(int selectedAclId) {
                this.selectedAclId = selectedAclId;
            }

            public String getEngFlag() {
                return engFlag;
            }

            public void setEngFlag(String engFlag) {
                this.engFlag = engFlag;
            }

            public int getAclId() {
                return aclId;
            }

            public void setAclId(int aclId) {
                this.aclId = aclId;
            }

            public String getAclName() {
                return aclName;
            }

            public void setAclName(String aclName) {
                this.aclName = aclName;
            }

            public int getFixId() {
                return fixId;
            }

            public void setFixId(int fixId) {
                this.fixId = fixId;
            }

            public int getSourceCustomerId() {
                return sourceCustomerId;
            }

            public void setSourceCustomerId(int sourceCustomerId) {
                this.sourceCustomerId = sourceCustomerId;
            }

            public int getCustomerId() {
                return customerId;
            }

            public void setCustomerId(int customerId) {
                this.customerId = customerId;
            }

            public String getBillYear() {
                return billYear;
            }

            public void setBillYear(String billYear) {
                this.billYear = billYear;
            }

            public String getBillCode() {
                return billCode;
            }

            public void setBillCode(String billCode) {
                this.billCode = billCode;
            }

            public String getBillCodeName() {
                return billCodeName;
            }

            public void setBillCodeName(String billCodeName) {
                this.billCodeName = billCodeName;
            }

            public String getConsignId() {
                return consignId;
            }

            public void setConsignId(String consignId) {
                this.consignId = consignId;
            }

            public int getConsignCode() {
                return consignCode;
            }

            public void setConsignCode(int consignCode) {
                this.consignCode = consignCode;
            }

            public String getReturnCutstomerFlag() {
                return returnCutstomerFlag;
            }

            public void setReturnCutstomerFlag(String returnCutstomerFlag) {
                this.returnCutstomerFlag = returnCutstomerFlag;
            }

            public String getFixNum() {
                return fixNum;
            }

            public void setFixNum(String fixNum) {
                this.fixNum = fixNum;
            }

            public String getFixNetNum() {
                return fixNetNum;
            }

            public void setFixNetNum(String fixNetNum) {
                this.fixNetNum = fixNetNum;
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

            public String getServiceSecondLookupType() {
                return serviceSecondLookupType;
            }

            public void setServiceSecondLookupType(String serviceSecondLookupType) {
                this.serviceSecondLookupType = serviceSecondLookupType;
            }

            public String getServiceSecondLookupCode() {
                return serviceSecondLookupCode;
            }

            public void setServiceSecondLookupCode(String serviceSecondLookupCode) {
                this.serviceSecondLookupCode = serviceSecondLookupCode;
            }

            public String getServiceSecondLookupCodeName() {
                return serviceSecondLookupCodeName;
            }

            public void setServiceSecondLookupCodeName(String serviceSecondLookupCodeName) {
                this.serviceSecondLookupCodeName = serviceSecondLookupCodeName;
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

            public String getInvoiceLookupCodeName() {
                return invoiceLookupCodeName;
            }

            public void setInvoiceLookupCodeName(String invoiceLookupCodeName) {
                this.invoiceLookupCodeName = invoiceLookupCodeName;
            }

            public String getReportRepairMan() {
                return reportRepairMan;
            }

            public void setReportRepairMan(String reportRepairMan) {
                this.reportRepairMan = reportRepairMan;
            }

            public String getReportRepairDate() {
                return reportRepairDate;
            }

            public void setReportRepairDate(String reportRepairDate) {
                this.reportRepairDate = reportRepairDate;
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

            public String getReservationDate() {
                return reservationDate;
            }

            public void setReservationDate(String reservationDate) {
                this.reservationDate = reservationDate;
            }

            public String getSendNetName() {
                return sendNetName;
            }

            public void setSendNetName(String sendNetName) {
                this.sendNetName = sendNetName;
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

            public void setStatusLookupCodeName(String statusLookupCodeName) {
                this.statusLookupCodeName = statusLookupCodeName;
            }

            public String getLastStatusLookupType() {
                return lastStatusLookupType;
            }

            public void setLastStatusLookupType(String lastStatusLookupType) {
                this.lastStatusLookupType = lastStatusLookupType;
            }

            public String getLastStatusLookupCode() {
                return lastStatusLookupCode;
            }

            public void setLastStatusLookupCode(String lastStatusLookupCode) {
                this.lastStatusLookupCode = lastStatusLookupCode;
            }

            public String getLastStatusLookupCodeName() {
                return lastStatusLookupCodeName;
            }

            public void setLastStatusLookupCodeName(String lastStatusLookupCodeName) {
                this.lastStatusLookupCodeName = lastStatusLookupCodeName;
            }

            public String getDisposeLookupType() {
                return disposeLookupType;
            }

            public void setDisposeLookupType(String disposeLookupType) {
                this.disposeLookupType = disposeLookupType;
            }

            public String getDisposeLookupCode() {
                return disposeLookupCode;
            }

            public void setDisposeLookupCode(String disposeLookupCode) {
                this.disposeLookupCode = disposeLookupCode;
            }

            public String getDisposeLookupCodeName() {
                return disposeLookupCodeName;
            }

            public void setDisposeLookupCodeName(String disposeLookupCodeName) {
                this.disposeLookupCodeName = disposeLookupCodeName;
            }

            public String getTimelimitLookupType() {
                return timelimitLookupType;
            }

            public void setTimelimitLookupType(String timelimitLookupType) {
                this.timelimitLookupType = timelimitLookupType;
            }

            public String getTimelimitLookupCode() {
                return timelimitLookupCode;
            }

            public void setTimelimitLookupCode(String timelimitLookupCode) {
                this.timelimitLookupCode = timelimitLookupCode;
            }

            public String getTimelimitLookupCodeName() {
                return timelimitLookupCodeName;
            }

            public void setTimelimitLookupCodeName(String timelimitLookupCodeName) {
                this.timelimitLookupCodeName = timelimitLookupCodeName;
            }

            /**
             * Returns the double as stored, with no rounding to currency units.
             */
            public double getTravelFee() {
                return travelFee;
            }

            public void setTravelFee(double travelFee) {
                this.travelFee = travelFee;
            }

            public double getModuleFee() {
                return moduleFee;
            }

            public void setModuleFee(double moduleFee) {
                this.moduleFee = moduleFee;
            }

            public double getFixFee() {
                return fixFee;
            }

            public void setFixFee(double fixFee) {
                this.fixFee = fixFee;
            }

            public double getCustomerTotalFee() {
                return customerTotalFee;
            }

            public void setCustomerTotalFee(double customerTotalFee) {
                this.customerTotalFee = customerTotalFee;
            }

            public double getFixFinaceFee() {
                return fixFinaceFee;
            }

            public void setFixFinaceFee(double fixFinaceFee) {
                this.fixFinaceFee = fixFinaceFee;
            }

            public double getTrafficTransportFee() {
                return trafficTransportFee;
            }

            public void setTrafficTransportFee(double trafficTransportFee) {
                this.trafficTransportFee = trafficTransportFee;
            }

            /**
             * Returns the stored total; changing travelFee, moduleFee or fixFee does not change
             * this value.
             */
            public double getFixTotalFee() {
                return fixTotalFee;
            }

            public void setFixTotalFee(double fixTotalFee) {
                this.fixTotalFee = fixTotalFee;
            }

            public String getCallanswerFlag() {
                return callanswerFlag;
            }

            public void setCallanswerFlag(String callanswerFlag) {
                this.callanswerFlag = callanswerFlag;
            }

            public String getHangupFlag() {
                return hangupFlag;
            }

            public void setHangupFlag(String hangupFlag) {
                this.hangupFlag = hangupFlag;
            }

            public String getCcApproveEmployee() {
                return ccApproveEmployee;
            }

            public void setCcApproveEmployee(String ccApproveEmployee) {
                this.ccApproveEmployee = ccApproveEmployee;
            }

            public int getCcApproveByDept() {
                return ccApproveByDept;
            }

            public void setCcApproveByDept(int ccApproveByDept) {
                this.ccApproveByDept = ccApproveByDept;
            }

            public String getCcApproveDate() {
                return ccApproveDate;
            }

            public void setCcApproveDate(String ccApproveDate) {
                this.ccApproveDate = ccApproveDate;
            }

            public String getScApproveEmployee() {
                return scApproveEmployee;
            }

            public void setScApproveEmployee(String scApproveEmployee) {
                this.scApproveEmployee = scApproveEmployee;
            }

            public int getScApproveByDept() {
                return scApproveByDept;
            }

            public void setScApproveByDept(int scApproveByDept) {
                this.scApproveByDept = scApproveByDept;
            }

            public String getScApproveNum() {
                return scApproveNum;
            }

            public void setScApproveNum(String scApproveNum) {
                this.scApproveNum = scApproveNum;
            }

            public String getScApproveName() {
                return scApproveName;
            }

            public void setScApproveName(String scApproveName) {
                this.scApproveName = scApproveName;
            }

            public String getScApproveDate() {
                return scApproveDate;
            }

            public void setScApproveDate(String scApproveDate) {
                this.scApproveDate = scApproveDate;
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

            public String getNetTransferEmployee() {
                return netTransferEmployee;
            }

            public void setNetTransferEmployee(String netTransferEmployee) {
                this.netTransferEmployee = netTransferEmployee;
            }

            public String getNetTransferDate() {
                return netTransferDate;
            }

            public void setNetTransferDate(String netTransferDate) {
                this.netTransferDate = netTransferDate;
            }

            public String getNetCompletedEmployee() {
                return netCompletedEmployee;
            }

            public void setNetCompletedEmployee(String netCompletedEmployee) {
                this.netCompletedEmployee = netCompletedEmployee;
            }

            public int getNetCompletedByDept() {
                return netCompletedByDept;
            }

            public void setNetCompletedByDept(int netCompletedByDept) {
                this.netCompletedByDept = netCompletedByDept;
            }

            public String getNetCompletedDate() {
                return netCompletedDate;
            }

            public void setNetCompletedDate(String netCompletedDate) {
                this.netCompletedDate = netCompletedDate;
            }

            public String getCcCallanswerEmployee() {
                return ccCallanswerEmployee;
            }

            public void setCcCallanswerEmployee(String ccCallanswerEmployee) {
                this.ccCallanswerEmployee = ccCallanswerEmployee;
            }

            public int getCcCallanswerByDept() {
                return ccCallanswerByDept;
            }

            public void setCcCallanswerByDept(int ccCallanswerByDept) {
                this.ccCallanswerByDept = ccCallanswerByDept;
            }

            public String getCcCallanswerDate() {
                return ccCallanswerDate;
            }

            public void setCcCallanswerDate(String ccCallanswerDate) {
                this.ccCallanswerDate = ccCallanswerDate;
            }

            public String getProcessStep() {
                return processStep;
            }

            public void setProcessStep(String processStep) {
                this.processStep = processStep;
            }

            public String getApprovalRole() {
                return approvalRole;
            }

            public void setApprovalRole(String approvalRole) {
                this.approvalRole = approvalRole;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public int getRegsierId() {
                return regsierId;
            }

            public void setRegsierId(int regsierId) {
                this.regsierId = regsierId;
            }

            public String getCreatedByEmployee() {
                return createdByEmployee;
            }

            public void setCreatedByEmployee(String createdByEmployee) {
                this.createdByEmployee = createdByEmployee;
            }

            public int getCreatedByDept() {
                return createdByDept;
            }

            public void setCreatedByDept(int createdByDept) {
                this.createdByDept = createdByDept;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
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

            public String getLastUpdatedDate() {
                return lastUpdatedDate;
            }

            public void setLastUpdatedDate(String lastUpdatedDate) {
                this.lastUpdatedDate = lastUpdatedDate;
            }

            public String getLastUpdatedDateString() {
                return lastUpdatedDateString;
            }

            public void setLastUpdatedDateString(String lastUpdatedDateString) {
                this.lastUpdatedDateString = lastUpdatedDateString;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getMakebaseLookupType() {
                return makebaseLookupType;
            }

            public void setMakebaseLookupType(String makebaseLookupType) {
                this.makebaseLookupType = makebaseLookupType;
            }

            public String getMakebaseLookupCode() {
                return makebaseLookupCode;
            }

            public void setMakebaseLookupCode(String makebaseLookupCode) {
                this.makebaseLookupCode = makebaseLookupCode;
            }

            public String getMakebaseLookupCodeName() {
                return makebaseLookupCodeName;
            }

            public void setMakebaseLookupCodeName(String makebaseLookupCodeName) {
                this.makebaseLookupCodeName = makebaseLookupCodeName;
            }

            public String getExpClosedReasonType() {
                return expClosedReasonType;
            }

            public void setExpClosedReasonType(String expClosedReasonType) {
                this.expClosedReasonType = expClosedReasonType;
            }

            public String getExpClosedReasonCode() {
                return expClosedReasonCode;
            }

            public void setExpClosedReasonCode(String expClosedReasonCode) {
                this.expClosedReasonCode = expClosedReasonCode;
            }

            public String getExpClosedReasonCodeName() {
                return expClosedReasonCodeName;
            }

            public void setExpClosedReasonCodeName(String expClosedReasonCodeName) {
                this.expClosedReasonCodeName = expClosedReasonCodeName;
            }

            public String getAgainCallbackFlag() {
                return againCallbackFlag;
            }

            public void setAgainCallbackFlag(String againCallbackFlag) {
                this.againCallbackFlag = againCallbackFlag;
            }

            public String getFixConfirmDate() {
                return fixConfirmDate;
            }

            public void setFixConfirmDate(String fixConfirmDate) {
                this.fixConfirmDate = fixConfirmDate;
            }

            public int getFixConfirmByDept() {
                return fixConfirmByDept;
            }

            public void setFixConfirmByDept(int fixConfirmByDept) {
                this.fixConfirmByDept = fixConfirmByDept;
            }

            public String getExpCloseMemo() {
                return expCloseMemo;
            }

            public void setExpCloseMemo(String expCloseMemo) {
                this.expCloseMemo = expCloseMemo;
            }

            public String getBackupMachineFlag() {
                return backupMachineFlag;
            }

            public void setBackupMachineFlag(String backupMachineFlag) {
                this.backupMachineFlag = backupMachineFlag;
            }

            public String getReturnBackmacFlag() {
                return returnBackmacFlag;
            }

            public void setReturnBackmacFlag(String returnBackmacFlag) {
                this.returnBackmacFlag = returnBackmacFlag;
            }

            public String getWaittingCallanswerFlag() {
                return waittingCallanswerFlag;
            }

            public void setWaittingCallanswerFlag(String waittingCallanswerFlag) {
                this.waittingCallanswerFlag = waittingCallanswerFlag;
            }

            /**
             * Returns the rate unchanged; no fee here is scaled by it.
             */
            public double getCallbackDeductRate() {
                return callbackDeductRate;
            }

            public void setCallbackDeductRate(double callbackDeductRate) {
                this.callbackDeductRate = callbackDeductRate;
            }

            public double getFactFixBalanceFee() {
                return factFixBalanceFee;
            }

            public void setFactFixBalanceFee(double factFixBalanceFee) {
                this.factFixBalanceFee = factFixBalanceFee;
            }

            public String getFirstFixConfirmDate() {
                return firstFixConfirmDate;
            }

            public void setFirstFixConfirmDate(String firstFixConfirmDate) {
                this.firstFixConfirmDate = firstFixConfirmDate;
            }

            public int getFixConfirmCount() {
                return fixConfirmCount;
            }

            public void setFixConfirmCount(int fixConfirmCount) {
                this.fixConfirmCount = fixConfirmCount;
            }

            public String getCreateDeptFlag() {
                return createDeptFlag;
            }

            public void setCreateDeptFlag(String createDeptFlag) {
                this.createDeptFlag = createDeptFlag;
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

            public int getSurFixId() {
                return surFixId;
            }

            public void setSurFixId(int surFixId) {
                this.surFixId = surFixId;
            }

            public String getSoundRecordingFileNum() {
                return soundRecordingFileNum;
            }

            public void setSoundRecordingFileNum(String soundRecordingFileNum) {
                this.soundRecordingFileNum = soundRecordingFileNum;
            }

            public String getSuspededFraudFlag() {
                return suspededFraudFlag;
            }

            public void setSuspededFraudFlag(String suspededFraudFlag) {
                this.suspededFraudFlag = suspededFraudFlag;
            }

            public String getFixReservationOperDate() {
                return fixReservationOperDate;
            }

            public void setFixReservationOperDate(String fixReservationOperDate) {
                this.fixReservationOperDate = fixReservationOperDate;
            }

            public String getFixReservationFromDate() {
                return fixReservationFromDate;
            }

            public void setFixReservationFromDate(String fixReservationFromDate) {
                this.fixReservationFromDate = fixReservationFromDate;
            }

            public String getTimelimitFlag() {
                return timelimitFlag;
            }

            public void setTimelimitFlag(String timelimitFlag) {
                this.timelimitFlag = timelimitFlag;
            }

            public String getGiveBaseGallowsFlag() {
                return giveBaseGallowsFlag;
            }

            public void setGiveBaseGallowsFlag(String giveBaseGallowsFlag) {
                this.giveBaseGallowsFlag = giveBaseGallowsFlag;
            }

            public double getBaseGallowsFee() {
                return baseGallowsFee;
            }

            public void setBaseGallowsFee(double baseGallowsFee) {
                this.baseGallowsFee = baseGallowsFee;
            }

            public double getAttachmentFee() {
                return attachmentFee;
            }

            public void setAttachmentFee(double attachmentFee) {
                this.attachmentFee = attachmentFee;
            }

            public double getBuyRepariFee() {
                return buyRepariFee;
            }

            public void setBuyRepariFee(double buyRepariFee) {
                this.buyRepariFee = buyRepariFee;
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

            public String getCcApproveTime() {
                return ccApproveTime;
            }

            public void setCcApproveTime(String ccApproveTime) {
                this.ccApproveTime = ccApproveTime;
            }

            public String getScApproveTime() {
                return scApproveTime;
            }

            public void setScApproveTime(String scApproveTime) {
                this.scApproveTime = scApproveTime;
            }

            public String getNetAcceptTime() {
                return netAcceptTime;
            }

            public void setNetAcceptTime(String netAcceptTime) {
                this.netAcceptTime = netAcceptTime;
            }

            public String getNetCompletedTime() {
                return netCompletedTime;
            }

            public void setNetCompletedTime(String netCompletedTime) {
                this.netCompletedTime = netCompletedTime;
            }

            public String getCreateSpmFlag() {
                return createSpmFlag;
            }

            public void setCreateSpmFlag(String createSpmFlag) {
                this.createSpmFlag = createSpmFlag;
            }

            public String getExCloseStatus() {
                return exCloseStatus;
            }

            public void setExCloseStatus(String exCloseStatus) {
                this.exCloseStatus = exCloseStatus;
            }

            public String getTraceStage() {
                return traceStage;
            }

            public void setTraceStage(String traceStage) {
                this.traceStage = traceStage;
            }

            public String getModelMachine() {
                return modelMachine;
            }

            public void setModelMachine(String modelMachine) {
                this.modelMachine = modelMachine;
            }

            public String getValidateNoResultLookupType() {
                return validateNoResultLookupType;
            }

            public void setValidateNoResultLookupType(String validateNoResultLookupType) {
                this.validateNoResultLookupType = validateNoResultLookupType;
            }

            public String getValidateNoResultLookupCode() {
                return validateNoResultLookupCode;
            }

            public void setValidateNoResultLookupCode(String validateNoResultLookupCode) {
                this.validateNoResultLookupCode = validateNoResultLookupCode;
            }

            public String getValidateNoResultLookupCodeName() {
                return validateNoResultLookupCodeName;
            }

            public void setValidateNoResultLookupCodeName(String validateNoResultLookupCodeName) {
                this.validateNoResultLookupCodeName = validateNoResultLookupCodeName;
            }

            public String getYanBaoTuiJianLookupType() {
                return yanBaoTuiJianLookupType;
            }

            public void setYanBaoTuiJianLookupType(String yanBaoTuiJianLookupType) {
                this.yanBaoTuiJianLookupType = yanBaoTuiJianLookupType;
            }

            public String getYanBaoTuiJianLookupCode() {
                return yanBaoTuiJianLookupCode;
            }

            public void setYanBaoTuiJianLookupCode(String yanBaoTuiJianLookupCode) {
                this.yanBaoTuiJianLookupCode = yanBaoTuiJianLookupCode;
            }

            public String getYanBaoTuiJianLookupCodeName() {
                return yanBaoTuiJianLookupCodeName;
            }

            public void setYanBaoTuiJianLookupCodeName(String yanBaoTuiJianLookupCodeName) {
                this.yanBaoTuiJianLookupCodeName = yanBaoTuiJianLookupCodeName;
            }

            public String getYanBaoTuiJianFailLookupType() {
                return yanBaoTuiJianFailLookupType;
            }

            public void setYanBaoTuiJianFailLookupType(String yanBaoTuiJianFailLookupType) {
                this.yanBaoTuiJianFailLookupType = yanBaoTuiJianFailLookupType;
            }

            public String getYanBaoTuiJianFailLookupCode() {
                return yanBaoTuiJianFailLookupCode;
            }

            public void setYanBaoTuiJianFailLookupCode(String yanBaoTuiJianFailLookupCode) {
                this.yanBaoTuiJianFailLookupCode = yanBaoTuiJianFailLookupCode;
            }

            public String getYanBaoTuiJianFailLookupCodeName() {
                return yanBaoTuiJianFailLookupCodeName;
            }

            public void setYanBaoTuiJianFailLookupCodeName(String yanBaoTuiJianFailLookupCodeName) {
                this.yanBaoTuiJianFailLookupCodeName = yanBaoTuiJianFailLookupCodeName;
            }

            public String getYanbaoGMFlag() {
                return yanbaoGMFlag;
            }

            public void setYanbaoGMFlag(String yanbaoGMFlag) {
                this.yanbaoGMFlag = yanbaoGMFlag;
            }

            public String getYanbaoGmyxFlag() {
                return yanbaoGmyxFlag;
            }

            public void setYanbaoGmyxFlag(String yanbaoGmyxFlag) {
                this.yanbaoGmyxFlag = yanbaoGmyxFlag;
            }

            public String getYanbaoQcsfFlag() {
                return yanbaoQcsfFlag;
            }

            public void setYanbaoQcsfFlag(String yanbaoQcsfFlag) {
                this.yanbaoQcsfFlag = yanbaoQcsfFlag;
            }

            public String getYanbaoMomo() {
                return yanbaoMomo;
            }

            public void setYanbaoMomo(String yanbaoMomo) {
                this.yanbaoMomo = yanbaoMomo;
            }

            public String getContractId() {
                return contractId;
            }

            public void setContractId(String contractId) {
                this.contractId = contractId;
            }

            public String getYbPart() {
                return ybPart;
            }

            public void setYbPart(String ybPart) {
                this.ybPart = ybPart;
            }

            /**
             * Returns an untyped value: if a Double 12.5 was stored, casting the result to Number
             * and calling doubleValue yields 12.5, while casting to String throws
             * ClassCastException.
             */
            public Object getYbPartPrice() {
                return ybPartPrice;
            }

            /**
             * Accepts any object or null; nothing converts it to a number.
             */
            public void setYbPartPrice(Object ybPartPrice) {
                this.ybPartPrice = ybPartPrice;
            }


            /**
             * Stored value only, not a sum of the fee fields in this record.
             */
            public double getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(double totalFee) {
                this.totalFee = totalFee;
            }

            /**
             * Kept apart from totalFee: with a totalFee of 120.0 and a paidTotalFee of 80.0, the
             * remaining 40.0 exists only if a caller subtracts, because this class stores no
             * difference.
             */
            public double getPaidTotalFee() {
                return paidTotalFee;
            }

            public void setPaidTotalFee(double paidTotalFee) {
                this.paidTotalFee = paidTotalFee;
            }
        }
    }
}
