/*
 * Empty marker type that holds no fields or methods.
 */
package com.bradarel.konka.more.event;

public class MyPublicEvent {
}
