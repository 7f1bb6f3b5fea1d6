// Stand-in for ConvenientBanner's OnItemClickListener (stubs/).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** position is the clicked page's index in the list given to setPages. */
    void onItemClick(int position);
}
