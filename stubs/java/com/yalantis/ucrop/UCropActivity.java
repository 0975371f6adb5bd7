/* Stand-in for the not-served uCrop library, PictureSelector fork (com.yalantis.ucrop): only the members this app calls. It crops nothing: the input image is handed back as the crop result. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The single-image crop screen: writes the input image unchanged to the output Uri and finishes
 * with RESULT_OK and the output extras (or RESULT_ERROR with the error).
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            CropResult result = CropResult.copy(this, input, output);
            setResult(RESULT_OK, new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, result.output)
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, result.aspectRatio())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, result.width)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, result.height)
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, 0)
                    .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, 0));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
