// Stand-in written for this project: the content of a hover menu section, as the pop's PopContent
// implements it (a small replacement of the hover floating-menu library, which no registry serves).
package io.mattcarroll.hover;

import android.view.View;

public interface Content {
    View getView();

    boolean isFullscreen();

    void onShown();

    void onHidden();
}
