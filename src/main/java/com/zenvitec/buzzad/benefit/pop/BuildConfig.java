package com.zenvitec.buzzad.benefit.pop;

/** The pop module's build constants; PopInteractor checks that this class exists. */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.zenvitec.buzzad.benefit.pop";
}
