/*
 * Serializable holder for firmware upgrade data: current and new version and build strings, the
 * new download URL, checksum and size, and further integer fields, each wrapped in a model object.
 */
package com.galnozo.android.uicomponents.newconfig.model;

import java.io.Serializable;

public class Fireware implements Serializable {
    public StringModel new_ver;
    public StringModel new_url;
    public StringModel new_build;
    public StringModel cur_ver;
    public StringModel cur_build;
    public StringModel new_md5;
    public IntModel ch;
    public IntModel upgrade;
    public IntModel new_size;
}
