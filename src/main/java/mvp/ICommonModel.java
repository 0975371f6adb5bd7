package mvp;

import base.BaseApi;

/**
 * The model of the plain screens: no requests of its own.
 */
public interface ICommonModel extends BaseApi {
}
