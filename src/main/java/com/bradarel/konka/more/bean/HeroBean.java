/*
 * Holds one reply made of an int status code, a message, a single DataEntity payload and two
 * paging values typed as Object. DataEntity carries a user type string, a commission amount, six
 * single ranking records and twelve lists of ranking rows. Every record type has companyName,
 * fixerName, netName, number, ranking and totalAmount fields. The types differ only in whether the
 * money fields are text or double, and in a few extra or absent fields. Nothing here computes or
 * checks values: readers get whatever was placed in the fields, and any object field left unset
 * reads null.
 */
package com.bradarel.konka.more.bean;

import java.util.List;

public class HeroBean {

    /**
     * As an int, the code reads 0 when never set, so a code of 0 cannot be told apart from an
     * absent one.
     */
    public int code;
    public String msg;
    public DataEntity data;
    /**
     * totalPage and totalRecord are typed Object, so they may hold a number, a string or null;
     * callers must check the runtime type before using either.
     */
    public Object totalPage;
    public Object totalRecord;


    /**
     * Each single record and list in the payload is null until set, so readers must test for null
     * before use.
     */
    public static class DataEntity {

        public String userType;
        public FixerCountryMonthEntity fixerCountryMonth;
        public FixerCountryYearEntity fixerCountryYear;
        public NetCountryYearEntity netCountryYear;
        public FixerCompanyYearEntity fixerCompanyYear;
        public FixerCompanyMonthEntity fixerCompanyMonth;
        public NetCountryMonthEntity netCountryMonth;
        /**
         * commission is a primitive double, so it holds 0.0 rather than null when no value was
         * set.
         */
        public double commission;
        /**
         * The element types of this list and of companyCountryPlaceYear keep taskMoney and
         * totalAmount as double. The other row types keep them as strings, which must be parsed
         * before any arithmetic.
         */
        public List<CompanyCountryPlaceMonthEntity> companyCountryPlaceMonth;
        public List<FixerCountryPlaceYearEntity> fixerCountryPlaceYear;
        public List<NetCompanyPlaceYearEntity> netCompanyPlaceYear;
        public List<CompanyCountryPlaceYearEntity> companyCountryPlaceYear;
        public List<FixerCompanyPlaceYearEntity> fixerCompanyPlaceYear;
        public List<NetCountryPlaceMonthEntity> netCountryPlaceMonth;
        public List<NetCountryPlaceYearEntity> netCountryPlaceYear;
        public List<FixerCompanyPlaceMonthEntity> fixerCompanyPlaceMonth;
        public List<NetCompanyPlaceMonthEntity> netCompanyPlaceMonth;
        /**
         * lastNationwidePlaces and lastNationwidePlace are separate fields with the same element
         * type; filling one leaves the other untouched, so code reading these rows has to look at
         * both.
         */
        public List<LastNationwidePlaceEntity> lastNationwidePlaces;
        public List<LastNationwidePlaceEntity> lastNationwidePlace;
        public List<FixerCountryPlaceMonthEntity> fixerCountryPlaceMonth;

        /**
         * A single ranking record. number, ranking and the money fields are strings, so ordering
         * or summing them needs conversion first; for example, "10" sorts before "9" when compared
         * as text.
         */
        public static class FixerCountryMonthEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class FixerCountryYearEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class NetCountryYearEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class FixerCompanyYearEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class FixerCompanyMonthEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class NetCountryMonthEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        /**
         * Same shape as the string-based rows, but the two money fields are doubles that default
         * to 0.0, so a missing amount reads as zero rather than null.
         */
        public static class CompanyCountryPlaceMonthEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public double taskMoney;
            public double totalAmount;
        }

        public static class FixerCountryPlaceYearEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class NetCompanyPlaceYearEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        /**
         * The only row type here with a completeness field; like the month variant, it keeps the
         * money fields as doubles.
         */
        public static class CompanyCountryPlaceYearEntity {
            public String companyName;
            public String completeness;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public double taskMoney;
            public double totalAmount;
        }

        public static class FixerCompanyPlaceYearEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class NetCountryPlaceMonthEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class NetCountryPlaceYearEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class FixerCompanyPlaceMonthEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        public static class NetCompanyPlaceMonthEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

        /**
         * Has no taskMoney field, so code that treats all row types alike cannot read a task
         * amount from this one.
         */
        public static class LastNationwidePlaceEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String totalAmount;
        }

        /**
         * Matches FixerCountryMonthEntity field for field, but as a distinct class an instance of
         * one cannot be assigned to the other.
         */
        public static class FixerCountryPlaceMonthEntity {
            public String companyName;
            public String fixerName;
            public String netName;
            public String number;
            public String ranking;
            public String taskMoney;
            public String totalAmount;
        }

    }
}
