/*
 * Declares an empty class with no fields or methods beyond those inherited from Object.
 */
package com.bradarel.konka.more.bean;

public class ServiceOrderBean {
}
