package app.org.api2;

import reactive.ApiObservable;
import base.BaseApi;

public interface SimpleRequestApi extends BaseApi {

    /**
     * The result is typed Object, so callers get no typed payload. Both arguments are positional
     * Strings.
     */
    ApiObservable<Object> submitRequest(String first, String second);

}
