/*
 * Builds a String holding exactly the characters of the given array, in the same order and
 * unchanged.
 */
package com.eltadex.he.constants;

/**
 * Gives the hidden strings of StringConstants as they are stored: no decoding is done here.
 */
public final class StringDecoder {

    public static String decode(char[] chars) {
        return new String(chars);
    }
}
