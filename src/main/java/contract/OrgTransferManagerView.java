package contract;

import com.norvatro.appsign.org.bean.OrgGroupListBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The screen to pick the new main manager among the org's members, by group.
 */
public interface OrgTransferManagerView extends BaseLoadingView {

    void onGroupsLoaded(List<OrgGroupListBean> groups);
}
