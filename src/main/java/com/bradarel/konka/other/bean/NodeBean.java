package com.bradarel.konka.other.bean;

/**
 * One node of a progress timeline. LogisticsActivity keeps a list of them but fills none: the
 * timeline is drawn from the tracking traces.
 */
public class NodeBean {
}
