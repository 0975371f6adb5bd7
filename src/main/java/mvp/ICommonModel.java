package mvp;

import base.BaseApi;

/**
 * The model of the plain screens that fetch nothing of their own (CommonModel): only finish().
 */
public interface ICommonModel extends BaseApi {
}
