/*
 * Holds a single process-wide static counter, starting at zero, with no logic of its own.
 */
package com.norvivel.earnmoney;

public class AppCounter {

    public static int count;

}
