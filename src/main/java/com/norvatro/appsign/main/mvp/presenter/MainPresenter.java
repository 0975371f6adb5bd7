/*
 * Runs the main screen's background checks on MainView: remote config, the unread-message badge,
 * organisations whose authorisation is about to expire, and a timed grey skin. Config, badge and
 * expiring-organisation results are handed straight to the view, and only config failures are
 * logged. Two flows do more. checkSkin tests the fetched SkinBean with isSkinActive and, when it
 * passes, greys the whole window through applyGrayscale. navigateToOrgAuth looks up an
 * organisation's apply status and routes to one of two organisation screens.
 */
package com.norvatro.appsign.main.mvp.presenter;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.OrgAuthWillExpiredBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.main.bean.MessageListBean;
import com.norvatro.appsign.main.bean.SkinBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.logging.LogManager;

import app.util.DateUtils;

import router.Router;

import contract.MainModelContract;
import contract.MainView;

public class MainPresenter extends BasePresenter<MainModelContract, MainView> {

    public MainPresenter(MainModelContract model, MainView rootView) {
        super(model, rootView);
    }

    /**
     * Nothing is scheduled here: isSkinActive is evaluated once, when the data arrives, and
     * nothing in this class removes the grey filter later.
     */
    public void checkSkin(){
        addSubscribe(mModel
                .loadSkin()
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<SkinBean>() {
                    @Override
                    public void onNext(SkinBean data) {
                        if (isSkinActive(data)){
                            applyGrayscale(mRootView.getActivity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                }));
    }

    public void loadConfig() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getConfig()
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ConfigBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ConfigBean list) {
                        mRootView.saveConfig(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // ZTBExceptionHelper turns the throwable into what LogManager records; the
                        // view is not told of the failure.
                        LogManager.logError(ZTBExceptionHelper.handleException(t));
                    }
                }));
    }

    public void loadLatestMessage() {
        addSubscribe(mModel.loadLatestMessage()
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<MessageListBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(MessageListBean list) {
                        mRootView.showMessageBadge(list);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    public void navigateToOrgAuth(OrgAuthWillExpiredBean authWillExpiredBean) {
        // Built before the request from the expiring-organisation data, so the same OrgInfoBean
        // reaches whichever screen is chosen.
        final OrgInfoBean orgInfoBean = new OrgInfoBean(authWillExpiredBean.getOrgId(), authWillExpiredBean.getOrgName(), authWillExpiredBean.getOrgGroupId(), authWillExpiredBean.getOrgManagerName());
        // The status lookup takes the organisation ID, group ID and identifier, all from the same
        // bean.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(authWillExpiredBean.getOrgId(), authWillExpiredBean.getOrgGroupId(), authWillExpiredBean.getIdentifier())
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ApplyStatusBean list) {
                        // Audit status "-1" or "01" opens the update screen; any other value, null
                        // included, opens the review screen. For example, "02" leads to
                        // OrgUpdateAuthReviewActivity.
                        if ("-1".equals(list.getAuditStatus()) || "01".equals(list.getAuditStatus())) {
                            // Both routes send the organisation under "orgInfo" and the bean's
                            // identifier under "fromType".
                            Router.getInstance().build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", authWillExpiredBean.getIdentifier())
                                    .navigation();
                        } else {
                            Router.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", authWillExpiredBean.getIdentifier())
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    /**
     * Returns true only when all three checks pass. First, DateUtils.isWithinRange accepts the
     * parsed start and end instants in milliseconds. Second, active is "01". Third, activityType
     * is "00". Any exception is swallowed and yields false, the same as a failed condition; this
     * covers a null skinBean, a null time, or a time that does not match the pattern.
     */
    public boolean isSkinActive(SkinBean skinBean){
        // A fresh formatter is built on every call because SimpleDateFormat is not thread-safe.
        // The locale is fixed to Locale.CHINA, but the time zone is the device default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try{
            // && evaluates left to right, so both times are parsed before the flags are checked. A
            // malformed time therefore yields false even when active is "01" and activityType is
            // "00".
            if (DateUtils.isWithinRange(sdf.parse(skinBean.getStartTime()).getTime(),sdf.parse(skinBean.getEndTime()).getTime())
                    && "01".equals(skinBean.getActive()) && "00".equals(skinBean.getActivityType())){
                return true;
            }
        }catch (Exception e){}

        return false;
    }

    /**
     * The list reaches the view as received, an empty one included; errors leave the view
     * untouched.
     */
    public void loadOrgAuthExpiring() {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getAuthWillExpiredList()
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<OrgAuthWillExpiredBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<OrgAuthWillExpiredBean> list) {
                        mRootView.showOrgAuthExpired(list);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    /**
     * Greys the whole window by drawing the decor view through a hardware layer whose paint
     * carries a zero-saturation colour matrix. A null or destroyed activity is skipped. This
     * matters because the call comes from an async callback that may arrive after the screen has
     * closed.
     */
    public void applyGrayscale(Activity activity){
        if (activity == null || activity.isDestroyed()){
            return;
        }
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so only shades of grey remain.
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // A paint's colour filter takes effect only on a layer, so the layer type must be set for
        // the filter to cover every child view.
        activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
