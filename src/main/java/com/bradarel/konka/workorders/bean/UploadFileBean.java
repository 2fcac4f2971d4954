package com.bradarel.konka.workorders.bean;

/**
 * Reply of uploadAttachment: one outcome (sucState "T"/"F", retMsg) per uploaded file.
 */
public class UploadFileBean extends RejectTakeOrderBean {
}
