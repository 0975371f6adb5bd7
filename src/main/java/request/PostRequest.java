/*
 * Sends every param value as a url-encoded form field. A key with several values repeats the
 * field, and no params give an empty form body.
 */
package request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST request: the params are sent as a url-encoded form body.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder newRequestBuilder() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                body.add(entry.getKey(), value);
            }
        }
        // Headers, tag and cache control come later, in generateRequest.
        return new Request.Builder().url(url).post(body.build());
    }
}
