package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.org.binding.OrgGuideApplyBinding;
import com.norvatro.appsign.org.R;

/**
 * Guide tip of the org home page under the authorisation application entry; a manager is shown the management side of it.
 */
public class OrgManagerGuide implements Component {
    private final boolean manager;

    public OrgManagerGuide(boolean manager) {
        this.manager = manager;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        OrgGuideApplyBinding binding = OrgGuideApplyBinding.inflate(inflater);
        binding.ivGuide.setImageResource(manager ? R.mipmap.org_guide_auth_manager : R.mipmap.org_guide_apply);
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
