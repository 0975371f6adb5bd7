/*
 * Backs an organization seal list screen: it loads organization info, the seal list, a seal
 * message and the legal-seal status, and it deletes seals. checkAuthExpired compares the user's
 * role flags in the organization with the auth-time detail. When a held role has expired and
 * getIsOrgLegal is not "01", it opens a dialog whose chosen type is passed to applyStatus.
 * deleteSeal reaches applyStatus in a similar way, through showUpdateDialog, when the server
 * reports expired authorization. applyStatus returns both the result and the apply type to the
 * view through onUpdateAuthStatus.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import android.content.DialogInterface;

import constant.ApplyType;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.response.ZTBAuthSubscriber;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.seal.bean.OrgSealListMsgBean;
import com.norvatro.appsign.seal.mvp.view.widget.OrgSealListAuthExpiredDialog;

import contract.IOrgSealModel;
import contract.OrgSealView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgSealPresenter extends BasePresenter<IOrgSealModel, OrgSealView> {
    public OrgSealPresenter(IOrgSealModel orgSealModel, OrgSealView rootView) {
        super(orgSealModel, rootView);
    }

    /**
     * When isFirst is true, loading is hidden, errors are shown and the whole status object goes
     * to the view. When it is false, errors are ignored and the view gets only a tips code: 4 if
     * the audit status is "01", otherwise 0, with null also giving 0.
     */
    public void loadLegalSealStatus(String orgId,boolean isFirst) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getLegalSealStatus(orgId).subscribeWith(new DisposableSubscriber<LegalSealStatus>() {
            @Override
            public void onError(Throwable e) {
                if(isFirst){
                    mRootView.hideLoading();
                    mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                }
            }

            @Override
            public void onNext(LegalSealStatus legalSealStatus) {
                if(isFirst){
                    mRootView.hideLoading();
                    mRootView.onLegalSealStatus(legalSealStatus);
                }else{
                    mRootView.showApplyLegalTips("01".equals(legalSealStatus.getAuditStatus())?4:0);
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 申请
     * @param orgId
     * @param groupId
     * @param type
     */
    public void applyStatus(String orgId, String groupId, String type) {
        // Hides a loading indicator that this method does not show, and leaves it to the caller to
        // show it. The type is echoed back so the view can tell which application the status
        // belongs to.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgId, groupId, type).subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(ApplyStatusBean item) {
                mRootView.hideLoading();
                mRootView.onUpdateAuthStatus(item, type);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 获取机构信息
     */
    public void loadOrgInfo(String orgId) {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(orgId).subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                // The same converted error text is used twice, once for the error state and once
                // as a transient message.
                mRootView.showError(ZTBExceptionHelper.handleException(throwable));
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(OrgInfoBean orgInfoBean) {
                mRootView.hideLoading();
                mRootView.showOrgInfo(orgInfoBean);
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * 获取印章列表
     *
     * @param orgId
     */
    public void loadSealList(String orgId) {
        // No loading indicator is shown or hidden here. A failure switches the view to its error
        // state as well as showing a message.
        addSubscribe(mModel.getSealInfos(orgId).subscribeWith(new DisposableSubscriber<List<SealInfoBean>>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.showError(ZTBExceptionHelper.handleException(throwable));
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(List<SealInfoBean> data) {
                mRootView.showSealList(data);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 认证是否过期
     *
     * @param orgInfo
     */
    public void checkAuthExpired(OrgInfoBean orgInfo) {
        // Failures of this lookup are ignored, so the user simply sees no prompt.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgAuthTimeDetail(orgInfo.getOrgId()).subscribeWith(new DisposableSubscriber<OrgAuthTimeDetail>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(OrgAuthTimeDetail orgAuthTimeDetail) {
                // With O = isOrgManager "01", G = isGroupManager "01", L = isOrgLegal "01", M =
                // main manager expired, m = manager expired and S = legal seal expired, the test
                // is ((O and M and (not G or m)) or (O and S) or (G and not O and m)) and not L.
                // For example, if O and G are both "01" and only M is true, no term holds and no
                // dialog appears; if O is "01" and G is not, M alone is enough.
                if ((("01".equals(orgInfo.getIsOrgManager()) && orgAuthTimeDetail.getMainManagerIsExpired() && (!"01".equals(orgInfo.getIsGroupManager()) || ("01".equals(orgInfo.getIsGroupManager()) && orgAuthTimeDetail.getManagerIsExpired())))
                        || ("01".equals(orgInfo.getIsOrgManager()) && orgAuthTimeDetail.getLegalSealIsExpired()) ||
                        ("01".equals(orgInfo.getIsGroupManager()) && !"01".equals(orgInfo.getIsOrgManager()) && orgAuthTimeDetail.getManagerIsExpired())) && !"01".equals(orgInfo.getIsOrgLegal())) {
                    showAuthExpiredListDialog(orgInfo, orgAuthTimeDetail);
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * 删除印章
     *
     * @param orgId
     * @param sealId
     * @param groupId
     */
    public void deleteSeal(String orgId, final String sealId, final String groupId) {
        mRootView.showLoading();
        // Only orgId and sealId are sent. groupId is kept for the update dialog if the server
        // answers that authorization has expired.
        addSubscribe(mModel.checkSealAuth(orgId, sealId).subscribeWith(new ZTBAuthSubscriber<AuthExpiredResult>() {
            @Override
            public void _onNext(AuthExpiredResult item) {
                mRootView.hideLoading();
                // The list is reloaded through the view before the success message is shown, so
                // the deleted seal disappears from the list.
                mRootView.reloadSealList();
                mRootView.showMessage(mRootView.getActivity().getString(R.string.delete_success));
            }

            @Override
            public void _onAuthExpired(AuthExpiredResult result) {
                mRootView.hideLoading();
                showUpdateDialog(result, orgId, groupId);
            }

            @Override
            public void _onError(String error) {
                mRootView.hideLoading();
                mRootView.showMessage(error);
            }
        }));
    }

    /**
     * 加载消息
     *
     * @param orgId
     */
    public void loadSealMessage(String orgId) {
        // A failure hides the message area instead of reporting the error.
        addSubscribe(mModel.getOrgSealList(orgId).subscribeWith(new DisposableSubscriber<OrgSealListMsgBean>() {
            @Override
            public void onError(Throwable e) {
                mRootView.hideSealMessage();
            }

            @Override
            public void onNext(OrgSealListMsgBean o) {
                // Only status "01" shows the server message; any other status, including null,
                // hides it.
                if ("01".equals(o.getStatus())) {
                    mRootView.showSealMessage(o.getMessage());
                } else {
                    mRootView.hideSealMessage();
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * 展示 认证过期提示界面
     *
     * @param result
     */
    private void showUpdateDialog(AuthExpiredResult result, String orgId, String groupId) {
        // The positive button maps the code to an apply type: MANAGER_EXPIRED_CODE goes to
        // MANAGER_APPLY, LEGAL_SEAL_EXPIRED_CODE goes to LEGAL_SEAL_APPLY, and every other code
        // goes to MAIN_MANAGER_APPLY. The result comes back through applyStatus to
        // onUpdateAuthStatus.
        new ZTBAlertDialog.AlertBuilder(mRootView.getActivity()).setTitle(mRootView.getActivity().getString(R.string.prompt))
                .setMessage(result.getMsg())
                .setPositiveButton(mRootView.getActivity().getString(R.string.update_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ApplyType.MANAGER_EXPIRED_CODE.equals(result.getCode())) {
                            applyStatus(orgId, groupId, ApplyType.MANAGER_APPLY);
                        } else if (ApplyType.LEGAL_SEAL_EXPIRED_CODE.equals(result.getCode())) {
                            applyStatus(orgId, groupId, ApplyType.LEGAL_SEAL_APPLY);
                        } else {
                            applyStatus(orgId, groupId, ApplyType.MAIN_MANAGER_APPLY);
                        }
                    }
                }).setNegativeButton(mRootView.getActivity().getString(R.string.cancel), null).show();
    }

    /**
     * 展示 认证过期提示界面
     */
    private void showAuthExpiredListDialog(final OrgInfoBean orgInfoBean, OrgAuthTimeDetail orgAuthTimeDetail) {
        OrgSealListAuthExpiredDialog authExpiredDialog = new OrgSealListAuthExpiredDialog(mRootView.getActivity(), orgInfoBean, orgAuthTimeDetail);
        // The dialog reports the apply type the user picked; the org and group ids come from
        // orgInfoBean rather than from the dialog.
        authExpiredDialog.setListener(type -> applyFromOrgInfo(orgInfoBean, type));
        authExpiredDialog.show();
    }

    /**
     * 在组织详情界面申请
     *
     * @param orgInfoBean 组织详情
     * @param type        申请类型
     */
    private void applyFromOrgInfo(OrgInfoBean orgInfoBean, String type) {
        // Takes the org and group ids from the same bean that was passed to checkAuthExpired.
        applyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), type);
    }
}
