/*
 * Callback for asynchronous loads: a typed result or an error message.
 */
package com.bradarel.konka.other.base;

public interface OnBaseDataListener<T> {
    void onNewData(T data);

    void onError(String error);
}
