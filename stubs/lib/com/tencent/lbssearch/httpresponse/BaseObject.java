package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent search SDK's base of results (a server, replaced by TencentSearch's place list).
 */
public class BaseObject {
}
