package mvp;

import base.BaseApi;

/**
 * The model of the screens that only show what they were started with (CommonModel): no calls
 * of its own.
 */
public interface ICommonModel extends BaseApi {
}
