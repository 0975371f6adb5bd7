package contract;

import base.BaseLoadingView;

/**
 * The org tab's container, which only switches between the org list and the org home page.
 */
public interface HomeOrgView extends BaseLoadingView {
}
