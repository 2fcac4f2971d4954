/*
 * Declares an empty public class with no fields or methods.
 */
package com.bradarel.konka.increment;

public class MyRefreshIncerment {
}
