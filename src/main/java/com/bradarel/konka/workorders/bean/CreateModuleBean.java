package com.bradarel.konka.workorders.bean;

/**
 * Reply of createMzBill: the outcome of creating a module order.
 */
public class CreateModuleBean extends CommonBean {
}
