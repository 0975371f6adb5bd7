package contract;

import base.BaseApi;

/**
 * The app centre list; its records come through the mini-program service.
 */
public interface MiniProgramListModelContract extends BaseApi {
}
