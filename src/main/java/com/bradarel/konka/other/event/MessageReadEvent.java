/*
 * Empty class with no fields; only its type is used, as an EventBus subscription key.
 */
package com.bradarel.konka.other.event;

public class MessageReadEvent {
}
