package app.org.api2;

import com.norvatro.appsign.org.bean.OrgInviteInfoBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgInviteApi extends BaseApi {

    /**
     * A single-id lookup that returns an OrgInviteInfoBean.
     */
    ApiObservable<OrgInviteInfoBean> loadInviteInfo(String id);

}
