/*
 * Models the cost reply as nested read-only objects: the top level holds code, msg and one
 * DataBean. DataBean holds three fee-row lists, one TotalBean per list and two overall amounts,
 * all kept as strings. The three row types add nothing to ItemBean's four fields, so code written
 * for ItemBean handles rows from every list alike. Each list pairs with its total by name: oneDate
 * with oneTotal, twoDate with twoTotal and threeDate with threeTotal.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Cost of a work order (kpay/jisuanToMoney): the repair, replacement and other fee rows, their
 * totals, the order total (totalAmount) and the amount still to pay (total).
 */
public class CostDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Amounts are strings, not numbers. A caller that adds or compares them must parse them
         * first and deal with null or non-numeric text.
         */
        private String totalAmount;
        private String total;
        private List<OneDateBean> oneDate;
        private List<TwoDateBean> twoDate;
        private List<ThreeDateBean> threeDate;
        private TotalBean oneTotal;
        private TotalBean twoTotal;
        private TotalBean threeTotal;

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotal() {
            return total;
        }

        public List<OneDateBean> getOneDate() {
            return oneDate;
        }

        public List<TwoDateBean> getTwoDate() {
            return twoDate;
        }

        public List<ThreeDateBean> getThreeDate() {
            return threeDate;
        }

        public TotalBean getOneTotal() {
            return oneTotal;
        }

        public TotalBean getTwoTotal() {
            return twoTotal;
        }

        public TotalBean getThreeTotal() {
            return threeTotal;
        }

        /**
         * One fee row: item1 the name, item2 the amount, item3 the payer, item4 the amount to pay.
         */
        public static class ItemBean {
            private String item1;
            private String item2;
            private String item3;
            private String item4;

            public String getItem1() {
                return item1;
            }

            public String getItem2() {
                return item2;
            }

            public String getItem3() {
                return item3;
            }

            public String getItem4() {
                return item4;
            }
        }

        /**
         * This empty subclass only gives its list a distinct element type; every field comes from
         * ItemBean.
         */
        public static class OneDateBean extends ItemBean {
        }

        public static class TwoDateBean extends ItemBean {
        }

        public static class ThreeDateBean extends ItemBean {
        }

        /**
         * One list's totals, also as strings; nothing here checks that they match the sum of that
         * list's rows.
         */
        public static class TotalBean {
            private String totalMoney;
            private String paytotal;

            public String getTotalMoney() {
                return totalMoney;
            }

            public String getPaytotal() {
                return paytotal;
            }
        }
    }
}
