/*
 * Callback for one update request: start, error, result together with its UpdateController, and
 * finish.
 */
package update;

import java.util.Map;

public interface RequestCallback {

    void onStart();

    void onError(Throwable throwable);

    void onResult(boolean isLastVersion, String result, Map<String, Object> tag, UpdateController updateController);

    void onFinish();

}
