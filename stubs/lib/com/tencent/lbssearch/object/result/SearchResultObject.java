package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.Location;

import java.util.List;

/**
 * Stand-in for the Tencent search SDK's keyword search result (a server, replaced by TencentSearch's
 * place list).
 */
public class SearchResultObject extends BaseObject {

    public List<SearchResultData> data;

    public static class SearchResultData {
        public String title;
        public String address;
        public Location location;
    }
}
