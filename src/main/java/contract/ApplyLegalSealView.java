package contract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * Applying for the legal representative's seal with an authorisation file.
 */
public interface ApplyLegalSealView extends BaseLoadingView {

    void onFilesUploaded(List<UploadFileResultBean> uploadResultList);

    void onApplyLegalSealResult(CommonBean commonBean);
}
