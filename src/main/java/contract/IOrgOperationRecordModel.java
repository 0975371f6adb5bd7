package contract;

import base.BaseApi;

/**
 * The model of the operation record screen; its records are sample data in the presenter.
 */
public interface IOrgOperationRecordModel extends BaseApi {
}
