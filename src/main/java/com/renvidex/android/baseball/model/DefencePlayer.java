/*
 * A read-only pair of position and name. It is Serializable so that a fielder can be carried
 * through Java serialization.
 */
package com.renvidex.android.baseball.model;

import java.io.Serializable;

/**
 * A fielder of the defending team and the position he plays.
 */
public class DefencePlayer implements Serializable {
    private String position;
    private String name;

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
