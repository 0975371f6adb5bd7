/*
 * Interface extending BaseLoadingView with no methods of its own.
 */
package app.org.api2;

import base.BaseLoadingView;

public interface OrgPaymentBaseView extends BaseLoadingView {
}
