/*
 * Holds a reply with a code, a message, paging values typed Object, and one payload of a user type
 * string plus four lists of ranking rows. The row classes share names with types nested in
 * HeroBean's DataEntity but are separate classes, so instances of one cannot be assigned to the
 * other. Here number and ranking are ints and both money fields are doubles, so unset values read
 * 0 and 0.0 rather than null.
 */
package com.bradarel.konka.more.bean;

import java.util.List;

public class TestBean {

    public int code;
    public String msg;
    public DataEntity data;
    public Object totalPage;
    public Object totalRecord;


    public static class DataEntity {

        public String userType;
        public List<CompanyCountryPlaceMonthEntity> companyCountryPlaceMonth;
        public List<CompanyCountryPlaceYearEntity> companyCountryPlaceYear;
        public List<NetCompanyPlaceMonthEntity> netCompanyPlaceMonth;
        public List<NetCompanyPlaceYearEntity> netCompanyPlaceYear;


        public static class CompanyCountryPlaceMonthEntity {

            public String companyName;
            public String netName;
            public String fixerName;
            public int number;
            public int ranking;
            public double totalAmount;
            public double taskMoney;

        }

        public static class CompanyCountryPlaceYearEntity {

            public String companyName;
            /**
             * completeness stays a string and appears only in this row type among the four.
             */
            public String completeness;
            public String netName;
            public String fixerName;
            public int number;
            public int ranking;
            public double totalAmount;
            public double taskMoney;

        }

        public static class NetCompanyPlaceMonthEntity {

            public String companyName;
            public String netName;
            public String fixerName;
            public int number;
            public int ranking;
            public double totalAmount;
            public double taskMoney;

        }

        public static class NetCompanyPlaceYearEntity {

            public String companyName;
            public String netName;
            public String fixerName;
            public int number;
            public int ranking;
            public double totalAmount;
            public double taskMoney;

        }
    }
}
