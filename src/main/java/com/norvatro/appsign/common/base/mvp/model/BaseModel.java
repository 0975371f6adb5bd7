/*
 * No-op base model: finish does nothing, and presenters may register it as a lifecycle observer.
 */
package com.norvatro.appsign.common.base.mvp.model;

import androidx.lifecycle.LifecycleObserver;

import base.BaseApi;

public class BaseModel implements BaseApi, LifecycleObserver {
    @Override
    public void finish() {
    }

}
