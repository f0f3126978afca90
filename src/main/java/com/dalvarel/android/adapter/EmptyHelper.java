/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalvarel.android.adapter;

class EmptyHelper {
}
