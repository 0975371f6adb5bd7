package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.org.binding.OrgGuideAuthBinding;
import com.norvatro.appsign.org.R;

/**
 * Guide tip of the org home page under the authorisation management entry (for managers and the legal representative).
 */
public class LegalGuide implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        OrgGuideAuthBinding binding = OrgGuideAuthBinding.inflate(inflater);
        binding.ivGuide.setImageResource(R.mipmap.org_guide_auth);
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
