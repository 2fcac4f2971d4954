/*
 * Holds a status code, a message, two untyped paging values and a single nested record, with
 * getters and setters only. The record nests two item objects: Item1Bean carries money amounts and
 * labels, and Item2Bean carries descriptive text fields. Nothing is validated, computed or copied.
 * Each setter stores the value or reference it is given, and each getter returns it unchanged.
 * Fields that are never set keep Java defaults: 0 for int, 0.0 for double, and null for String,
 * Object and the nested beans.
 */
package com.bradarel.konka.workorders.bean;

/**
 * Top-level holder whose only structured payload is the single DataBean in data. The other fields
 * are flat values beside it.
 */
public class StateBean {

    /**
     * Null until setData is called, so a chain such as getData().getItem1().getTotalmoney() throws
     * NullPointerException unless each level has been set.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set, so a caller cannot tell an unset code from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Typed as Object, so it accepts any value, including an Integer, a String or null. Callers
     * must check with instanceof before casting, because a wrong cast throws ClassCastException.
     */
    private Object totalPage;
    /**
     * Same rule as totalPage: it is untyped and null by default, so the reader must check the
     * runtime type before use.
     */
    private Object totalRecord;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference itself, so later changes made through the caller's DataBean are visible
     * through getData.
     */
    public void setData(DataBean data) {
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
     * A static nested class, so it can be built on its own as new StateBean.DataBean() without an
     * enclosing StateBean instance.
     */
    public static class DataBean {

        /**
         * Both item references start null and are independent. Setting one leaves the other
         * untouched.
         */
        private Item1Bean item1;
        private String account;
        private Item2Bean item2;
        /**
         * A plain String that this class neither checks nor interprets.
         */
        private String malfunction;

        public Item2Bean getItem2() {
            return item2;
        }

        /**
         * Keeps the given Item2Bean by reference, and the same holds for setItem1. Two DataBeans
         * given one item therefore share it.
         */
        public void setItem2(Item2Bean item2) {
            this.item2 = item2;
        }

        public String getMalfunction() {
            return malfunction;
        }

        public void setMalfunction(String malfunction) {
            this.malfunction = malfunction;
        }

        public Item1Bean getItem1() {
            return item1;
        }

        public void setItem1(Item1Bean item1) {
            this.item1 = item1;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        /**
         * Mixes double, int, String and Object fields. Each field is read back exactly as stored,
         * and none of them is derived from another.
         */
        public static class Item1Bean {

            /**
             * Unset double amounts read as 0.0, the same as a stored zero, so presence cannot be
             * detected from these fields.
             */
            private double paidtotalfee;
            private String remarks;
            private String paymentappliststr;
            /**
             * Amounts are binary doubles. Adding 0.1 and 0.2 gives 0.30000000000000004, so any
             * sums built from these fields need rounding before display or comparison.
             */
            private double elsemoney;
            private double maintenancemoney;
            private String xfId;
            private double mileagefeemoney;
            private double mileagefeetwomoney;
            /**
             * Unlike the neighbouring amounts, this one is a String. It defaults to null rather
             * than 0.0 and must be parsed before arithmetic, and Double.parseDouble throws
             * NumberFormatException on text such as an empty string.
             */
            private String accessoriesmoney;
            private double warrantymoney;
            private double logisticsmoney;
            private double jobnumbermoney;
            /**
             * Stored as given. This class does not add up the other amounts, so nothing ties this
             * value to them.
             */
            private double totalmoney;
            private String contractid;
            private double materialexpensemoney;
            /**
             * Both int fields, worktype and ciId, default to 0 when never set.
             */
            private int worktype;
            private String maintenance;
            private String modulefeename;
            /**
             * Untyped, like uId, so it may hold a number, a String or null. Check the type before
             * casting.
             */
            private Object baowaiMoney;
            private String weixuName;
            private String productmodel;
            /**
             * Under JavaBeans naming, the accessor pair getUId and setUId exposes a property
             * called UId, with the leading capitals kept, not uId.
             */
            private Object uId;
            private String ybpart;
            /**
             * An int that defaults to 0 when absent, while the other identifier fields in this
             * class are String or Object.
             */
            private int ciId;

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getCiId() {
                return ciId;
            }

            public void setCiId(int ciId) {
                this.ciId = ciId;
            }

            public int getWorktype() {
                return worktype;
            }

            public void setWorktype(int worktype) {
                this.worktype = worktype;
            }

            public String getProductmodel() {
                return productmodel;
            }

            public void setProductmodel(String productmodel) {
                this.productmodel = productmodel;
            }

            public double getPaidtotalfee() {
                return paidtotalfee;
            }

            public void setPaidtotalfee(double paidtotalfee) {
                this.paidtotalfee = paidtotalfee;
            }

            public String getPaymentappliststr() {
                return paymentappliststr;
            }

            public void setPaymentappliststr(String paymentappliststr) {
                this.paymentappliststr = paymentappliststr;
            }

            public double getElsemoney() {
                return elsemoney;
            }

            public void setElsemoney(double elsemoney) {
                this.elsemoney = elsemoney;
            }

            public double getMaintenancemoney() {
                return maintenancemoney;
            }

            public void setMaintenancemoney(double maintenancemoney) {
                this.maintenancemoney = maintenancemoney;
            }

            public String getXfId() {
                return xfId;
            }

            public void setXfId(String xfId) {
                this.xfId = xfId;
            }

            public double getMileagefeemoney() {
                return mileagefeemoney;
            }

            public void setMileagefeemoney(double mileagefeemoney) {
                this.mileagefeemoney = mileagefeemoney;
            }

            public double getMileagefeetwomoney() {
                return mileagefeetwomoney;
            }

            public void setMileagefeetwomoney(double mileagefeetwomoney) {
                this.mileagefeetwomoney = mileagefeetwomoney;
            }

            public String getAccessoriesmoney() {
                return accessoriesmoney;
            }

            public void setAccessoriesmoney(String accessoriesmoney) {
                this.accessoriesmoney = accessoriesmoney;
            }

            public double getWarrantymoney() {
                return warrantymoney;
            }

            public void setWarrantymoney(double warrantymoney) {
                this.warrantymoney = warrantymoney;
            }

            public double getLogisticsmoney() {
                return logisticsmoney;
            }

            public void setLogisticsmoney(double logisticsmoney) {
                this.logisticsmoney = logisticsmoney;
            }

            public double getJobnumbermoney() {
                return jobnumbermoney;
            }

            public void setJobnumbermoney(double jobnumbermoney) {
                this.jobnumbermoney = jobnumbermoney;
            }

            public double getTotalmoney() {
                return totalmoney;
            }

            public void setTotalmoney(double totalmoney) {
                this.totalmoney = totalmoney;
            }

            public String getContractid() {
                return contractid;
            }

            public void setContractid(String contractid) {
                this.contractid = contractid;
            }

            public double getMaterialexpensemoney() {
                return materialexpensemoney;
            }

            public void setMaterialexpensemoney(double materialexpensemoney) {
                this.materialexpensemoney = materialexpensemoney;
            }

            public String getMaintenance() {
                return maintenance;
            }

            public void setMaintenance(String maintenance) {
                this.maintenance = maintenance;
            }

            public String getModulefeename() {
                return modulefeename;
            }

            public void setModulefeename(String modulefeename) {
                this.modulefeename = modulefeename;
            }

            public Object getBaowaiMoney() {
                return baowaiMoney;
            }

            /**
             * Accepts any object, and the getter returns that same object with no conversion.
             */
            public void setBaowaiMoney(Object baowaiMoney) {
                this.baowaiMoney = baowaiMoney;
            }

            public String getWeixuName() {
                return weixuName;
            }

            public void setWeixuName(String weixuName) {
                this.weixuName = weixuName;
            }

            public Object getUId() {
                return uId;
            }

            public void setUId(Object uId) {
                this.uId = uId;
            }

            public String getYbpart() {
                return ybpart;
            }

            public void setYbpart(String ybpart) {
                this.ybpart = ybpart;
            }
        }

        /**
         * Every field is a String except classification and condition, which are untyped Objects.
         * All of them default to null.
         */
        public static class Item2Bean {

            private String components;
            private String maintenancedescription;
            private String repairResultName;
            private String description;
            /**
             * Untyped, so the runtime type depends on whatever was assigned. Callers check the
             * type before casting.
             */
            private Object classification;
            private String person;
            private String repairWayName;
            private String cause;
            private String remark;
            private String id;
            private String changeModuleCode;
            private String faultResonName;
            private String number;
            private String manner;
            /**
             * Same handling as classification: an Object that is null by default and returned
             * exactly as stored.
             */
            private Object condition;
            private String phenomenon;
            private String faultPhenomenonName;
            private String completion;
            /**
             * Separate from Item1Bean's maintenance field, so setting one never changes the other.
             */
            private String maintenance;

            public String getFaultPhenomenonName() {
                return faultPhenomenonName;
            }

            public void setFaultPhenomenonName(String faultPhenomenonName) {
                this.faultPhenomenonName = faultPhenomenonName;
            }

            public String getFaultResonName() {
                return faultResonName;
            }

            public void setFaultResonName(String faultResonName) {
                this.faultResonName = faultResonName;
            }

            public String getRepairResultName() {
                return repairResultName;
            }

            public void setRepairResultName(String repairResultName) {
                this.repairResultName = repairResultName;
            }

            public String getRepairWayName() {
                return repairWayName;
            }

            public void setRepairWayName(String repairWayName) {
                this.repairWayName = repairWayName;
            }

            public String getChangeModuleCode() {
                return changeModuleCode;
            }

            public void setChangeModuleCode(String changeModuleCode) {
                this.changeModuleCode = changeModuleCode;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhenomenon() {
                return phenomenon;
            }

            public void setPhenomenon(String phenomenon) {
                this.phenomenon = phenomenon;
            }

            public String getCause() {
                return cause;
            }

            public void setCause(String cause) {
                this.cause = cause;
            }

            public Object getCondition() {
                return condition;
            }

            /**
             * Accepts any value, including null. No conversion happens here.
             */
            public void setCondition(Object condition) {
                this.condition = condition;
            }

            public String getComponents() {
                return components;
            }

            public void setComponents(String components) {
                this.components = components;
            }

            public Object getClassification() {
                return classification;
            }

            public void setClassification(Object classification) {
                this.classification = classification;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCompletion() {
                return completion;
            }

            public void setCompletion(String completion) {
                this.completion = completion;
            }

            public String getMaintenance() {
                return maintenance;
            }

            public void setMaintenance(String maintenance) {
                this.maintenance = maintenance;
            }

            public String getManner() {
                return manner;
            }

            public void setManner(String manner) {
                this.manner = manner;
            }

            public String getMaintenancedescription() {
                return maintenancedescription;
            }

            public void setMaintenancedescription(String maintenancedescription) {
                this.maintenancedescription = maintenancedescription;
            }

            public String getPerson() {
                return person;
            }

            public void setPerson(String person) {
                this.person = person;
            }
        }
    }
}
