/*
 * Declares an empty public class with no fields or methods.
 */
package com.library.tool;

public class PreferenceKey {
}
