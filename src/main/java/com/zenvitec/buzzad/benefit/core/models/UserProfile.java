/*
 * Immutable profile that can only be made through its Builder; the private constructor copies the
 * builder's five fields. A Builder seeded from an existing profile lets a caller change one field,
 * such as the session key, and build a new instance. ParamsBuilder reads the profile to fill
 * user_id, ifa, birth_year and gender.
 */
package com.zenvitec.buzzad.benefit.core.models;

import androidx.annotation.Nullable;

/**
 * The publisher's user as the SDK knows it; the session key is set once the ad server opened a
 * session for the user.
 */
public class UserProfile {
    public enum Gender {
        MALE, FEMALE
    }

    private final String userId;
    @Nullable
    private final String adId;
    /**
     * 0 means no birth year; ParamsBuilder sends birth_year only when this value is above 0.
     */
    private final int birthYear;
    @Nullable
    private final Gender gender;
    @Nullable
    private final String sessionKey;

    private UserProfile(Builder builder) {
        this.userId = builder.userId;
        this.adId = builder.adId;
        this.birthYear = builder.birthYear;
        this.gender = builder.gender;
        this.sessionKey = builder.sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    @Nullable
    public String getAdId() {
        return adId;
    }

    public int getBirthYear() {
        return birthYear;
    }

    @Nullable
    public Gender getGender() {
        return gender;
    }

    @Nullable
    public String getSessionKey() {
        return sessionKey;
    }

    public static class Builder {
        private String userId;
        private String adId;
        private int birthYear;
        private Gender gender;
        private String sessionKey;

        /** Starts from a copy of the given profile (or from nothing). */
        public Builder(@Nullable UserProfile userProfile) {
            // With null, every field starts empty (userId null, birthYear 0), so build still works
            // but gives a profile with no user id.
            if (userProfile != null) {
                userId = userProfile.userId;
                adId = userProfile.adId;
                birthYear = userProfile.birthYear;
                gender = userProfile.gender;
                sessionKey = userProfile.sessionKey;
            }
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder adId(@Nullable String adId) {
            this.adId = adId;
            return this;
        }

        public Builder birthYear(int birthYear) {
            this.birthYear = birthYear;
            return this;
        }

        public Builder gender(@Nullable Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder sessionKey(@Nullable String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        /**
         * Each build makes a new profile from the builder's current values, so one builder can
         * produce several profiles. Nothing is validated, so a userId that was never set stays
         * null.
         */
        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}
