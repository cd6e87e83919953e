/*
 * setLifecycle takes a nullable Lifecycle, so a manager can work without one. isLoggedIn answers
 * synchronously. requestPointHistoryMessage takes a View and the Ad it concerns.
 */
package com.zenvitec.buzzad.benefit.presentation.extauth;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.zenvitec.buzzad.benefit.core.models.Ad;

/**
 * An outside point account as the feed sees it: whether the user is signed in, and the point
 * history message after an ad pays.
 */
public interface ExtauthProviderManager {
    void setLifecycle(@Nullable Lifecycle lifecycle);

    void requestPointHistoryMessage(View view, Ad ad);

    boolean isLoggedIn();
}
