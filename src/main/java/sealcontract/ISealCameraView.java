package sealcontract;

import base.BaseLoadingView;

/**
 * The seal camera screen.
 */
public interface ISealCameraView extends BaseLoadingView {
}
