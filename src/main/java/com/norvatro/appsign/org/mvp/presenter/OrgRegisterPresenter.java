/*
 * Turns view requests into model calls and routes each result back to the inherited view
 * (mRootView). It covers a three-level area picker, an organization lookup by code that jumps to a
 * detail page, a second organization info load, and the final registration submit. Every method
 * subscribes to a model stream with a DisposableSubscriber and updates the view in onNext or
 * onError. Each returned Disposable is passed to the inherited addSubscribe. No state is kept
 * between calls; the only value carried through is parentCode, which loadAreaList hands back to
 * the view unchanged.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.org.bean.AreaListBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgAreaRegisterApi;
import app.org.api2.OrgAreaView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import router.Router;

import java.util.ArrayList;
import java.util.List;

public class OrgRegisterPresenter extends BasePresenter<OrgAreaRegisterApi, OrgAreaView> {

    public OrgRegisterPresenter(OrgAreaRegisterApi model, OrgAreaView rootView) {
        super(model, rootView);
    }

    /**
     * Loads the areas under parentCode and reshapes them into parallel nested lists for a
     * cascading picker. This method never calls showLoading; it only hides loading once the lists
     * are built or the request fails.
     */
    public void loadAreaList(final String parentCode) {
        Disposable tDisposable = mModel.loadAreaList(parentCode)
                .subscribeWith(new DisposableSubscriber<List<AreaListBean>>() {

                    @Override
                    public void onNext(List<AreaListBean> areaListBeans) {
                        // mAreaListBeans.get(i).get(c) holds the areas of city c in province i.
                        // Example: provinces [P0 with cities C0 (3 areas) and C1 (1 area), P1 with
                        // no children] give mCityListBeans [[C0, C1], []] and mAreaListBeans [[[3
                        // areas], [1 area]], []].
                        ArrayList<ArrayList<AreaListBean.CityListBean>> mCityListBeans = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> mAreaListBeans = new ArrayList<>();

                        for (int i = 0; i < areaListBeans.size(); i++)//遍历省份
                        {
                            // Every province adds one entry, empty unless isHasChildren() is true
                            // and its city list is non-null, so province i's cities sit at index i.
                            ArrayList<AreaListBean.CityListBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                            ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                            if (areaListBeans.get(i).isHasChildren()) {
                                if (areaListBeans.get(i).getCityList() != null) {
                                    // City order is kept, so the area list added for city c lands
                                    // at the same index c as that city in cityList.
                                    for (int c = 0; c < areaListBeans.get(i).getCityList().size(); c++)//遍历该省份的所有城市
                                    {
                                        cityList.add(areaListBeans.get(i).getCityList().get(c));
                                        ArrayList<AreaListBean.CityListBean.AreaBean> cityAreaList = new ArrayList<>();//该省份的某个城市的地区列表
                                        // The areas are copied into a new list rather than sharing
                                        // the bean's own list object.
                                        cityAreaList.addAll(areaListBeans.get(i).getCityList().get(c).getAreaList());
                                        province_AreaList.add(cityAreaList);
                                    }
                                }
                            }
                            mCityListBeans.add(cityList);
                            mAreaListBeans.add(province_AreaList);
                        }
                        mRootView.hideLoading();
                        // The raw province list travels with both derived lists and the unchanged
                        // parentCode.
                        mRootView.showAreaList(areaListBeans, mCityListBeans, mAreaListBeans, parentCode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // The failure is turned into a message string by ZTBExceptionHelper and
                        // shown with showMessage.
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    // All view updates happen in onNext and onError; completion adds nothing.
                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }

    /**
     * 直接跳转到详情页面，并关闭当前页面
     */
    public void openOrgDetail(String code) {
        // Loading is shown here but hidden only on error; on success the current activity is
        // finished instead.
        mRootView.showLoading();
        Disposable tDisposable = mModel.loadOrgInfoByCode(code)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {

                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        // The fetched bean goes to OrgDetailActivity under the key orgInfo.
                        // navigation() is called before finish(), so the detail page is opened and
                        // then this page closes.
                        Router.getInstance().build("/org/OrgDetailActivity")
                                .withSerializable("orgInfo", orgInfoBean)
                                .navigation();
                        mRootView.getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }

    /**
     * Fetches organization info by code and hands it to showOrgInfo; like loadAreaList, it does
     * not show loading itself.
     */
    public void loadOrgInfo(final String code) {
        Disposable tDisposable = mModel.loadOrgInfo(code)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {

                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(orgInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(tDisposable);
    }

    public void submitRegister(String orgName, String orgCode, String orgType, String regionCode,
                               String legalRealName, String legalIdNumber, String isLegal,
                               String agreeCleanCharacter, String manualServiceStatus) {
        // All nine form values are forwarded to registerOrg as strings in the same order, with no
        // checks made here.
        Disposable tDisposable = mModel.registerOrg(orgName, orgCode, orgType, regionCode, legalRealName,
                legalIdNumber, isLegal, agreeCleanCharacter, manualServiceStatus)
                .subscribeWith(new DisposableSubscriber<OrgRegisterBean>() {

                    @Override
                    public void onNext(OrgRegisterBean orgRegisterBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgRegister(orgRegisterBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        // Unlike the other methods here, a failed registration is reported through
                        // showErrorConfirmDialog rather than showMessage.
                        mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addSubscribe(tDisposable);
    }

}
