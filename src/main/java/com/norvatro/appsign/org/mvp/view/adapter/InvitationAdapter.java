package com.norvatro.appsign.org.mvp.view.adapter;

import com.norvatro.appsign.org.bean.OrgSmsMemberBean;

/**
 * The contacts chosen for an invitation; a contact unticked in the search results leaves it.
 */
public class InvitationAdapter {

    public interface OnMemberRemoveListener {
        void onRemove(OrgSmsMemberBean bean);
    }
}
