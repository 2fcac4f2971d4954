/*
 * Models the fault-phenomenon tree with three nested classes: DataBean for the top level,
 * ChildrenListBeanX for its children, and ChildrenListBean for every level below that.
 * ChildrenListBean's child list holds its own type, so one class covers the third, fourth and any
 * deeper level. Every node repeats the same id, name, child flag and child list, so code walking
 * the tree can treat the levels alike apart from their types. The flag and the list are separate
 * fields, so a node may carry "T" while its list is null or empty.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Fault phenomenon tree of a product series (queryFaultTypePropArray): up to four levels, each node
 * with its id, name and "T" in hasChildrenFlag when it has children.
 */
public class FaultPhenomenonBean {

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
        private int faultTypeId;
        private String faultTypeName;
        private String hasChildrenFlag;
        private List<ChildrenListBeanX> childrenList;

        public int getFaultTypeId() {
            return faultTypeId;
        }

        public String getFaultTypeName() {
            return faultTypeName;
        }

        public String getHasChildrenFlag() {
            return hasChildrenFlag;
        }

        public List<ChildrenListBeanX> getChildrenList() {
            return childrenList;
        }

        public static class ChildrenListBeanX {
            private int faultTypeId;
            private String faultTypeName;
            private String hasChildrenFlag;
            private List<ChildrenListBean> childrenList;

            public int getFaultTypeId() {
                return faultTypeId;
            }

            public String getFaultTypeName() {
                return faultTypeName;
            }

            public String getHasChildrenFlag() {
                return hasChildrenFlag;
            }

            public List<ChildrenListBean> getChildrenList() {
                return childrenList;
            }

            public static class ChildrenListBean {
                private int faultTypeId;
                private String faultTypeName;
                private String hasChildrenFlag;
                /**
                 * This self-referencing list is what lets the type nest past the third level.
                 */
                private List<ChildrenListBean> childrenList;

                public int getFaultTypeId() {
                    return faultTypeId;
                }

                public String getFaultTypeName() {
                    return faultTypeName;
                }

                public String getHasChildrenFlag() {
                    return hasChildrenFlag;
                }

                public List<ChildrenListBean> getChildrenList() {
                    return childrenList;
                }
            }
        }
    }
}
