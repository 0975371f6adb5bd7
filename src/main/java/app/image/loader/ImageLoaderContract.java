/*
 * Marker contract that adds no members; it only inherits what ScanView declares.
 */
package app.image.loader;

import scan.contract.ScanView;

public interface ImageLoaderContract
        extends ScanView {
}
