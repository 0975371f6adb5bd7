/* Stand-in for the not-served DCloud uni-MP SDK (io.dcloud): only the members this app calls. */
package io.dcloud.feature.unimp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer channel of one mini-program event. Here the mini program is not running JavaScript,
 * so the answers are kept in order and can be read with {@link #getInvokedData()}.
 */
public class DCUniMPJSCallback {
    private final List<Object> invoked = Collections.synchronizedList(new ArrayList<>());

    public void invoke(Object data) {
        invoked.add(data);
    }

    public List<Object> getInvokedData() {
        synchronized (invoked) {
            return new ArrayList<>(invoked);
        }
    }
}
