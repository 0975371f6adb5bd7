package com.norvatro.appsign.miniprogram;

public final class R {
  private R() {}

  public static final class id {
        public static final int btnAllow = 0x7f0a075b;
        public static final int btnCancel = 0x7f0a009d;
        public static final int ivAppIcon = 0x7f0a075c;
        public static final int ivHeader = 0x7f0a0273;
        public static final int layoutGeneral = 0x7f0a075d;
        public static final int layoutHeader = 0x7f0a075e;
        public static final int layoutIdentity = 0x7f0a075f;
        public static final int layoutPhone = 0x7f0a0760;
        public static final int tvCancel = 0x7f0a05a6;
        public static final int tvIdNumber = 0x7f0a0761;
        public static final int tvPhone = 0x7f0a0762;
        public static final int tvRealName = 0x7f0a0763;
    public static final int btn_grant = 2131361993;

    public static final int btn_refuse = 2131362006;

    public static final int etOpenId = 2131362244;

    public static final int etPlatform = 2131362250;

    public static final int ivIcon = 2131362422;

    public static final int ivLogo = 2131362429;

    public static final int iv_new = 2131362488;

    public static final int progressBar = 2131362889;

    public static final int rv_app = 2131362987;

    public static final int titleBar = 2131363178;

    public static final int tvAppName = 2131363223;

    public static final int tvName = 2131363305;

    public static final int tvPrograss = 2131363341;

    public static final int tvSubmit = 2131363368;

    public static final int webView = 2131363598;

    private id() {}
  }

  public static final class layout {
        public static final int miniprogram_activity_user_info_auth = 0x7f0d0219;
    public static final int miniprogram_activity_app_list = 2131558637;

    public static final int miniprogram_activity_uniapp = 2131558638;

    public static final int miniprogram_activity_webview = 2131558639;

    public static final int miniprogram_auth_manager = 2131558640;

    public static final int miniprogram_dialog_add = 2131558641;

    public static final int miniprogram_item_application_center = 2131558642;

    private layout() {}
  }

  public static final class string {
    public static final int miniprogram_camera_permission = 2131886931;

    public static final int miniprogram_choose_file = 2131886932;

    public static final int miniprogram_download_failed = 2131886933;

    public static final int miniprogram_install_alipay = 2131886934;

    public static final int miniprogram_install_weixin = 2131886935;

    public static final int miniprogram_login_valid = 2131886936;

    public static final int miniprogram_no_file_permission = 2131886937;

    public static final int miniprogram_user_real_name_auth = 2131886938;

    public static final int miniprogram_user_refuse = 2131886939;

    private string() {}
  }

  public static final class style {
    public static final int MiniProgramTransparentTheme = 2131951905;

    public static final int dialog_activity_style = 2131952450;

    private style() {}
  }
}
