package com.lorravik.huishou;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lorravik.huishou";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 168;
    public static final String VERSION_NAME = "1.5.4";
    public static final String OAK = "YOUR_OAK_HERE";
    public static final String UTSVersion = "41363730383143";
}
