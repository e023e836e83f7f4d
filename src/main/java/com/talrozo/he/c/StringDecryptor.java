/*
 * Builds a String from the given characters as they stand, which is the same work that
 * StringDecoder.decode does.
 */
package com.talrozo.he.c;

/**
 * Gives the hidden strings of StringConstants as they are stored: no decoding is done here.
 */
public final class StringDecryptor {
    public static String decrypt(char[] chars) {
        return new String(chars);
    }
}
