/* Stand-in for the not-served ConvenientBanner library (com.bigkoo.convenientbanner): only the members this app calls. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    /** position is the index of the clicked page in the banner's list. */
    void onItemClick(int position);
}
