/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout), written from the app's callers:
 * one tab of a CommonTabLayout, its title and its icons when selected and not selected.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
