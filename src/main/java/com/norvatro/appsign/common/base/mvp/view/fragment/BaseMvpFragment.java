/*
 * Base fragment that ties a presenter, a loading dialog, toasts and alert dialogs into the Android
 * fragment lifecycle. onAttach stores the context that the dialog and toast helpers use, and
 * onDetach clears it, so those helpers work only while the fragment is attached. onCreateView can
 * register with the default EventBus, passes the fragment to Router's inject, calls initContract
 * and then builds the view through createView. onViewCreated then runs initView, initData and
 * initListener in that order. onDestroy unregisters from EventBus and finishes the presenter, and
 * onResume calls onRevisible on every resume except the first.
 */
package com.norvatro.appsign.common.base.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import contract.IPresenter;

import router.Router;

import app.util.ToastUtil;

import base.BaseLoadingView;

public abstract class BaseMvpFragment<P extends IPresenter> extends Fragment  implements BaseLoadingView, View.OnClickListener {
    protected P presenter;
    protected Context context;

    /**
     * Created on the first showLoading call and reused for every later message.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays true until the first onResume ends, which lets onResume tell the first showing apart
     * from later returns.
     */
    protected boolean isFirstResume=true;


    /**
     * Null or empty messages are dropped, so no blank toast appears.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * Has no empty check, unlike showMessage, and reads the stored context, so it needs the
     * fragment to be attached.
     */
    public void showMessageRes(int stringId) {
        ToastUtil.showToast(context,getString(stringId));
    }

    protected abstract View getContentView();

    /**
     * The default ignores both the inflater and the container; ZTBBaseLoadingPageFragment
     * overrides it to wrap the content in its own frame.
     */
    protected View createView(LayoutInflater inflater, ViewGroup container){
        return getContentView();
    }

    /**
     * EventBus calls this only after onCreateView registered the fragment, which happens just when
     * isEventBusEnabled returns true. Any exception from the handler is printed here and does not
     * reach EventBus.
     */
    @Subscribe
    public void eventBusDispose(EventMessage eventMessage){
        try{
            onEventReceived(eventMessage.getType(),eventMessage.getBundle());
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Hook for subclasses that receives the EventMessage type string and bundle. The default does
     * nothing.
     */
    protected void onEventReceived(String message, Bundle bundle) {

    }

    public void showLoading() {
        showLoading(getString(R.string.loading));
    }

    /**
     * The dialog is built once from the context current at that moment, and later calls only
     * change its message.
     */
    public void showLoading(String message) {
        if (loadingDialog==null){
            loadingDialog=new LoadingDialog(context);
        }
        loadingDialog.showMessage(message);
    }


    /**
     * Does nothing if showLoading was never called.
     */
    public void hideLoading() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * A null or empty tip shows nothing, and the confirm button has a null listener.
     */
    public void showErrorConfirmDialog(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            new ZTBAlertDialog.AlertBuilder(context)
                    .setTitle(getString(R.string.prompt))
                    .setMessage(tips).setPositiveButton(getString(R.string.confirm), null)
                    .create().show();
        }
    }

    public void showTips(String strTitle) {
        showTips(strTitle, "");
    }

    /**
     * The one-argument overload passes an empty string as the content.
     */
    public void showTips(String strTitle, String strContent) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle(strTitle)
                .setMessage(strContent)
                .setPositiveButton(getString(R.string.confirm), null)
                .show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check is needed because unregistering happens only in onDestroy, so the
        // view can be recreated while the fragment is still registered. Registering the same
        // subscriber twice makes EventBus throw.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        Router.getInstance().inject(this);
        // initContract runs before createView and before the view callbacks in onViewCreated, so
        // whatever it sets up exists before any view code runs.
        initContract();
        return createView(inflater,container);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same condition as the registration in onCreateView.
        if (isEventBusEnabled()){
            EventBus.getDefault().unregister(this);
        }
        // The presenter is finished and then set to null, so later callbacks see no presenter.
        if (presenter!=null){
            presenter.finish();
        }
        presenter=null;

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // From here on the toast and dialog helpers receive a null context.
        this.context=null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first onResume only clears the flag. The second onResume, after the
        // fragment was paused, calls onRevisible.
        if (!isFirstResume){
            onRevisible();
        }
        isFirstResume=false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up first, then data, then listeners.
        initView();
        initData();
        initListener();
    }

    protected void onRevisible(){

    }

    /**
     * Override this to return true so the fragment registers and receives EventMessage posts
     * through eventBusDispose.
     */
    public boolean isEventBusEnabled() {
        return false;
    }
}
