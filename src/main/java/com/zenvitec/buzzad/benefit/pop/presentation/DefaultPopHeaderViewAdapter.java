/*
 * Holds two field-injected dependencies and no behaviour. The fields are package-private so that
 * Dagger can set them, and they stay null until a component injects this object.
 */
package com.zenvitec.buzzad.benefit.pop.presentation;

import com.zenvitec.buzzad.benefit.pop.PopConfig;
import com.zenvitec.buzzad.benefit.pop.util.PopRemoteConfig;

import javax.inject.Inject;

/** The pop feed's header adapter; PopComponent injects its pop config and remote config. */
public class DefaultPopHeaderViewAdapter {
    @Inject
    PopConfig popConfig;
    @Inject
    PopRemoteConfig popRemoteConfig;
}
