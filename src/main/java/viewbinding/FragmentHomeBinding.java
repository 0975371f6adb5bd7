/*
 * Binds the main_fragment_home layout, a RelativeLayout root holding twenty-two required child
 * views, to public final fields. Control runs from either inflate overload through bind, which
 * looks the children up one at a time in a fixed order and casts each to its expected widget type.
 * Only once all are found does bind pass them to the private constructor. A missing child aborts
 * the whole bind with a NullPointerException naming that child's resource, so a caller never
 * receives a binding with a null child field.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norvatro.appsign.main.R;
import com.norvatro.appsign.widget.ZTBRoundImageView;
import com.norvatro.appsign.widget.ZTBTitleBar;

public final class FragmentHomeBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts it to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner bannerView;

  @NonNull
  public final RelativeLayout beginnerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ZTBRoundImageView authImage;

  @NonNull
  public final ImageView buyCertImage;

  @NonNull
  public final ImageView buyCertHelperImage;

  @NonNull
  public final ImageView certManagerImage;

  @NonNull
  public final ZTBRoundImageView checkPriceImage;

  @NonNull
  public final ImageView defaultBannerImage;

  @NonNull
  public final ImageView kefuImage;

  @NonNull
  public final ImageView registerOrgHelperImage;

  @NonNull
  public final ImageView scanDecodeHelperImage;

  @NonNull
  public final ImageView scanEncodeHelperImage;

  @NonNull
  public final ImageView scanLoginHelperImage;

  @NonNull
  public final ImageView scanSignHelperImage;

  @NonNull
  public final ImageView sealManagerImage;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZTBTitleBar titleBar;

  @NonNull
  public final ViewFlipper noticeFlipper;

  /**
   * Private, so bind is the only way in; it stores each argument as given, and bind has already
   * checked every one for null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerView, @NonNull RelativeLayout beginnerView,
      @NonNull ImageView closeButton, @NonNull ZTBRoundImageView authImage,
      @NonNull ImageView buyCertImage, @NonNull ImageView buyCertHelperImage,
      @NonNull ImageView certManagerImage, @NonNull ZTBRoundImageView checkPriceImage,
      @NonNull ImageView defaultBannerImage, @NonNull ImageView kefuImage,
      @NonNull ImageView registerOrgHelperImage, @NonNull ImageView scanDecodeHelperImage,
      @NonNull ImageView scanEncodeHelperImage, @NonNull ImageView scanLoginHelperImage,
      @NonNull ImageView scanSignHelperImage, @NonNull ImageView sealManagerImage,
      @NonNull LinearLayout appLayout, @NonNull LinearLayout noticeLayout,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull ZTBTitleBar titleBar, @NonNull ViewFlipper noticeFlipper) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.beginnerView = beginnerView;
    this.closeButton = closeButton;
    this.authImage = authImage;
    this.buyCertImage = buyCertImage;
    this.buyCertHelperImage = buyCertHelperImage;
    this.certManagerImage = certManagerImage;
    this.checkPriceImage = checkPriceImage;
    this.defaultBannerImage = defaultBannerImage;
    this.kefuImage = kefuImage;
    this.registerOrgHelperImage = registerOrgHelperImage;
    this.scanDecodeHelperImage = scanDecodeHelperImage;
    this.scanEncodeHelperImage = scanEncodeHelperImage;
    this.scanLoginHelperImage = scanLoginHelperImage;
    this.scanSignHelperImage = scanSignHelperImage;
    this.sealManagerImage = sealManagerImage;
    this.appLayout = appLayout;
    this.noticeLayout = noticeLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.noticeFlipper = noticeFlipper;
  }

  /**
   * Returns the root passed to bind; this is the view to hand to whatever hosts the layout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the XML root's layout attributes
   * are not turned into LayoutParams.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater build LayoutParams
    // for the root, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    // parent is @Nullable but must be non-null when attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, while success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID whose
      // lookup came back null; the order of these lookups decides which missing view is reported
      // when several are absent.
      id = R.id.banner;
      // Each result is cast to the widget type declared for its field; a view with this ID but a
      // different class fails with ClassCastException rather than the missing-view error.
      ConvenientBanner bannerView = (ConvenientBanner) views.ViewFinder.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.beginnerView;
      RelativeLayout beginnerView = (RelativeLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (beginnerView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView closeButton = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivAuthentication;
      ZTBRoundImageView authImage = (ZTBRoundImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (authImage == null) {
        break missingId;
      }

      id = R.id.ivBuyCert;
      ImageView buyCertImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (buyCertImage == null) {
        break missingId;
      }

      id = R.id.ivBuyCertHelper;
      ImageView buyCertHelperImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (buyCertHelperImage == null) {
        break missingId;
      }

      id = R.id.ivCertManager;
      ImageView certManagerImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (certManagerImage == null) {
        break missingId;
      }

      id = R.id.ivCheckPrice;
      ZTBRoundImageView checkPriceImage = (ZTBRoundImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (checkPriceImage == null) {
        break missingId;
      }

      id = R.id.ivDefaultBanner;
      ImageView defaultBannerImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (defaultBannerImage == null) {
        break missingId;
      }

      id = R.id.ivKefu;
      ImageView kefuImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (kefuImage == null) {
        break missingId;
      }

      id = R.id.ivRegisterOrgHelper;
      ImageView registerOrgHelperImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (registerOrgHelperImage == null) {
        break missingId;
      }

      id = R.id.ivScanDecodeHelper;
      ImageView scanDecodeHelperImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (scanDecodeHelperImage == null) {
        break missingId;
      }

      id = R.id.ivScanEncodeHelper;
      ImageView scanEncodeHelperImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (scanEncodeHelperImage == null) {
        break missingId;
      }

      id = R.id.ivScanLoginHelper;
      ImageView scanLoginHelperImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (scanLoginHelperImage == null) {
        break missingId;
      }

      id = R.id.ivScanSignHelper;
      ImageView scanSignHelperImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (scanSignHelperImage == null) {
        break missingId;
      }

      id = R.id.ivSealManager;
      ImageView sealManagerImage = (ImageView) views.ViewFinder.findChildViewById(rootView, id);
      if (sealManagerImage == null) {
        break missingId;
      }

      id = R.id.llApp;
      LinearLayout appLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.llNotice;
      LinearLayout noticeLayout = (LinearLayout) views.ViewFinder.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) views.ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView scrollView = (ScrollView) views.ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZTBTitleBar titleBar = (ZTBTitleBar) views.ViewFinder.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vfNotice;
      ViewFlipper noticeFlipper = (ViewFlipper) views.ViewFinder.findChildViewById(rootView, id);
      if (noticeFlipper == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root cast happens last, so a
      // non-RelativeLayout root is reported only after the children are found.
      return new FragmentHomeBinding((RelativeLayout) rootView, bannerView, beginnerView,
          closeButton, authImage, buyCertImage, buyCertHelperImage, certManagerImage,
          checkPriceImage, defaultBannerImage, kefuImage, registerOrgHelperImage,
          scanDecodeHelperImage, scanEncodeHelperImage, scanLoginHelperImage, scanSignHelperImage,
          sealManagerImage, appLayout, noticeLayout, recyclerView, scrollView, titleBar,
          noticeFlipper);
    }
    // Converts the failing numeric ID into its full resource name for the message, so an absent
    // vfNotice view yields a name ending in id/vfNotice; getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; it is the signal that
    // the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
