package com.bradarel.konka.workorders.bean;

import java.util.List;

/**
 * Reply of task/createMzCheck: data[0].returnString is "新增成功" after step A, "验收结束" after step B.
 */
public class CheckMzBean {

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

        private String returnString;

        public String getReturnString() {
            return returnString;
        }
    }
}
