/*
 * Declares an empty public class with no fields or methods.
 */
package com.galrivio.word5;

public class level2 {
}
