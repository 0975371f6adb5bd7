package sealcontract;

import base.BaseApi;

/**
 * The seal camera screen asks no server.
 */
public interface ISealCameraModel extends BaseApi {
}
