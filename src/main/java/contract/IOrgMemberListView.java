package contract;

import com.norvatro.appsign.org.bean.ApplyStatusBean;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The org's members by group, searchable, with the way to move to another group.
 */
public interface IOrgMemberListView extends BaseLoadingView {

    void onGroupsLoaded(List<OrgGroupListBean> groups);

    void onApplyStatusLoaded(ApplyStatusBean status);
}
