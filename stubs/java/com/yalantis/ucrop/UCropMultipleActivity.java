/* Stand-in for the not-served uCrop library, PictureSelector fork (com.yalantis.ucrop): only the members this app calls. It crops nothing: the input image is handed back as the crop result. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The crop screen for several images: writes each image of CropTotalDataSource unchanged next to
 * the output Uri and finishes with RESULT_OK and the list of results as a JSON array in the
 * "output" extra (or RESULT_ERROR with the error).
 */
public class UCropMultipleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        ArrayList<String> dataSource = intent.getStringArrayListExtra(UCrop.EXTRA_CROP_TOTAL_DATA_SOURCE);
        try {
            if (output == null || output.getPath() == null || dataSource == null) {
                throw new IllegalArgumentException("Output Uri and data source must be specified");
            }
            File outputDir = new File(output.getPath()).getParentFile();
            long stamp = System.currentTimeMillis();
            JSONArray results = new JSONArray();
            for (int i = 0; i < dataSource.size(); i++) {
                Uri input = CropResult.toUri(dataSource.get(i));
                String name = "CROP_" + stamp + "_" + i + extension(input);
                Uri target = Uri.fromFile(new File(outputDir, name));
                CropResult result = CropResult.copy(this, input, target);
                JSONObject object = new JSONObject();
                object.put("outPutPath", target.getPath());
                object.put("imageWidth", result.width);
                object.put("imageHeight", result.height);
                object.put("offsetX", 0);
                object.put("offsetY", 0);
                object.put("aspectRatio", result.aspectRatio());
                results.put(object);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_CROP_DATA, results.toString()));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private static String extension(Uri uri) {
        String segment = uri.getLastPathSegment();
        int dot = segment == null ? -1 : segment.lastIndexOf('.');
        return dot >= 0 && segment.length() - dot <= 5 ? segment.substring(dot) : ".jpg";
    }
}
