package com.selmelia.sharevoice;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
