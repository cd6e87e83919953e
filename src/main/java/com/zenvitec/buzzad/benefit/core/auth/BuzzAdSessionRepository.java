/*
 * Two read-only queries; the implementation keeps the session state and callers only read it.
 */
package com.zenvitec.buzzad.benefit.core.auth;

import com.zenvitec.buzzad.benefit.core.models.UserProfile;

/** Whether the ad server opened a session for the user, and the user it was opened for. */
public interface BuzzAdSessionRepository {
    boolean hasSession();

    UserProfile getUserProfile();
}
