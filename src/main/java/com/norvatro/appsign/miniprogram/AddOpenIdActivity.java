/*
 * Takes an openId and a platform code from two text fields and opens the uni mini program
 * described by the ApplicationCenterBean.Records from the "appData" intent extra. onCreate
 * inflates the binding before initView reads the extra and wires the buttons, so both exist before
 * any click. Open passes the entered values to the SDK as extraData and stores the opened instance
 * in the shared static IMiniProgramServiceImpl.uniMPInstance. Cancel posts a "uni_auth_cancel"
 * event and closes the screen.
 */
package com.norvatro.appsign.miniprogram;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityAddOpenIdBinding;

import com.norvatro.appsign.common.bean.ApplicationCenterBean;

import event.EventBusHelper;
import event.EventMessage;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.lang.ref.SoftReference;

public class AddOpenIdActivity extends AppCompatActivity  {

    private ActivityAddOpenIdBinding binding;

    ApplicationCenterBean.Records appRecord;

    /**
     * Reads and trims the fields at click time, so whitespace-only input is sent as an empty
     * string.
     */
    private void openMiniProgram(View view) {
        ApplicationCenterBean.Records moreDatas=appRecord;
        String openId=binding.openIdEdit.getText().toString().trim();
        String platformCode=binding.platformCodeEdit.getText().toString().trim();
        try {
            final UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
            uniMPOpenConfiguration.extraData.put("openId",openId);
                uniMPOpenConfiguration.extraData.put("platformCode",platformCode);
                uniMPOpenConfiguration.extraData.put("navgationHidden",false);
            // Only a non-empty path overrides the SDK's default entry page; null or empty leaves
            // it unset.
            if (!TextUtils.isEmpty(moreDatas.getPath())) {
                uniMPOpenConfiguration.path = moreDatas.getPath();
            }
            // Held softly so the shared field doesn't keep the instance alive; the capsule button
            // callbacks in IMiniProgramServiceImpl read it.
            IMiniProgramServiceImpl.uniMPInstance = new SoftReference<>(DCUniMPSDK.getInstance()
                    .openUniMP(AddOpenIdActivity.this, moreDatas.getAppId(), uniMPOpenConfiguration));
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the shared reference on failure makes the capsule callbacks do nothing,
            // since they check for null.
            IMiniProgramServiceImpl.uniMPInstance = null;
            Toast.makeText(AddOpenIdActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }


    private void initView() {
        // If the extra is missing this is null, and the open click then throws inside the try and
        // shows the exception as a toast.
        appRecord=(ApplicationCenterBean.Records)getIntent().getSerializableExtra("appData");
        binding.openButton.setOnClickListener(this::openMiniProgram);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.getInstance().post(new EventMessage("uni_auth_cancel", null));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddOpenIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView();
    }
}
