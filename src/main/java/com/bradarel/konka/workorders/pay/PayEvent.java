package com.bradarel.konka.workorders.pay;

/**
 * Outcome of a WeChat payment, posted on the EventBus when WeChat answers: payStatus 1 paid,
 * 0 not paid.
 */
public class PayEvent {

    private int payStatus;

    public PayEvent(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
