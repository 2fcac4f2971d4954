package com.bradarel.konka.workorders.bean;

/**
 * Reply of task/doFixTop and task/doUpdateFixerByInfoEmployee: data.sucState "T" is success, data.retMsg the message.
 */
public class DoFixTopBean extends CommonBean {
}
