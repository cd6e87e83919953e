/*
 * Holds one mutable static theme. setGlobalTheme replaces it for every later getGlobalTheme call,
 * and the public field can also be assigned directly.
 */
package com.zenvitec.buzzad.benefit.presentation;

import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme;

/**
 * The theme every benefit screen starts from, unless it is given its own.
 */
public class BuzzAdTheme extends ZenvitecTheme<BuzzAdTheme> {
    public static BuzzAdTheme globalTheme = new BuzzAdTheme();

    public static BuzzAdTheme getGlobalTheme() {
        return globalTheme;
    }

    public static void setGlobalTheme(BuzzAdTheme theme) {
        globalTheme = theme;
    }
}
