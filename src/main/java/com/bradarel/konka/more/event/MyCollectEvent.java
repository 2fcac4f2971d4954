/*
 * Carries an operation flag, false until set, and an int type starting at 1, both read and written
 * through plain accessors.
 */
package com.bradarel.konka.more.event;

/**
 * 功能描述：我的收藏操作事件
 */

public class MyCollectEvent {
    private boolean isOperation ;//是否进行操作
    private int type = 1;

    public void setOperation(boolean operation) {
        isOperation = operation;
    }

    public boolean isOperation() {
        return isOperation;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
