package listener;

import refreshlistener.OnRefreshListener;

/**
 * Refresh listener for list fragments; the same callback as OnRefreshListener.
 */
public interface RefreshListener extends OnRefreshListener {
}
