/*
 * Holds optional style objects for a picture selector and supplies defaults for any that are
 * unset.
 */
package picture.style;

import com.luck.picture.lib.style.AlbumWindowStyle;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

public class PictureSelectorStyle {
    private TitleBarStyle titleBarStyle;
    private BottomNavBarStyle bottomNavBarStyle;
    private AlbumWindowStyle albumWindowStyle;
    private PictureWindowAnimationStyle windowAnimationStyle;
    private SelectMainStyle selectMainStyle;

    public TitleBarStyle getTitleBarStyle() {
        // An unset title bar style yields a new TitleBarStyle on every call without storing it, so
        // changes to the returned object do not persist; the bottom bar, album window and main
        // style getters work the same way.
        return titleBarStyle == null ? new TitleBarStyle() : titleBarStyle;
    }

    public BottomNavBarStyle getBottomNavBarStyle() {
        return bottomNavBarStyle == null ? new BottomNavBarStyle() : bottomNavBarStyle;
    }

    public AlbumWindowStyle getAlbumWindowStyle() {
        return albumWindowStyle == null ? new AlbumWindowStyle() : albumWindowStyle;
    }

    public PictureWindowAnimationStyle getWindowAnimationStyle() {
        // The window animation default is created once and cached in the field, so later calls
        // return that same instance.
        if (windowAnimationStyle == null) {
            windowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
        }
        return windowAnimationStyle;
    }

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle == null ? new SelectMainStyle() : selectMainStyle;
    }
}
