/* Stand-in for the image loader bundled with the not-served DCloud uni-MP SDK (com.nostra13.dcloudimageloader): only the members this app calls. */
package com.nostra13.dcloudimageloader.core.assist;

/** How an image is fitted into its view: wholly inside it, or cropped to fill it. */
public enum ViewScaleType {
    FIT_INSIDE,
    CROP
}
