// Stand-in written for this project: the states of a HoverView (hover floating-menu replacement).
package io.mattcarroll.hover;

public enum HoverViewStateType {
    CLOSED, COLLAPSED, PREVIEWED, EXPANDED
}
