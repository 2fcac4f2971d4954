/*
 * Models the fault-reason tree with two levels: DataBean for each reason and ChildrenListBean for
 * its children. The child class has no child list of its own, so no deeper nodes can be held,
 * whatever its hasChildrenFlag says.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Fault reason tree of a product series (queryFaultReasonPropArray): reasons with one level of
 * children.
 */
public class FaultReasonBean {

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
        private int faultReasonId;
        private String faultReasonName;
        private String hasChildrenFlag;
        /**
         * Nothing here ties this list to hasChildrenFlag, so it can be null whatever the flag
         * holds. Check it before iterating.
         */
        private List<ChildrenListBean> childrenList;

        public int getFaultReasonId() {
            return faultReasonId;
        }

        public String getFaultReasonName() {
            return faultReasonName;
        }

        public String getHasChildrenFlag() {
            return hasChildrenFlag;
        }

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public static class ChildrenListBean {
            private int faultReasonId;
            private String faultReasonName;
            private String hasChildrenFlag;

            public int getFaultReasonId() {
                return faultReasonId;
            }

            public String getFaultReasonName() {
                return faultReasonName;
            }

            public String getHasChildrenFlag() {
                return hasChildrenFlag;
            }
        }
    }
}
