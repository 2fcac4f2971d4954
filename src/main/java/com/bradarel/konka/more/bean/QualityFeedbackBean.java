/*
 * Holds a reply of a status code, a message, int page and record totals, and a list of feedback
 * entries, each with an int id and string details.
 */
package com.bradarel.konka.more.bean;

import java.io.Serializable;
import java.util.List;

public class QualityFeedbackBean implements Serializable{

    public int code;
    public String msg;
    public int totalPage;
    public int totalRecord;
    public List<DataEntity> data;


    /**
     * Must implement Serializable as well, because the outer bean's list holds these entries; Java
     * serialization fails on any non-serializable element it reaches.
     */
    public static class DataEntity implements Serializable{

        public int id;
        public String type;
        public String printing;
        public String logo;
        public String submitter;
        public String failure;
        public String remark;
        public String faultcause;
        public String faultdescribe;
        public String faultmessage;
        public String submittername;
        public String companyname;
        public String imei;
        public String platform;
        public String software;
        public String version;
        public String softwares;
        public String company;
        public String upgrade;
        public String versions;
    }
}
