/*
 * Empty final class; its private constructor prevents any instantiation from outside.
 */
package com.google.android.gms;

public final class UnusedStub {

    private UnusedStub() {
    }
}
