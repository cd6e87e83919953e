// Stand-in written for this project: header-decor's sticky-header contract (the library is not
// served by any registry), with only the members the app's adapters implement.
package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items fall under headers: items with the same header id share one header,
 * which a header decoration makes and binds through the two other methods.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
