/*
 * Base presenter holding a model and a view, collecting Rx subscriptions and releasing all of them
 * in finish. Both constructors call initialization. When the view is a lifecycle owner,
 * initialization registers the presenter, and also the model when the model is a lifecycle
 * observer, with the view's lifecycle.
 */
package com.norvatro.appsign.common.base.mvp.presenter;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import base.BaseApi;
import base.BaseLoadingView;
import contract.IPresenter;

/**
 * @describe:BasePresenter
 */

public class BasePresenter<M extends BaseApi, V extends BaseLoadingView> implements IPresenter, LifecycleObserver {
    protected M mModel;
    protected V mRootView;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        initialization();
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        initialization();
    }

    private void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Creates the composite on first use. After finish has disposed it, any disposable added later
     * is disposed at once by RxJava.
     */
    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes subscriptions first so pending streams stop before the model is finished and both
     * references are dropped; code that uses mRootView after this gets null.
     */
    @Override
    public void finish() {
        unSubscribe();
        if (mModel != null) {
            mModel.finish();
        }
        this.mModel = null;
        this.mRootView = null;
    }

    /**
     * Does nothing when the view is not a lifecycle owner, so such presenters must be finished
     * explicitly.
     */
    public void initialization() {
        if (mRootView != null && mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
            if (mModel != null && mModel instanceof LifecycleObserver) {
                ((LifecycleOwner) mRootView).getLifecycle().addObserver((LifecycleObserver) mModel);
            }        }
    }
}
