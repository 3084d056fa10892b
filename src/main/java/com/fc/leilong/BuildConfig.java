package com.fc.leilong;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
