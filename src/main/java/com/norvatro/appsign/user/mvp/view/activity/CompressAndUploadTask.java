/*
 * Compresses the two chosen ID photos, front then back, on a worker thread, then passes both
 * compressed paths to the presenter to upload. The activity runs it from its submit handler on a
 * fixed pool of 10 and cancels that pool when it is destroyed. doInBackground reads the photo
 * paths through the activity's static accessors.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.norvatro.appsign.user.mvp.presenter.UploadCredentialsPresenter;

import java.util.ArrayList;
import java.util.List;

class CompressAndUploadTask extends ThreadUtils.SimpleTask<List<String>> {
    final UploadCredentialsActivity owner;

    CompressAndUploadTask(UploadCredentialsActivity activity) {
        super();
        this.owner = activity;
    }

    // 子线程中压缩正反面照片
    @Override
    public List<String> doInBackground() throws Throwable {
        // The front image is added first and the back second; onSuccess relies on this order,
        // reading index 0 as front and index 1 as back.
        List<String> compressedPaths = new ArrayList<>();
        String faceCompressed = this.owner.compress(UploadCredentialsActivity.getFaceImagePath(this.owner));
        String backCompressed = this.owner.compress(UploadCredentialsActivity.getBackImagePath(this.owner));
        compressedPaths.add(faceCompressed);
        compressedPaths.add(backCompressed);
        return compressedPaths;
    }

    // 压缩完成后上传
    @Override
    public void onSuccess(List<String> compressedPaths) {
        // Called once both compressions return, with the two-entry list built above.
        this.owner.mPresenter.uploadIdCardImages(compressedPaths.get(0), compressedPaths.get(1));
    }
}
