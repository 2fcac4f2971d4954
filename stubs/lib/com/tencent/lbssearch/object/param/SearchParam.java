package com.tencent.lbssearch.object.param;

/**
 * Stand-in for the Tencent search SDK's keyword search request (a server, replaced by TencentSearch's
 * place list): a keyword, within a region (a city).
 */
public class SearchParam {

    public String keyword;
    public Region boundary;

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Region boundary) {
        this.boundary = boundary;
        return this;
    }

    public static class Region {

        public String poi;

        /** The city, e.g. "深圳". */
        public Region poi(String poi) {
            this.poi = poi;
            return this;
        }
    }
}
