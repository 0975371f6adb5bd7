/*
 * Lets the user fill in an invoice header (ordinary or special invoice, company or personal) plus
 * an email, then either submits it through the presenter or returns it to the caller as an
 * activity result. The string fields invoiceLine and invoiceType are the shared state: the select*
 * methods set them, the submit handler's validation reads them, and submitInvoiceTitle uses them
 * to choose which inputs to copy. The view callback showSavedInvoiceTitle decides whether the
 * special option is shown and prefills the form from a passed-in title. After a 1200 ms pause in
 * typing a company or special title, matching saved titles are queried and listed in a drop-down
 * popup, and isSelectingSaveInvoice stops the popup's own fill-in from starting another lookup.
 * fromType decides the outcome: 3 updates, 2 saves, and any other value returns the bean through
 * setResult.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.lxj.xpopup.XPopup;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.SelectInvoiceModel;
import com.norvatro.appsign.user.mvp.presenter.SelectInvoicePresenter;
import com.norvatro.appsign.user.mvp.view.widget.SelectInvoicePopupView;

import app.ui.contract.InvoiceTitleSaveView;
import app.user.binding.SelectInvoiceBinding;
import password.mask.PasswordMaskTransformation;

import event.EventBusHelper;
import event.EventMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
Activity--选择开票/更换发票抬头功能页面
*/
@Route(path = "/my/SelectInvoiceActivity")
public class SelectInvoiceActivity extends
        ZTBBaseLoadingPageActivity<SelectInvoicePresenter>
        implements InvoiceTitleSaveView {

    /**
     * Filled by the ARouter injector from the "invoiceTitle" Serializable extra. When its title
     * text is non-empty, showSavedInvoiceTitle prefills the form from it. submitInvoiceTitle later
     * replaces it with a newly built bean.
     */
    @Autowired
    InvoiceTitleListBean invoiceTitle;
    /**
     * 订单编号
     */
    @Autowired
    String orderId;
    /**
     * 待开发票金额
     */
    @Autowired
    String money;
    /**
     * 从哪个页面进来
     */
    @Autowired
    int fromType;

    /**
     * Created in getContentView; every other method reaches its views only through this binding.
     */
    private SelectInvoiceBinding binding;

    /**
     * Set in initView and used as the fallback email when the chosen title carries none.
     */
    private UserInfo userInfo;

    /**
     * invoiceLine is "p" for an ordinary invoice or "b" for a special one; invoiceType is "01" for
     * company or "00" for personal. The defaults describe an ordinary company invoice.
     */
    private String invoiceLine = "p", invoiceType = "01";
    /**
     * isExpand tracks whether the optional company fields are open. isHasSpecialInvoice comes from
     * showSavedInvoiceTitle and gates the special option. When isSelectingSaveInvoice is true, the
     * next debounced title change skips its lookup and clears the flag.
     */
    private boolean isExpand = false, isHasSpecialInvoice = false,
            isSelectingSaveInvoice = false;
    /**
     * Drop-down anchored at llOrgTitle that lists saved titles matching the typed text; it is
     * shared by the company and special title fields.
     */
    private SelectInvoicePopupView invoicePopup;

    @Override
    protected String getTitleText() {
        // Only fromType 3 shows the change-invoice title; every other entry point shows the
        // invoicing title.
        if (fromType == 3) {
            return getString(R.string.user_change_invoice);
        } else {
            return getString(R.string.user_invoicing);
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts in to EventBus so that onEventBus can receive "select_invoice" messages.
        return true;
    }

    @Override
    protected View getContentView() {
        binding = SelectInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        // The presenter receives this activity as its InvoiceTitleSaveView, whose callbacks are
        // the three show* methods at the end of the class.
        mPresenter = new SelectInvoicePresenter(new SelectInvoiceModel(), this);
    }

    @Override
    public void initData() {
        //先查询已经开过票的发票抬头
        mPresenter.loadInvoiceTitles();
    }

    @Override
    public void initView() {
        // Cached once here; later email prefills read this object and do not fetch it again.
        userInfo = ZTBServiceProvider.getInstance()
                .getUserService()
                .getUserInfo();
        // Button text reflects the outcome: fromType 3 confirms a change, 2 confirms invoicing,
        // and any other value keeps the default text and adds a Cancel button.
        if (fromType == 3) {
            binding.btnSubmit.setText(R.string.user_confirm_change);
        } else if (fromType == 2) {
            binding.btnSubmit.setText(R.string.user_confirm_invoicing);
        } else {
            binding.btnCancel.setVisibility(View.VISIBLE);
            // Cancel still ends with RESULT_OK, carrying an empty InvoiceTitleListBean, so the
            // caller reads a blank title through the same result path as a submitted one.
            binding.btnCancel.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("invoiceTitle", new InvoiceTitleListBean());
                setResult(RESULT_OK, intent);
                finish();
            });
        }
        binding.llReceiveInfo.setVisibility(View.VISIBLE);
        //显示填写抬头下面的已历史抬头选择框信息
        binding.tvSelectInvoice.setVisibility(View.VISIBLE);
        // Both tax number inputs are shown masked. getText still returns the typed characters,
        // which is what validation and submitInvoiceTitle read.
        binding.etSpecialTaxNum.setTransformationMethod(new PasswordMaskTransformation());
        binding.etTaxNum.setTransformationMethod(new PasswordMaskTransformation());

        //下拉已经填写过的抬头
        invoicePopup =
                (SelectInvoicePopupView) new XPopup.Builder(mContext)
                        .atView(binding.llOrgTitle)
                        .dismissOnBackPressed(true)
                        .autoDismiss(false)
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .asCustom(new SelectInvoicePopupView(mContext));
        showContent();
    }

    @Override
    public void initListener() {
        // Company title lookups. debounce lets a value through only after the text stays unchanged
        // for 1200 ms. skip(1) drops the emission RxTextView makes with the current text on
        // subscribe. observeOn moves delivery back to the main thread, since debounce emits on a
        // computation thread.
        RxTextView.textChangeEvents(binding.etOrgTitle)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .skip(1)//跳过第一次初始化
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent event) throws Exception {
                        // A debounced event can arrive after the activity is gone; returning early
                        // avoids touching destroyed views.
                        if (isDestroyed()) {
                            return;
                        }
                        // After the popup or the history list fills the title with setText, the
                        // flag swallows that one resulting event and resets itself. Example:
                        // picking a saved title sets the flag, setText fires a change, and 1200 ms
                        // later this branch clears the flag without a query.
                        if (!isSelectingSaveInvoice) {
                            // A non-blank title queries saved titles with the trimmed text; blank
                            // text only closes the popup if it is open.
                            if (event.text().toString().trim().length() > 0) {
                                mPresenter
                                        .loadInvoiceTitleList(binding.etOrgTitle
                                                .getText()
                                                .toString()
                                                .trim());
                            } else {
                                if (invoicePopup.isShown()) {
                                    invoicePopup.dismiss();
                                }
                            }
                        } else {
                            isSelectingSaveInvoice = false;
                        }
                    }
                });
        // Same pipeline for the special title field. It shares the popup and the
        // isSelectingSaveInvoice flag with the company field.
        RxTextView.textChangeEvents(binding.etSpecialTitle)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .skip(1)//跳过第一次初始化
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent event) throws Exception {
                        if (isDestroyed()) {
                            return;
                        }
                        if (!isSelectingSaveInvoice) {
                            if (event.text().toString().trim().length() > 0) {
                                mPresenter
                                        .loadInvoiceTitleList(binding.etSpecialTitle
                                                .getText()
                                                .toString()
                                                .trim());
                            } else {
                                if (invoicePopup.isShown()) {
                                    invoicePopup.dismiss();
                                }
                            }
                        } else {
                            isSelectingSaveInvoice = false;
                        }
                    }
                });
        // A popup selection fills whichever form invoiceLine makes active. The flag is set before
        // any setText so the watchers ignore the change this causes.
        invoicePopup.setOnSelectedListener(bean -> {
            isSelectingSaveInvoice = true;
            //填充数据
            if ("b".equals(invoiceLine)) {
                //专票
                binding.etSpecialTitle.setText(bean.getInvoiceTitle());
                binding.etSpecialTaxNum.setText(bean.getTaxNumber());
                binding.etSpecialAddress.setText(bean.getAddress());
                binding.etSpecialPhoneNum.setText(bean.getTelephoneNum());
                binding.etSpecialBankName.setText(bean.getBankName());
                binding.etSpecialBankAccount.setText(bean.getBankAccount());
            } else {
                binding.etOrgTitle.setText(bean.getInvoiceTitle());
                binding.etTaxNum.setText(bean.getTaxNumber());
                binding.etAddress.setText(bean.getAddress());
                binding.etPhoneNum.setText(bean.getTelephoneNum());
                binding.etBankName.setText(bean.getBankName());
                binding.etBankAccount.setText(bean.getBankAccount());
                // On the ordinary company form, any non-empty optional value (address, phone, bank
                // name or account) opens the extra-fields section so the filled values are
                // visible. If all four are empty, the section is left as it is.
                if (!TextUtils.isEmpty(bean.getAddress())
                        || !TextUtils.isEmpty(bean.getTelephoneNum()) || !TextUtils
                        .isEmpty(bean.getBankName())
                        || !TextUtils.isEmpty(bean.getBankAccount())) {
                    isExpand = true;
                    updateExpandView(true);
                }
            }
        });
        // These five views share onClick, which dispatches on the view id.
        binding.tvOrg.setOnClickListener(this);
        binding.tvPerson.setOnClickListener(this);
        binding.tvExpand.setOnClickListener(this);
        binding.tvOrdinaryInvoice.setOnClickListener(this);
        binding.tvSpecialInvoice.setOnClickListener(this);
        // Opens the saved-title list with fromType 2 and the current invoiceLine as "type".
        // navigation is not called for a result; a "select_invoice" message carrying a picked
        // title is handled by onEventBus.
        binding.tvSelectInvoice.setOnClickListener(v -> {
            //打开历史抬头列表
            ARouter.getInstance()
                    .build("/my/InvoiceTitleListActivity")
                    .withInt("fromType", 2)
                    .withString("type", invoiceLine)
                    .navigation();
        });
        // Single debouncing ignores repeated taps in quick succession. Checks run in order and
        // stop at the first failure with a message. Special invoices need all six special fields,
        // ordinary company invoices need a title and tax number, and personal ones need a title.
        // Every case needs a valid email.
        ClickUtils.applySingleDebouncing(new View[]{binding.btnSubmit}, v -> {
            if (v.getId() == R.id.btnSubmit) {
                //获取用户填写信息
                if ("b".equals(invoiceLine)) {
                    //专票
                    if (TextUtils.isEmpty(binding.etSpecialTitle
                            .getText()
                            .toString()
                            .trim())) {
                        showMessage(getString(R.string.user_input_invoice_name));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etSpecialTaxNum
                            .getText()
                            .toString()
                            .trim())) {
                        showMessage(getString(R.string.user_input_tax));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etSpecialAddress
                            .getText()
                            .toString()
                            .trim())) {
                        showMessage(getString(R.string.user_input_address));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etSpecialPhoneNum
                            .getText()
                            .toString()
                            .trim())) {
                        showMessage(getString(R.string.user_input_phone));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etSpecialBankName
                            .getText()
                            .toString()
                            .trim())) {
                        showMessage(getString(R.string.user_input_bank));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.etSpecialBankAccount
                            .getText()
                            .toString()
                            .trim())) {
                        showMessage(getString(R.string.user_input_bank_account));
                        return;
                    }
                } else {
                    if ("01".equals(invoiceType)) {
                        //公司类型
                        if (TextUtils.isEmpty(binding.etOrgTitle
                                .getText()
                                .toString()
                                .trim())) {
                            showMessage(getString(R.string.user_input_invoice_name));
                            return;
                        }
                        if (TextUtils.isEmpty(binding.etTaxNum
                                .getText()
                                .toString()
                                .trim())) {
                            showMessage(getString(R.string.user_input_tax));
                            return;
                        }
                    } else {
                        //个人类型
                        if (TextUtils.isEmpty(binding.etPerTitle
                                .getText()
                                .toString()
                                .trim())) {
                            showMessage(getString(R.string.user_input_invoice_name));
                            return;
                        }
                        // A personal title containing "公司" is rejected with a tip; only the
                        // company type accepts such a title.
                        if (binding.etPerTitle.getText().toString().trim().contains("公司")) {
                            showMessage(getString(R.string.user_issue_invoice_tips));
                            return;
                        }
                    }
                }
                // Email is required for every invoice kind and must pass RegexUtils.isEmail after
                // trimming.
                if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim())
                        || !RegexUtils.isEmail(binding.etEmail.getText().toString().trim())) {
                    showMessage(getString(R.string.user_input_correct_email));
                    return;
                }
                //提交修改
                submitInvoiceTitle();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //关闭键盘
        KeyboardUtils.hideSoftInput(SelectInvoiceActivity.this);
        if (v.getId() == R.id.tvOrg) {
            // Each selector receives whether its option was not already chosen. Only the
            // invoice-line selectors act on that flag, so tapping the current line again does
            // nothing, while the type selectors always re-apply.
            selectCompanyType(!"01".equals(invoiceType));
            if ("b".equals(invoiceLine)) {
                // selectCompanyType has just shown llOrgType. It is hidden again on a special
                // invoice because the special form holds its own company fields.
                binding.llOrgType.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tvPerson) {
            selectPersonalType(!"00".equals(invoiceType));
        } else if (v.getId() == R.id.tvOrdinaryInvoice) {
            //选中普通
            selectOrdinaryInvoice(!"p".equals(invoiceLine));
        } else if (v.getId() == R.id.tvSpecialInvoice) {
            //专票
            selectSpecialInvoice(!"b".equals(invoiceLine));
        } else if (v.getId() == R.id.tvExpand) {
            // The flag is flipped here and then mirrored to the view; updateExpandView itself
            // never touches isExpand.
            isExpand = !isExpand;
            updateExpandView(isExpand);
        }
    }

    /**
     * 根据展开按钮更改相关 图标和界面
     *
     * @param expand 是否展开
     */
    private void updateExpandView(boolean expand) {
        // Only the arrow icon and llInvoiceMore visibility change here; callers set isExpand
        // themselves.
        if (expand) {
            binding.tvExpand.setImageResource(R.mipmap.user_icon_invoice_up);
            binding.llInvoiceMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvExpand.setImageResource(R.mipmap.user_icon_invoice_down);
            binding.llInvoiceMore.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because it updates views. Only "select_invoice" is handled, and its
     * bundle is expected to carry an InvoiceTitleListBean under "invoice".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        Bundle bundle = message.getBundle();
        if ("select_invoice".equals(message.getAction())) {
            //获取到选中的发票抬头
            InvoiceTitleListBean historyInvoice =
                    (InvoiceTitleListBean) bundle.getSerializable("invoice");
            // The flag becomes true only when applyInvoiceTitle will set text on a watched title
            // field. It is true for a special title if the special option exists and for any
            // non-personal ordinary title. It is false for a personal title, because etPerTitle
            // has no watcher, and for a special title without the option, because nothing is
            // filled.
            isSelectingSaveInvoice = "b".equals(historyInvoice.getInvoiceLine())
                    ? isHasSpecialInvoice : !"00".equals(historyInvoice.getInvoiceType());
            applyInvoiceTitle(historyInvoice);
        }
    }

    /**
     * 选择公司
     */
    private void selectCompanyType(boolean isSelect) {
        //选中公司
        invoiceType = "01";
        // Sets invoiceType to "01" and restyles both tabs, whether or not company was already
        // selected.
        binding.tvOrg.setBackground(ContextCompat.getDrawable(this,
                R.drawable.user_btn_invoice_selcted));
        binding.tvOrg.setTextColor(ContextCompat.getColor(this,
                com.norvatro.appsign.common.R.color.blue_common));
        binding.tvPerson.setBackground(ContextCompat.getDrawable(this,
                R.drawable.user_btn_invoice_normal));
        binding.tvPerson.setTextColor(ContextCompat.getColor(this,
                com.norvatro.appsign.common.R.color.text_gray));
        // Shows the company block and hides the personal one; on the special line, callers hide
        // llOrgType again afterwards.
        binding.llOrgType.setVisibility(View.VISIBLE);
        binding.llPerType.setVisibility(View.GONE);
    }

    /**
     * 选择个人
     */
    private void selectPersonalType(boolean isSelect) {
        //选中个人
        invoiceType = "00";
        // Sets invoiceType to "00" and restyles both tabs with the colours reversed from
        // selectCompanyType.
        binding.tvPerson.setBackground(ContextCompat.getDrawable(this,
                R.drawable.user_btn_invoice_selcted));
        binding.tvPerson.setTextColor(ContextCompat.getColor(this,
                com.norvatro.appsign.common.R.color.blue_common));
        binding.tvOrg.setBackground(ContextCompat.getDrawable(this,
                R.drawable.user_btn_invoice_normal));
        binding.tvOrg.setTextColor(ContextCompat.getColor(this,
                com.norvatro.appsign.common.R.color.text_gray));
        // A personal title uses only the single field inside llPerType.
        binding.llOrgType.setVisibility(View.GONE);
        binding.llPerType.setVisibility(View.VISIBLE);
    }

    /**
     * 选择普通发票，默认单位
     */
    private void selectOrdinaryInvoice(boolean isSelect) {
        // Acts only when ordinary is not already selected. It then sets "p", brings back the
        // Personal tab, hides the special form and resets the type to company.
        if (isSelect) {
            invoiceLine = "p";
            binding.tvOrdinaryInvoice.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.user_btn_invoice_selcted));
            binding.tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this,
                    com.norvatro.appsign.common.R.color.blue_common));
            binding.tvSpecialInvoice.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.user_btn_invoice_normal));
            binding.tvSpecialInvoice.setTextColor(ContextCompat.getColor(this,
                    com.norvatro.appsign.common.R.color.text_gray));
            // The Personal tab reappears here because selectSpecialInvoice hides it.
            binding.tvPerson.setVisibility(View.VISIBLE);
            binding.llSpecialInvoice.setVisibility(View.GONE);
            //普通发票，默认单位！
            selectCompanyType(true);
        }
    }

    /**
     * 选择专票
     */
    private void selectSpecialInvoice(boolean isSelect) {
        // Acts only when special is not already selected. It then sets "b", restyles the line tabs
        // and shows the special form.
        if (isSelect) {
            invoiceLine = "b";
            binding.tvSpecialInvoice.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.user_btn_invoice_selcted));
            binding.tvSpecialInvoice.setTextColor(ContextCompat.getColor(this,
                    com.norvatro.appsign.common.R.color.blue_common));
            binding.tvOrdinaryInvoice.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.user_btn_invoice_normal));
            binding.tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this,
                    com.norvatro.appsign.common.R.color.text_gray));
            // The special line is company-only, so the Personal tab is hidden.
            binding.tvPerson.setVisibility(View.GONE);
            //专票默认单位
            selectCompanyType(true);
            // This must follow selectCompanyType, which makes llOrgType visible. Reversing the two
            // calls would leave the ordinary company fields showing next to the special form.
            binding.llOrgType.setVisibility(View.GONE);
            binding.llSpecialInvoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择发票抬头并填充数据
     */
    private void applyInvoiceTitle(InvoiceTitleListBean invoiceTitle) {
        /*更改类型*/
        invoiceLine = "p";
        // invoiceType is copied straight from the bean. invoiceLine starts as "p" and becomes "b"
        // only for a special bean when the special option exists. A special bean without that
        // option therefore fills no title fields.
        invoiceType = invoiceTitle.getInvoiceType();
        //准备邮箱号
        if (!TextUtils.isEmpty(invoiceTitle.getEmail())) {
            // Email priority is the bean's email, then the account email. If both are empty, the
            // field keeps its existing text.
            binding.etEmail.setText(invoiceTitle.getEmail());
        } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
            binding.etEmail.setText(userInfo.getEmail());
        }
        if ("b".equals(invoiceTitle.getInvoiceLine())) {
            if (isHasSpecialInvoice) {
                // invoiceLine is already "b" here, so a not-already-selected check would give
                // false. true is passed so that selectSpecialInvoice still restyles the tabs and
                // shows the special form.
                invoiceLine = "b";
                selectSpecialInvoice(true);
                binding.etSpecialTitle.setText(invoiceTitle.getInvoiceTitle());
                binding.etSpecialTaxNum.setText(invoiceTitle.getTaxNumber());
                binding.etSpecialAddress.setText(invoiceTitle.getAddress());
                binding.etSpecialPhoneNum.setText(invoiceTitle.getTelephoneNum());
                binding.etSpecialBankName.setText(invoiceTitle.getBankName());
                binding.etSpecialBankAccount.setText(invoiceTitle.getBankAccount());
            }
        } else {
            // selectOrdinaryInvoice resets the type to company, so selectPersonalType is called
            // last to leave invoiceType "00" and the personal block showing.
            if ("00".equals(invoiceType)) {
                selectOrdinaryInvoice(true);
                binding.etPerTitle.setText(invoiceTitle.getInvoiceTitle());
                selectPersonalType(true);
            } else {
                // The optional section is collapsed first. Each non-empty optional field below
                // reopens it and sets isExpand, and each empty one is cleared so values from an
                // earlier title don't linger. Example: a bean with only a bank name ends expanded,
                // with address, phone and account blank.
                updateExpandView(false);
                //默认单位
                selectOrdinaryInvoice(true);
                binding.etOrgTitle.setText(invoiceTitle.getInvoiceTitle());
                binding.etTaxNum.setText(invoiceTitle.getTaxNumber());
                if (!TextUtils.isEmpty(invoiceTitle.getAddress())) {
                    binding.etAddress.setText(invoiceTitle.getAddress());
                    isExpand = true;
                    updateExpandView(true);
                } else {
                    binding.etAddress.setText("");
                }
                if (!TextUtils.isEmpty(invoiceTitle.getTelephoneNum())) {
                    binding.etPhoneNum.setText(invoiceTitle.getTelephoneNum());
                    isExpand = true;
                    updateExpandView(true);
                } else {
                    binding.etPhoneNum.setText("");
                }
                if (!TextUtils.isEmpty(invoiceTitle.getBankName())) {
                    binding.etBankName.setText(invoiceTitle.getBankName());
                    isExpand = true;
                    updateExpandView(true);
                } else {
                    binding.etBankName.setText("");
                }
                if (!TextUtils.isEmpty(invoiceTitle.getBankAccount())) {
                    binding.etBankAccount.setText(invoiceTitle.getBankAccount());
                    isExpand = true;
                    updateExpandView(true);
                } else {
                    binding.etBankAccount.setText("");
                }
            }
        }
    }

    /**
     * 提交发票抬头
     */
    private void submitInvoiceTitle() {
        // Each submit builds a new bean from the visible form and replaces the injected
        // invoiceTitle. Only fields of the active form are copied, so a personal title carries
        // just type, line, title and email.
        invoiceTitle = new InvoiceTitleListBean();
        invoiceTitle.setInvoiceType(invoiceType);
        invoiceTitle.setInvoiceLine(invoiceLine);
        //添加发票抬头数据
        if ("b".equals(invoiceLine)) {
            invoiceTitle.setInvoiceTitle(binding.etSpecialTitle.getText()
                                                 .toString()
                                                 .trim());
            // The tax number is upper-cased, so typing "91abc" sends "91ABC".
            invoiceTitle.setTaxNumber(binding.etSpecialTaxNum.getText()
                                              .toString()
                                              .trim()
                                              .toUpperCase());
            invoiceTitle.setAddress(binding.etSpecialAddress.getText().toString().trim());
            invoiceTitle.setTelephoneNum(binding.etSpecialPhoneNum.getText()
                                                 .toString()
                                                 .trim());
            invoiceTitle.setBankName(binding.etSpecialBankName.getText()
                                             .toString()
                                             .trim());
            invoiceTitle.setBankAccount(binding.etSpecialBankAccount.getText()
                                                .toString()
                                                .trim());
        } else {
            if ("01".equals(invoiceType)) {
                invoiceTitle.setInvoiceTitle(binding.etOrgTitle.getText()
                                                     .toString()
                                                     .trim());
                invoiceTitle.setTaxNumber(binding.etTaxNum.getText()
                                                  .toString()
                                                  .trim()
                                                  .toUpperCase());
                invoiceTitle.setAddress(binding.etAddress.getText().toString().trim());
                invoiceTitle.setTelephoneNum(binding.etPhoneNum.getText()
                                                     .toString()
                                                     .trim());
                invoiceTitle.setBankName(binding.etBankName.getText()
                                                 .toString()
                                                 .trim());
                invoiceTitle.setBankAccount(binding.etBankAccount.getText()
                                                    .toString()
                                                    .trim());
            } else {
                invoiceTitle.setInvoiceTitle(binding.etPerTitle.getText()
                                                     .toString()
                                                     .trim());
            }
        }
        invoiceTitle.setEmail(binding.etEmail.getText().toString().trim());
        // fromType 3 updates the order's title and 2 saves a new one; both go through the
        // presenter behind a loading indicator, and showSaveResult decides whether to finish. Any
        // other value returns the bean to the caller at once with RESULT_OK.
        if (fromType == 3) {
            showLoading();
            mPresenter.updateInvoiceTitle(orderId, money, invoiceTitle);
        } else if (fromType == 2) {
            showLoading();
            mPresenter.saveInvoiceTitle(orderId, money, invoiceTitle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("invoiceTitle", invoiceTitle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showSavedInvoiceTitle(InvoiceTitleListBean invoiceTitle) {
        // An empty or null argument skips this step. An isInvoiceLine value of "01" enables the
        // special option and shows its tab. Any other value leaves the tab's visibility as the
        // layout set it.
        if (ObjectUtils.isNotEmpty(invoiceTitle)) {
            isHasSpecialInvoice = "01".equals(invoiceTitle.getIsInvoiceLine());/*是否有专票*/
            if (isHasSpecialInvoice) {
                binding.tvSpecialInvoice.setVisibility(View.VISIBLE);
            }
        }
        // Runs after isHasSpecialInvoice is known, so an incoming special title can select the
        // special line. A caller-supplied title with non-empty title text prefills the whole form.
        // Otherwise only the account email is filled, if it is present.
        if (ObjectUtils.isNotEmpty(this.invoiceTitle) && !TextUtils.isEmpty(this.invoiceTitle
                .getInvoiceTitle())) {
            applyInvoiceTitle(this.invoiceTitle);
        } else {
            //邮箱号
            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                binding.etEmail.setText(userInfo.getEmail());
            }
        }
    }

    @Override
    public void showSaveResult(CommonBean result) {
        showMessage(result.getMessage());
        // Status "01" counts as success: a "refresh" event is posted, this screen finishes, and
        // for fromType 3 InvoiceDetailActivity is closed as well. Any other status only shows the
        // message and keeps the form open for edits.
        if ("01".equals(result.getStatus())) {
            //刷新页面
            EventBusHelper.getInstance().post(new EventMessage("refresh", null));
            finish();
            if (fromType == 3) {
                //关闭发票详情界面
                ActivityUtils.finishActivity(InvoiceDetailActivity.class);
            }
        }
    }

    @Override
    public void showSavedInvoiceTitles(List<InvoiceTitleListBean> data) {
        // An empty list leaves the popup as it was, open or closed. Otherwise the text from the
        // active line's title field goes along with the list, and show is called only when the
        // popup is not already up, so repeated lookups update an open popup through setInvoices.
        if (!data.isEmpty()) {
            //原输入的数值
            String inputTitles;
            if ("b".equals(invoiceLine)) {
                inputTitles = binding.etSpecialTitle.getText().toString().trim();
            } else {
                inputTitles = binding.etOrgTitle.getText().toString().trim();
            }
            invoicePopup.setInvoices(data, inputTitles);
            if (!invoicePopup.isShown()) {
                invoicePopup.show();
            }
        }
    }
}
