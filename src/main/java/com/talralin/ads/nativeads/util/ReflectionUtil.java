/*
 * Builds an instance of a class named at run time through its no-argument constructor, even a
 * private one; a missing class or constructor, or a throwing constructor, surfaces as the thrown
 * exception.
 */
package com.talralin.ads.nativeads.util;

import java.lang.reflect.Constructor;

/**
 * Creates a network adapter from its class name through its no-argument constructor.
 */
public class ReflectionUtil {

    public static Object create(String className) throws Exception {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
