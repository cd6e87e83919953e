/*
 * A static map, shared by the whole process, from module name to that module's component provider;
 * the field and the getter expose the same mutable map.
 */
package com.zenvitec.dagger.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The component providers of the SDK's modules, by name ("BuzzAdBenefit", "BuzzAdBenefit-pop").
 */
public final class Injection {
    public static final Map<String, Object> providerMap = new HashMap<>();

    private Injection() {
    }

    public static Map<String, Object> getProviderMap() {
        return providerMap;
    }
}
