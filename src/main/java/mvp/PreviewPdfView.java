package mvp;

import base.BaseLoadingView;

/**
 * The view of the file preview screens, as PreviewPdfPresenter drives it: the file that
 * downloadPdf fetched goes to showPdf, the one that previewPdf fetched to openFile, and a failed
 * previewPdf download ends in closeView.
 */
public interface PreviewPdfView extends BaseLoadingView {

    void showPdf(String filePath);

    void openFile(String filePath);

    void closeView();
}
