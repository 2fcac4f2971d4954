/*
 * Holds a parsed shipment-tracking reply through getters only: a status code, a message, and a
 * data object whose traces list gives each tracking step's station text and time.
 */
package com.bradarel.konka.increment.bean;

import java.util.List;

/**
 * A shipment's tracking reply: {code, msg, data:{traces:[{acceptStation, acceptTime}]}}.
 */
public class LogisticsBean {

    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<TracesEntity> traces;

        public List<TracesEntity> getTraces() {
            return traces;
        }

        public static class TracesEntity {
            /**
             * Both values stay as the reply's strings; the time is not parsed into a date.
             */
            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
