package com.ralnolix.tawleh31;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
