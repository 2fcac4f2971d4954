/*
 * Holds a reply: a code, a message, paging values typed Object, and one payload of five items
 * typed string, double, string, double and int.
 */
package com.bradarel.konka.more.bean;

public class IncrementPayDetails {

    public int code;
    public String msg;
    public DataEntity data;
    public Object totalPage;
    public Object totalRecord;


    public static class DataEntity {

        public String item1;
        public double item2;
        public String item3;
        public double item4;
        public int item5;


    }
}
