/*
 * Registers the routes of the "public" group into a map the caller supplies, each keyed by the
 * mixed-case path string used to look the route up. Each value is a RouteMeta built from the route
 * type, the target class, a lowercased copy of the path, the group name, a map of parameter names
 * to integer codes (or null), and two fixed ints. The seven ACTIVITY entries carry parameter maps,
 * and the single PROVIDER entry passes null. The method only writes into the map, so the caller
 * owns it and chooses when loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvatro.appsign.common.mvp.view.DictionaryListActivity;
import com.norvatro.appsign.common.mvp.view.FaceVerifyActivity;
import com.norvatro.appsign.common.mvp.view.PreviewImageActivity;
import com.norvatro.appsign.common.mvp.view.PreviewPdfActivity;
import com.norvatro.appsign.common.mvp.view.PreviewPdfDialogActivity;
import com.norvatro.appsign.common.mvp.view.PublicWebViewActivity;
import com.norvatro.appsign.common.mvp.view.VideoPlayerActivity;
import com.norvatro.appsign.common.service.IPublicServiceImpl;

import java.util.Map;

public class ARouter$$Group$$public implements IRouteGroup {
  /**
   * Finds route metas in current module, and this will be called by Arouter.
   *
   * @param atlas     Save route meta
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put keeps only the last value for a key, so two entries with the same path would leave
    // just the later one; every key in this group is distinct. The parameter map is an anonymous
    // HashMap subclass filled by its initializer block. Its keys, such as idTypeList, fromType and
    // dicType, are already present when the map is passed to build.
    atlas.put("/public/DictionaryListActivity", RouteMeta.build(RouteType.ACTIVITY, DictionaryListActivity.class, "/public/dictionarylistactivity", "public", new java.util.HashMap<String, Integer>() {{put("idTypeList", 9); put("fromType", 3); put("dicType", 3); }} , -1, -2147483648));
    // The third argument is the key lowercased, so "/public/FaceVerifyActivity" becomes
    // "/public/faceverifyactivity". The fourth argument repeats the first path segment, "public".
    // The last two arguments, -1 and -2147483648 (Integer.MIN_VALUE), are the same on every entry
    // in this group.
    atlas.put("/public/FaceVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, FaceVerifyActivity.class, "/public/faceverifyactivity", "public", new java.util.HashMap<String, Integer>() {{put("userInfo", 9); put("realName", 8); put("fromType", 3); put("modifyId", 8); put("faceType", 8); put("idNumber", 8); }} , -1, -2147483648));
    // Each parameter name keeps one code across routes. "title" is 8 wherever it appears here, and
    // "hideDelete" and "isUrl" share code 0 with "popup" further down.
    atlas.put("/public/PreviewImageActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewImageActivity.class, "/public/previewimageactivity", "public", new java.util.HashMap<String, Integer>() {{put("hideDelete", 0); put("isUrl", 0); put("position", 3); put("tag", 8); put("imageList", 9); }} , -1, -2147483648));
    atlas.put("/public/PreviewPdfActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewPdfActivity.class, "/public/previewpdfactivity", "public", new java.util.HashMap<String, Integer>() {{put("previewUrl", 8); put("money", 8); put("orderId", 8); put("shareUrl", 8); put("previewType", 3); put("title", 8); }} , -1, -2147483648));
    atlas.put("/public/PreviewPdfDialogActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewPdfDialogActivity.class, "/public/previewpdfdialogactivity", "public", new java.util.HashMap<String, Integer>() {{put("previewUrl", 8); put("orderId", 8); put("shareUrl", 8); put("type", 3); }} , -1, -2147483648));
    atlas.put("/public/PublicWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, PublicWebViewActivity.class, "/public/publicwebviewactivity", "public", new java.util.HashMap<String, Integer>() {{put("popup", 0); put("title", 8); put("url", 8); }} , -1, -2147483648));
    atlas.put("/public/VideoPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/public/videoplayeractivity", "public", new java.util.HashMap<String, Integer>() {{put("title", 8); put("url", 8); }} , -1, -2147483648));
    // The service implementation is registered as a PROVIDER rather than an ACTIVITY, and it
    // passes null instead of a parameter map, so it declares no named parameters.
    atlas.put("/public/service", RouteMeta.build(RouteType.PROVIDER, IPublicServiceImpl.class, "/public/service", "public", null, -1, -2147483648));
  }
}
