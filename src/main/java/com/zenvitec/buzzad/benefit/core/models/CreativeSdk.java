/*
 * Adds only the AdnAdLoadData passed in. Creative has no setters, so the inherited type, urls and
 * size stay null or 0.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.zenvitec.adnadloader.AdnAdLoadData;

/**
 * An SDK-mediated creative: the network and the ids its renderer loads the ad with.
 */
public class CreativeSdk extends Creative {
    private final AdnAdLoadData adnAdLoadData;

    public CreativeSdk(AdnAdLoadData adnAdLoadData) {
        this.adnAdLoadData = adnAdLoadData;
    }

    public AdnAdLoadData getAdnAdLoadData() {
        return adnAdLoadData;
    }
}
