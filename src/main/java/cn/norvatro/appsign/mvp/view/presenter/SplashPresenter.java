/*
 * Builds a target path in the app's external files directory from the last segment of the URI
 * path. Any name that does not resolve directly into that directory is rejected. Otherwise the
 * presenter subscribes to the model's copy. On success the path is forwarded to the running mini
 * program as an "openFileFromWechat" event; on failure the view hides loading and shows the error
 * message.
 */
package cn.norvatro.appsign.mvp.view.presenter;

import android.content.ContentResolver;
import android.net.Uri;

import cn.norvatro.appsign.mvp.view.contract.SplashContract;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.io.File;
import java.io.IOException;

public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Returns the text after the last '/'. For example, "/docs/report.pdf" gives "report.pdf",
     * "/docs/" gives an empty string, and a path with no slash gives null.
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String path = uri.getPath();
        if (path == null) return null;
        String name = null;
        int index = path.lastIndexOf('/');
        if (index != -1) {
            name = path.substring(index + 1);
        }
        return name;
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved first.
     * With base /x/files, a name of "../a" resolves to /x/a, whose parent /x differs, so it
     * returns false. An empty name resolves to /x/files itself, whose parent is /x, so that is
     * also false. An IOException also returns false.
     */
    private static boolean isDirectChild(File base, String filePath) {
        if (base == null) {
            return true;
        }
        try {
            File parent = new File(filePath).getCanonicalFile().getParentFile();
            return parent != null && parent.equals(base.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    public void transformWechatFile(Uri data) {
        ContentResolver resolver = mRootView.getActivity().getContentResolver();
        File baseDir = mRootView.getActivity().getExternalFilesDir(null);
        String filePath = baseDir + "/" + getFileName(data);
        // The rejection reuses the model's failure message, so the user sees the same text whether
        // the name or the copy failed.
        if (!isDirectChild(baseDir, filePath)) {
            mRootView.hideLoading();
            mRootView.showMessage("文件打开失败，请重试");
            return;
        }
        // Registered through addSubscribe so the presenter keeps the disposable of the running
        // copy.
        addSubscribe(mModel.transformWechatFile(resolver, data, filePath)
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(e.getMessage());
                    }

                    // Every link of the chain is checked: the holder, its referenced instance and
                    // its running state. If no mini program is running, the copied path is simply
                    // not forwarded.
                    @Override
                    public void onNext(String filePath) {
                        // Forward the file to the running mini program, if any
                        if(ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP() != null
                                && ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP().get() != null
                                && ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP().get().isRunning()) {
                            ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP().get().sendUniMPEvent("openFileFromWechat", filePath);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
