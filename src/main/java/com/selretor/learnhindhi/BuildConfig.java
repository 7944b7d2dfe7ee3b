package com.selretor.learnhindhi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
