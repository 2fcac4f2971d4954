/*
 * Holds the JSON reply of the purchasable-warranty query, which ProductBuyModule parses with Gson
 * into a code, a message, paging values and a list of entries. Gson matches JSON keys to field
 * names exactly, so the mixed-case names must stay as they are.
 */
package com.bradarel.konka.increment.bean;

import java.util.List;

public class IProductBuyBean{

    public int code;
    public String msg;
    /**
     * Declared Object so Gson accepts any JSON type here; a number arrives as a Double.
     */
    public Object totalRecord;
    public Object totalPage;
    public List<DataEntity> data;

    public static class DataEntity {

        public String createdByDept;
        public String lastUpdatedDept;
        public String SERIES_ID;
        public String SERVICE_PROVIDER_CODE;
        public String WARRANTY_SERVICE_ID;
        public String SERVICE_YEAR_PAR;
        public String enableFlag;
        public String WARRANTY_SERVICE_NAME;
        public String SERVICE_YEAR;
        public String PRICE_UPPER_LIMIT;
        public String SERVICE_TYPE;
        public String regsierId;
        public String SERVICE_PROVIDER_NAME;
        public String CONTRACT_PRICE;
        public String RETAIL_PRICE_LOW;
        public String EFFECTIVE_END;
        public String WARRANTY_SERVICE_CODE;
        public String RETAIL_PRICE;
        public String EFFECTIVE_BEGIN;
        public String ybType;
    }
}
