package com.fenlenex.crazy.bunny;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
