package contract;

import com.norvatro.appsign.org.bean.OrgSmsMemberBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The phone's contacts, by index letter, each with an SMS invite to the org.
 */
public interface IOrgInviteContactsView extends BaseLoadingView {

    void showContacts(List<OrgSmsMemberBean> contacts);

    void showContent();

    void showEmpty();
}
