/*
 * Holds a single visibility flag, read and written through a plain getter and setter.
 */
package com.bradarel.konka.other.event;

public class MyWindowEvent {
    private boolean isVisible;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }


}
