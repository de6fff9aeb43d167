package com.android.utils;

/**
 * Request codes that the screens hand to openReadWritePermissionDialog.
 */
public class c {
    public static final int j = 101;
    public static final int MATERIAL_ID = 102;
}
