/*
 * Plain result holder exposing a numeric code and a message through getters only.
 */
package com.bradarel.konka.more.bean;

/**
 * 功能描述：意见反馈结果 {code, msg}
 */

public class FeedBackBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
