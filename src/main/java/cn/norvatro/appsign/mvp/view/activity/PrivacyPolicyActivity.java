/*
 * Shows the privacy consent screen. It has a text block in which the policy, user agreement and
 * third-party SDK phrases are clickable links, plus accept and decline buttons. Each link opens a
 * web view page through the router. Each button posts an EventMessage of type "privacy" with an
 * "agree" boolean through EventBusHelper and then closes the screen, so the subscriber to that
 * type decides what happens next. The back key is swallowed, so the screen can only be left
 * through one of the buttons or a link.
 */
package cn.norvatro.appsign.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.norvatro.appsign.databinding.ActivityPrivacyPolicyBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.utils.StatusBarUtil;

import event.EventBusHelper;
import event.EventMessage;

import router.Router;

@Route(path = "/app/PrivacyPolicyActivity")
public class PrivacyPolicyActivity extends AppCompatActivity {
    private ActivityPrivacyPolicyBinding mBinding;

    /**
     * The empty body swallows the back key without calling super, so the screen cannot be
     * dismissed without a choice.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        StatusBarUtil.setTransparentStatusBar(this);

        // Accepting posts agree=true; the splash screen's subscriber stores consent and moves on
        // when it receives this.
        mBinding.tvSure.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("agree", true);
            EventBusHelper.getInstance().post(new EventMessage("privacy", bundle));
            finish();
        });

        // Declining posts agree=false; the splash screen then finishes without storing consent, so
        // the screen appears again on the next launch.
        mBinding.tvCancel.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("agree", false);
            EventBusHelper.getInstance().post(new EventMessage("privacy", bundle));
            finish();
        });

        // The text is built in the order appended, and each setClickSpan styles the segment
        // appended just before it. So only the policy, agreement and SDK-list strings become links
        // in the highlight colour, and the guide strings around them stay plain.
        SpanUtils.with(mBinding.tvContent).append(getString(cn.norvatro.appsign.R.string.privacy_guide_one))
                .append(getString(R.string.privacy_policy))
                .setClickSpan(ContextCompat.getColor(this, R.color.bt_selected), false, v -> {
                    openPrivacyPolicy();
                })
                .append(getString(cn.norvatro.appsign.R.string.and))
                .append(getString(R.string.user_agreement))
                .setClickSpan(ContextCompat.getColor(this, R.color.bt_selected), false, v -> {
                    openUserAgreement();
                })
                .append(getString(cn.norvatro.appsign.R.string.privacy_guide_two))
                .append(getString(cn.norvatro.appsign.R.string.privacy_guide_three))
                .append(getString(R.string.third_sdk_explan))
                .setClickSpan(ContextCompat.getColor(this, R.color.bt_selected), false, v -> {
                    openSDKManifest();
                })
                .append(getString(cn.norvatro.appsign.R.string.privacy_guide_four))
                .append(getString(cn.norvatro.appsign.R.string.privacy_guide_five))
                .create();
    }

    /**
     *  打开隐私政策
     */
    private void openPrivacyPolicy() {
        // The three open methods differ only in URL and title; the title reuses the same string as
        // the link text.
        Router.getInstance().build("/public/PublicWebViewActivity")
                .withString("url", "https://agreements.example/agreement/privacy-policy.html")
                .withString("title", getString(R.string.privacy_policy))
                .navigation();
    }

    /**
     *  打开用户协议
     */
    private void openUserAgreement() {
        Router.getInstance().build("/public/PublicWebViewActivity")
                .withString("url", "https://agreements.example/agreement/user-agreement.html")
                .withString("title", getString(R.string.user_agreement))
                .navigation();
    }

    /**
     *  打开SDK清单
     */
    private void openSDKManifest() {
        Router.getInstance().build("/public/PublicWebViewActivity")
                .withString("url", "https://agreements.example/agreement/third-sdk-permission.html")
                .withString("title", getString(R.string.third_sdk_explan))
                .navigation();
    }
}
