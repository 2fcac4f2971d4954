package com.bradarel.konka.workorders.event;

/**
 * EventBus message of the work-order screens: the text tells the lists which step succeeded
 * ("派工成功", "驳回成功", "接单成功", "预约成功", "申请弃单成功", "待确认成功", "回单成功", "验收成功").
 */
public class MyEvents {

    private String myMsg;

    public String getMyMsg() {
        return myMsg;
    }

    public void setMyMsg(String myMsg) {
        this.myMsg = myMsg;
    }
}
