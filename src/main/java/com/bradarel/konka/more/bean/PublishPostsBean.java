/*
 * Holds the result and message fields of the reply to publishing a question, and exposes them only
 * through getters.
 */
package com.bradarel.konka.more.bean;

/**
 * 功能描述：发布问题结果 {result, message}
 */

public class PublishPostsBean {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
