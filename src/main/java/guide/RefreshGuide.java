package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.org.binding.OrgGuideManagerBinding;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.R;

/**
 * Last guide tip of the org home page, under the managers entry: what the user can do there by role
 * (main manager, group manager or member).
 */
public class RefreshGuide implements Component {
    private final OrgInfoBean orgInfo;

    public RefreshGuide(OrgInfoBean orgInfo) {
        this.orgInfo = orgInfo;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        OrgGuideManagerBinding binding = OrgGuideManagerBinding.inflate(inflater);
        binding.ivGuide.setImageResource("01".equals(orgInfo.getIsOrgManager()) ? R.mipmap.org_guide_main_manager
                : "01".equals(orgInfo.getIsGroupManager()) ? R.mipmap.org_guide_group_manager : R.mipmap.org_guide_member);
        return binding.getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
