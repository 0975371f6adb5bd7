/*
 * Static, process-wide store shared by the media picker screens: the current folder, the folder
 * list, selected media, preview media and results. The setters replace the contents of the fixed
 * lists rather than the lists themselves, so references returned earlier by getters see later
 * changes. Only the methods on the selected-media list are synchronized.
 */
package picture.select;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionCache {
    //当前选择多媒体的文件夹
    private static LocalMediaFolder currentFolder;
    //多媒体列表
    private final static ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    // 预览图片列表
    private final static ArrayList<LocalMedia> previewMedia = new ArrayList<>();
    // 结果集
    private final static ArrayList<LocalMedia> resultMedia = new ArrayList<>();
    // 文件夹列表
    private final static ArrayList<LocalMediaFolder> folderList = new ArrayList<>();

    /**
     * 设置多媒体文件夹列表
     */
    public static void setFolderList(List<LocalMediaFolder> folderList) {
        // A null argument leaves the existing folders in place instead of clearing them.
        if (folderList == null) {
            return;
        }
        clearFolderList();
        PictureSelectionCache.folderList.addAll(folderList);
    }

    /**
     * 设置多媒体的数据
     */
    public static void setResultList(ArrayList<LocalMedia> medias) {
        if (medias == null) {
            return;
        }
        clearResultList();
        PictureSelectionCache.resultMedia.addAll(medias);
    }


    /**
     * Synchronized on the class, as are clearMediaList and getMediaList.
     */
    public static synchronized void addMedia(LocalMedia media) {
        selectedMedia.add(media);
    }

    /**
     * 设置多媒体预览数据列表
     */
    public static void setPreviewList(ArrayList<LocalMedia> medias) {
        // medias must be non-null, because there is no null guard here and ArrayList.addAll throws
        // NullPointerException on null.
        clearPreviewList();
        PictureSelectionCache.previewMedia.addAll(medias);
    }

    /**
     * 清空多媒体文件夹列表的数据
     */
    public static void clearFolderList() {
        final ArrayList<LocalMediaFolder> folders = PictureSelectionCache.folderList;
        if (folders.size() > 0) {
            folders.clear();
        }
    }

    /**
     * 清空多媒体数据结果集
     */
    public static void clearResultList() {
        final ArrayList<LocalMedia> results = PictureSelectionCache.resultMedia;
        if (results.size() > 0) {
            results.clear();
        }
    }

    /**
     * 清空多媒体预览的数据
     */
    public static void clearPreviewList() {
        final ArrayList<LocalMedia> preData = PictureSelectionCache.previewMedia;
        if (preData.size() > 0) {
            preData.clear();
        }
    }



    public static synchronized void clearMediaList() {
        final ArrayList<LocalMedia> selected = PictureSelectionCache.selectedMedia;
        if (selected.size() > 0) {
            selected.clear();
        }
    }

    /**
     * 获取文件夹数据
     */
    public static ArrayList<LocalMediaFolder> getFolderList() {
        return folderList;
    }

    /**
     * 指定的多媒体文件夹
     */
    public static LocalMediaFolder getCurrentFolder() {
        return currentFolder;
    }

    /**
     * 多媒体的数据结果集
     */
    public static ArrayList<LocalMedia> getResultList() {
        return resultMedia;
    }

    /**
     * 多媒体列表的数目
     */
    public static int getMediaCount() {
        // Counts only the selected-media list, not the preview or result lists.
        return selectedMedia.size();
    }

    /**
     * 多媒体预览的数据结果集
     */
    public static ArrayList<LocalMedia> getPreviewList() {
        return previewMedia;
    }

    /**
     * 多媒体的列表
     */
    public static synchronized ArrayList<LocalMedia> getMediaList() {
        // Returns the live list, not a copy, so changes a caller makes to it outside this lock
        // change the cache directly.
        return selectedMedia;
    }

    /**
     * 第一个多媒体的路径
     */
    public static String getFirstMediaPath() {
        final ArrayList<LocalMedia> selected = PictureSelectionCache.selectedMedia;
        // Gives the empty string when nothing is selected; otherwise it gives the path of the item
        // added first.
        return selected.size() > 0 ? selected.get(0).getPath() : "";
    }

    /**
     * 设置当前媒体文件夹
     */
    public static void setCurrentFolder(LocalMediaFolder currentFolder) {
        PictureSelectionCache.currentFolder = currentFolder;
    }
}
