/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.selterix.baselib.utils;

class ReservedStubTwo {
}
