package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent search SDK's reply listener (a server, replaced by TencentSearch's place
 * list): called on the main thread with the result, or with a failure for an unknown place.
 */
public interface HttpResponseListener {

    void onSuccess(int statusCode, BaseObject result);

    void onFailure(int statusCode, String message, Throwable throwable);
}
