/*
 * Holds the charge-rules reply as a numeric code, a message and a list of rules. Each rule carries
 * only its HTML text, and the class has getters only, with no setters.
 */
package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Charge rules (chargesRules/list): each rule's text is HTML in pushcontent.
 */
public class ChargeRuleBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pushcontent;

        public String getPushcontent() {
            return pushcontent;
        }
    }
}
