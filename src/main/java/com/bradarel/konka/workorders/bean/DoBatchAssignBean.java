package com.bradarel.konka.workorders.bean;

/**
 * Reply of the dispatch calls (task/doBatchAssign, doBatchAssignWl, mzInfoDispatchList): data[0] decides.
 */
public class DoBatchAssignBean extends RejectTakeOrderBean {
}
