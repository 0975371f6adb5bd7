/*
 * Declares one two-string request whose Flowable emits an untyped Object.
 */
package app.org.api2;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface SimpleRequestApi extends BaseApi {

    Flowable<Object> submitRequest(String first, String second);

}
