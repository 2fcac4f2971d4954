package com.bradarel.konka;

/**
 * Values shared between screens while the app runs.
 */
public class AppSet {
    /**
     * Address of the user's avatar, once loaded.
     */
    public static String usericon;
}
