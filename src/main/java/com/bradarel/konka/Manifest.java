/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.bradarel.konka;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.bradarel.konka.permission.JPUSH_MESSAGE";
    }
}
