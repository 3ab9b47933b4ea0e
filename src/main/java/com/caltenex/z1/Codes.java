/*
 * Abstract holder of public integer constants running from minus one through three.
 */
package com.caltenex.z1;

public abstract class Codes {
    public static final int MINUS_ONE = -1;
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
}
