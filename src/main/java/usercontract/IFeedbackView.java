package usercontract;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The feedback screen: told when its pictures are uploaded and when the feedback is received.
 */
public interface IFeedbackView extends BaseLoadingView {

    void onUploadSuccess(List<UploadFileResultBean> uploadFileResult);

    void showSuccessDialog(CommonBean result);
}
