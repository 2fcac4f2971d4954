package com.bradarel.konka.workorders.bean;

/**
 * Reply of task/AddFixRemarkInfo: data.sucState "T" is success, data.retMsg the message.
 */
public class AddRemarkBean extends CommonBean {
}
