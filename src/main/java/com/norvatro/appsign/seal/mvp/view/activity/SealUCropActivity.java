package com.norvatro.appsign.seal.mvp.view.activity;

import com.yalantis.ucrop.UCropActivity;

/**
 * The seal screens' crop step (UCropRequest opens it for a single image): the library's crop
 * screen, reading the same input/output extras.
 */
public class SealUCropActivity extends UCropActivity {
}
