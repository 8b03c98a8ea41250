package com.fentatix.aartisangrah;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
