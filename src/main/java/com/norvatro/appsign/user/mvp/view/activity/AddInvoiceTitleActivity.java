/*
 * Form screen for adding or editing an invoice title. It has an ordinary line (invoiceLine "p")
 * with organisation ("01") or personal ("00") types, and a special line ("b") with its own set of
 * fields. showInvoiceTitle decides whether the special tab may appear and then has
 * bindInvoiceTitle fill the form from the routed invoiceTitle. Debounced watchers on the two title
 * fields ask the presenter for matching titles and show them in a popup; picking one fills the
 * form through fillForm. Submit checks the fields of the visible layout before sending them to the
 * presenter, and the saved and deleted callbacks post a "refresh" event and close the screen.
 */
package com.norvatro.appsign.user.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.norvatro.appsign.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.user.R;
import com.norvatro.appsign.user.mvp.model.AddInvoiceTitleModel;
import com.norvatro.appsign.user.mvp.presenter.AddInvoiceTitlePresenter;
import com.norvatro.appsign.user.mvp.view.widget.SelectInvoicePopupView;

import event.EventBusHelper;
import event.EventMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.user.binding.SelectInvoiceBinding;

import password.mask.PasswordMaskTransformation;

import app.ui.contract.InvoiceTitleView;

import io.reactivex.functions.Consumer;

@Route(path = "/my/AddInvoiceTitleActivity")
public class AddInvoiceTitleActivity extends ZTBBaseLoadingPageActivity<AddInvoiceTitlePresenter>
        implements InvoiceTitleView {

    /**
     * Set in getContentView; every view read or write in this class goes through it, so it must be
     * inflated before any other callback touches the form.
     */
    private SelectInvoiceBinding binding;

    /**
     * "01" after selectOrgType and "00" after selectPersonType; submit and validation use it to
     * pick between organisation and personal fields.
     */
    private String invoiceType;
    /**
     * "p" after selectOrdinaryLine and "b" after selectSpecialLine; every branch that picks
     * between the ordinary and special field sets compares against "b".
     */
    private String invoiceLine;

    /**
     * Whether llInvoiceMore, the optional organisation fields, is shown; updateExpandIcon must run
     * after each change to make the view match.
     */
    private boolean expand;

    /**
     * Set by fillForm just before it writes the title field; the next debounced event from either
     * title watcher clears it instead of searching, so a filled-in title does not reopen the
     * popup.
     */
    private boolean ambiguousEditing;

    /**
     * True only when the loaded bean's isInvoiceLine is "01"; it reveals the special tab and
     * suppresses the exit prompt that bindInvoiceTitle shows for special titles.
     */
    private boolean editInvoiceTitle;

    //发票信息列表的popup视图
    private SelectInvoicePopupView invoiceTitlePopup;

    /**
     * Injected from the "isEdit" extra; it only chooses the toolbar title text.
     */
    @Autowired
    boolean isEdit;

    /**
     * Injected from the "invoiceTitle" extra. When null or empty the screen is in add mode and
     * bindInvoiceTitle replaces it with a new bean, so later getId calls do not run on null.
     */
    @Autowired
    InvoiceTitleListBean invoiceTitle;

    /**
     * The defaults match the ordinary line with the organisation type, so a submit before any tab
     * tap validates and sends the organisation fields.
     */
    public AddInvoiceTitleActivity() {
        invoiceLine = "p";
        invoiceType = "01";
        expand = false;
        ambiguousEditing = false;
        editInvoiceTitle = false;
    }

    @Override
    protected String getTitleText() {
        // isEdit false (also when the extra was missing) shows the add title, true shows the
        // modify title.
        if (!isEdit) {
            return getString(R.string.user_add_invoice_title);
        }
        return getString(R.string.user_modify_invoice_title);
    }

    @Override
    protected View getContentView() {
        // Inflates the view-binding layout and keeps it in binding for the rest of the class.
        binding = SelectInvoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        // Wires the presenter to a fresh model and to this activity as its view, so presenter
        // results come back through the InvoiceTitleView callbacks below.
        this.mPresenter = new AddInvoiceTitlePresenter(new AddInvoiceTitleModel(), this);
    }

    @Override
    public void initData() {
        //查询发票列表
        mPresenter.loadInvoiceTitles();
    }

    /**
     * Both title watchers debounce by 1200 ms, so a search runs only after typing pauses for 1.2
     * s. skip(1) drops the first debounced event, normally the current text that the binding emits
     * when the subscription starts.
     */
    @Override
    public void initListener() {
        // 组织名称输入框监听
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(binding.etOrgTitle)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void accept(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        // The debounce timer can fire after the activity is gone, so the event is
                        // dropped rather than touching views or the presenter.
                        if (isDestroyed()) {
                            return;
                        }

                        // A non-blank title triggers a search. A blank one closes an open popup so
                        // stale matches are not left on screen.
                        if (!ambiguousEditing) {
                            if (textViewAfterTextChangeEvent.text().toString().trim().length() > 0) {
                                mPresenter.searchInvoiceTitles(binding.etOrgTitle.getText().toString().trim());
                            } else {
                                if (invoiceTitlePopup.isShown()) {
                                    invoiceTitlePopup.dismiss();
                                }
                            }
                        } else {
                            // This consumes the single skip that fillForm requested; the next real
                            // edit searches again.
                            ambiguousEditing = false;
                        }
                    }
                });

        // Same rules as the organisation watcher but for the special-line title. It shares the
        // ambiguousEditing flag, so a fill into either field is skipped by whichever watcher fires
        // next.
        com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(binding.etSpecialTitle)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void accept(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent textViewAfterTextChangeEvent) throws Exception {
                        if (isDestroyed()) {
                            return;
                        }

                        if (!ambiguousEditing) {
                            if (textViewAfterTextChangeEvent.text().toString().trim().length() > 0) {
                                mPresenter.searchInvoiceTitles(binding.etSpecialTitle.getText().toString().trim());
                            } else {
                                if (invoiceTitlePopup.isShown()) {
                                    invoiceTitlePopup.dismiss();
                                }
                            }
                        } else {
                            ambiguousEditing = false;
                        }
                    }
                });

        //查询组织发票列表的点击监听
        invoiceTitlePopup.setOnSelectedListener(invoiceTitleListBean -> {
            // A picked title is written into the field set of the current line.
            fillForm(invoiceTitleListBean);
        });

        // The four tab views and the expand toggle share onClick below; submit and cancel are
        // routed separately.
        binding.tvOrg.setOnClickListener(this);

        binding.tvPerson.setOnClickListener(this);

        binding.tvOrdinaryInvoice.setOnClickListener(this);

        binding.tvSpecialInvoice.setOnClickListener(this);

        binding.tvExpand.setOnClickListener(this);

        // Single-click debouncing drops rapid repeat taps, so one burst cannot submit twice or
        // stack two delete dialogs.
        ClickUtils.applySingleDebouncing(new View[]{binding.btnSubmit, binding.btnCancel}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v);
            }
        });
    }

    @Override
    public void initView() {
        // Both tax number fields display masked characters; the text read on submit is the real
        // input.
        binding.etSpecialTaxNum.setTransformationMethod(new PasswordMaskTransformation());
        binding.etTaxNum.setTransformationMethod(new PasswordMaskTransformation());

        binding.tvTips.setText(R.string.user_invoice_title_tips);

        // The popup is anchored under llOrgTitle and built once here, so initListener needs it
        // created before it attaches the selection listener. autoDismiss is off, so besides back
        // presses it closes when a watcher sees a blank title.
        invoiceTitlePopup = (SelectInvoicePopupView) new com.lxj.xpopup.XPopup.Builder(mContext)
                .atView(binding.llOrgTitle)
                .dismissOnBackPressed(true)
                .autoDismiss(Boolean.FALSE)
                .hasShadowBg(true)
                .enableDrag(false)
                .asCustom(new SelectInvoicePopupView(mContext));

        // The page starts in its content state right away; the presenter's later results fill the
        // form in place.
        showContent();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(this);

        if (v.getId() == R.id.tvOrg) {
            // Passes true only when the tab is not already selected, so a tap on the current tab
            // does nothing; with invoiceType "01", tapping tvOrg calls selectOrgType(false), a
            // no-op.
            selectOrgType(!"01".equals(invoiceType));

        } else if (v.getId() == R.id.tvPerson) {
            selectPersonType(!"00".equals(invoiceType));

        } else if (v.getId() == R.id.tvOrdinaryInvoice) {
            selectOrdinaryLine(!"p".equals(invoiceLine));

        } else if (v.getId() == R.id.tvSpecialInvoice) {
            selectSpecialLine(!"b".equals(invoiceLine));

        } else if (v.getId() == R.id.tvExpand) {
            // Flips the section and redraws its icon and visibility; bindInvoiceTitle and fillForm
            // set expand to true directly instead.
            expand = !expand;
            updateExpandIcon();
        }
    }

    @Override
    public void onInvoiceTitleSaved() {
        // The "refresh" event lets subscribers reload their lists before this screen closes.
        showMessage(getString(com.norvatro.appsign.common.R.string.operation_success));
        //发送刷新通知
        EventBusHelper.getInstance().post(new EventMessage("refresh", null));

        finish();
    }

    @Override
    public void onInvoiceTitleDeleted() {
        // Same refresh-and-close sequence as a save, with the delete message.
        showMessage(getString(com.norvatro.appsign.common.R.string.delete_success));
        //发送刷新通知
        EventBusHelper.getInstance().post(new EventMessage("refresh", null));

        finish();
    }

    @Override
    public void showInvoiceTitle(InvoiceTitleListBean invoiceTitleListBean) {
        // An empty bean leaves editInvoiceTitle false, so the special tab stays as the layout
        // defines it. bindInvoiceTitle runs in either case.
        if (ObjectUtils.isNotEmpty(invoiceTitleListBean)) {
            editInvoiceTitle = "01".equals(invoiceTitleListBean.getIsInvoiceLine());

            //是否可以选择专用发票页签
            if (editInvoiceTitle) {
                binding.tvSpecialInvoice.setVisibility(View.VISIBLE);
            }
        }

        bindInvoiceTitle();
    }

    @Override
    public void showInvoiceTitles(List<InvoiceTitleListBean> invoiceTitleListBeans) {
        // An empty result leaves the popup as it is. Otherwise the search key is taken from the
        // title field of the current line and passed to the popup with the list.
        if (!invoiceTitleListBeans.isEmpty()) {
            String key;
            if ("b".equals(invoiceLine)) {
                key = binding.etSpecialTitle.getText().toString().trim();
            } else {
                key = binding.etOrgTitle.getText().toString().trim();
            }

            invoiceTitlePopup.setInvoices(invoiceTitleListBeans, key);

            // show is called only when the popup is hidden; an open popup just gets its list
            // replaced.
            if (!invoiceTitlePopup.isShown()) {
                invoiceTitlePopup.show();
            }
        }
    }

    /**
     * 展开视图切换图片
     */
    private void updateExpandIcon() {
        // Up arrow with the section visible when expanded, down arrow with it gone otherwise.
        if (expand) {
            binding.tvExpand.setImageResource(R.mipmap.user_icon_invoice_up);
            binding.llInvoiceMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvExpand.setImageResource(R.mipmap.user_icon_invoice_down);
            binding.llInvoiceMore.setVisibility(View.GONE);
        }
    }

    /**
     * 选择普通发票业务类型
     */
    private void selectOrdinaryLine(boolean selected) {
        // Only acts when selected is true. It shows the personal tab again and hides the special
        // fields, then forces the organisation type, so any move to the ordinary line lands on
        // "01".
        if (selected) {
            invoiceLine = "p";

            binding.tvOrdinaryInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));

            binding.tvSpecialInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.text_gray));

            binding.tvPerson.setVisibility(View.VISIBLE);

            binding.llSpecialInvoice.setVisibility(View.GONE);

            selectOrgType(true);
        }
    }

    /**
     * 选择专用发票业务类型
     */
    private void selectSpecialLine(boolean selected) {
        if (selected) {
            // selectOrgType(true) sets invoiceType "01" and shows llOrgType, so llOrgType is
            // hidden after it; reversing those two calls would leave the organisation fields
            // visible under the special fields.
            invoiceLine = "b";

            binding.tvSpecialInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));

            binding.tvOrdinaryInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.text_gray));

            binding.tvPerson.setVisibility(View.GONE);
            selectOrgType(true);
            binding.llOrgType.setVisibility(View.GONE);

            binding.llSpecialInvoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择组织类型
     */
    private void selectOrgType(boolean selected) {
        // Only acts when selected is true: sets "01", highlights tvOrg, greys tvPerson and swaps
        // the organisation and personal field groups.
        if (selected) {
            invoiceType = "01";

            binding.tvOrg.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvOrg.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));

            binding.tvPerson.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvPerson.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.text_gray));

            binding.llOrgType.setVisibility(View.VISIBLE);
            binding.llPerType.setVisibility(View.GONE);
        }
    }

    /**
     * 选择个人类型
     */
    private void selectPersonType(boolean selected) {
        // Mirror of selectOrgType for "00": highlights tvPerson and shows only the personal field
        // group.
        if (selected) {
            invoiceType = "00";

            binding.tvPerson.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvPerson.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.blue_common));

            binding.tvOrg.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvOrg.setTextColor(ContextCompat.getColor(this, com.norvatro.appsign.common.R.color.text_gray));

            binding.llOrgType.setVisibility(View.GONE);
            binding.llPerType.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定发票抬头
     */
    private void bindInvoiceTitle() {
        // Add mode: the empty bean gives submit a non-null id source, and the delete button stays
        // as the layout sets it.
        if (ObjectUtils.isEmpty(invoiceTitle)) {
            invoiceTitle = new InvoiceTitleListBean();
            binding.btnSubmit.setText(R.string.user_add_invoice_title);

        } else {
            // Edit mode: the cancel button becomes a visible delete action and submit reads as
            // modify.
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnCancel.setText(com.norvatro.appsign.common.R.string.delete);
            binding.btnSubmit.setText(com.norvatro.appsign.common.R.string.confirm_modify);

            // The line comes from the saved bean; only "b" takes the special branch, and any other
            // value binds the ordinary layout.
            invoiceLine = invoiceTitle.getInvoiceLine();
            if ("b".equals(invoiceLine)) {
                //专用发票绑定
                binding.tvSpecialInvoice.setVisibility(View.VISIBLE);

                // When editInvoiceTitle is false, a dialog offers to exit or keep editing. The
                // form is still filled below either way, and only the exit button closes the
                // screen.
                if (!editInvoiceTitle) {
                    new ZTBAlertDialog.AlertBuilder(this)
                            .setTitle(getString(com.norvatro.appsign.common.R.string.prompt))
                            .setMessage(getString(R.string.user_sure_continue_modify))
                            .setPositiveButton(getString(com.norvatro.appsign.common.R.string.exit),
                                    (dialog, which) -> onExitConfirmed(dialog, which))
                            .setNegativeButton(getString(com.norvatro.appsign.common.R.string.continue_modify), null)
                            .show();
                }

                // Called with true so the special tab, colours and field groups switch even though
                // invoiceLine was already set to "b".
                selectSpecialLine(true);

                binding.etSpecialTitle.setText(invoiceTitle.getInvoiceTitle());
                binding.etSpecialTaxNum.setText(invoiceTitle.getTaxNumber());
                binding.etSpecialAddress.setText(invoiceTitle.getAddress());
                binding.etSpecialPhoneNum.setText(invoiceTitle.getTelephoneNum());
                binding.etSpecialBankName.setText(invoiceTitle.getBankName());
                binding.etSpecialBankAccount.setText(invoiceTitle.getBankAccount());

            } else {
                //普通发票绑定
                invoiceType = invoiceTitle.getInvoiceType();
                // "01" binds the organisation fields; any other type, including null, binds the
                // personal field.
                if ("01".equals(invoiceType)) {
                    //组织绑定
                    selectOrgType(true);

                    binding.etOrgTitle.setText(invoiceTitle.getInvoiceTitle());
                    binding.etTaxNum.setText(invoiceTitle.getTaxNumber());

                    // Each non-empty optional field is written and expands the section, so one
                    // filled field is enough to show it; empty ones leave the field as it is.
                    if (!TextUtils.isEmpty(invoiceTitle.getAddress())) {
                        binding.etAddress.setText(invoiceTitle.getAddress());
                        expand = true;
                        updateExpandIcon();
                    }

                    if (!TextUtils.isEmpty(invoiceTitle.getTelephoneNum())) {
                        binding.etPhoneNum.setText(invoiceTitle.getTelephoneNum());
                        expand = true;
                        updateExpandIcon();
                    }

                    if (!TextUtils.isEmpty(invoiceTitle.getBankName())) {
                        binding.etBankName.setText(invoiceTitle.getBankName());
                        expand = true;
                        updateExpandIcon();
                    }

                    if (!TextUtils.isEmpty(invoiceTitle.getBankAccount())) {
                        binding.etBankAccount.setText(invoiceTitle.getBankAccount());
                        expand = true;
                        updateExpandIcon();
                    }

                } else {
                    //个人绑定
                    selectPersonType(true);
                    binding.etPerTitle.setText(invoiceTitle.getInvoiceTitle());
                }
            }
        }
    }

    /**
     * 填充表单
     */
    private void fillForm(InvoiceTitleListBean invoiceTitle) {
        // Set before any setText so the title change made here is skipped by the watcher instead
        // of starting a new search.
        ambiguousEditing = true;

        if ("b".equals(invoiceLine)) {
            binding.etSpecialTitle.setText(invoiceTitle.getInvoiceTitle());
            binding.etSpecialTaxNum.setText(invoiceTitle.getTaxNumber());
            binding.etSpecialAddress.setText(invoiceTitle.getAddress());
            binding.etSpecialPhoneNum.setText(invoiceTitle.getTelephoneNum());
            binding.etSpecialBankName.setText(invoiceTitle.getBankName());
            binding.etSpecialBankAccount.setText(invoiceTitle.getBankAccount());

        } else {
            binding.etOrgTitle.setText(invoiceTitle.getInvoiceTitle());
            binding.etTaxNum.setText(invoiceTitle.getTaxNumber());
            binding.etAddress.setText(invoiceTitle.getAddress());
            binding.etPhoneNum.setText(invoiceTitle.getTelephoneNum());
            binding.etBankName.setText(invoiceTitle.getBankName());
            binding.etBankAccount.setText(invoiceTitle.getBankAccount());

            // Unlike bindInvoiceTitle, every organisation field is overwritten, blanks included,
            // and the section expands if any of the four optional values is non-empty.
            if (!TextUtils.isEmpty(invoiceTitle.getAddress())
                    || !TextUtils.isEmpty(invoiceTitle.getTelephoneNum())
                    || !TextUtils.isEmpty(invoiceTitle.getBankName())
                    || !TextUtils.isEmpty(invoiceTitle.getBankAccount())) {
                expand = true;
                updateExpandIcon();
            }
        }
    }

    /**
     * 提交抬头信息
     */
    private void submitInvoiceTitle() {
        // Shows the loading state before the request; the presenter's onInvoiceTitleSaved callback
        // ends the screen.
        showLoading();

        // Every text is trimmed and the tax number is upper-cased. The id comes from invoiceTitle,
        // or from a new empty bean when it is null.
        if ("b".equals(invoiceLine)) {
            //专用发票
            mPresenter.saveInvoiceTitle(
                    binding.etSpecialTitle.getText().toString().trim(),
                    binding.etSpecialTaxNum.getText().toString().trim().toUpperCase(),
                    binding.etSpecialAddress.getText().toString().trim(),
                    binding.etSpecialPhoneNum.getText().toString().trim(),
                    binding.etSpecialBankName.getText().toString().trim(),
                    binding.etSpecialBankAccount.getText().toString().trim(),
                    invoiceType,
                    invoiceLine,
                    (invoiceTitle == null ? new InvoiceTitleListBean() : invoiceTitle).getId()
            );

        } else {
            //普通发票
            if ("00".equals(invoiceType)) {
                //个人
                mPresenter.saveInvoiceTitle(
                        binding.etPerTitle.getText().toString().trim(),
                        "",
                        "",
                        "",
                        "",
                        "",
                        invoiceType,
                        invoiceLine,
                        (invoiceTitle == null ? new InvoiceTitleListBean() : invoiceTitle).getId()
                );

            } else {
                //组织
                mPresenter.saveInvoiceTitle(
                        binding.etOrgTitle.getText().toString().trim(),
                        binding.etTaxNum.getText().toString().trim().toUpperCase(),
                        binding.etAddress.getText().toString().trim(),
                        binding.etPhoneNum.getText().toString().trim(),
                        binding.etBankName.getText().toString().trim(),
                        binding.etBankAccount.getText().toString().trim(),
                        invoiceType,
                        invoiceLine,
                        (invoiceTitle == null ? new InvoiceTitleListBean() : invoiceTitle).getId()
                );
            }
        }
    }

    /**
     * Checks run in order and stop at the first empty field, so only one message appears. The
     * special line requires all six fields, the organisation type only title and tax number, and
     * the personal type a title that does not contain 公司.
     */
    private void handleClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            if ("b".equals(invoiceLine)) {
                //专用发票提交
                if (TextUtils.isEmpty(binding.etSpecialTitle.getText().toString().trim())) {
                    showMessage(getString(R.string.user_input_invoice_name));
                    return;
                }

                if (TextUtils.isEmpty(binding.etSpecialTaxNum.getText().toString().trim())) {
                    showMessage(getString(R.string.user_input_tax));
                    return;
                }

                if (TextUtils.isEmpty(binding.etSpecialAddress.getText().toString().trim())) {
                    showMessage(getString(R.string.user_input_address));
                    return;
                }

                if (TextUtils.isEmpty(binding.etSpecialPhoneNum.getText().toString().trim())) {
                    showMessage(getString(R.string.user_input_phone));
                    return;
                }

                if (TextUtils.isEmpty(binding.etSpecialBankName.getText().toString().trim())) {
                    showMessage(getString(R.string.user_input_bank));
                    return;
                }

                if (TextUtils.isEmpty(binding.etSpecialBankAccount.getText().toString().trim())) {
                    showMessage(getString(R.string.user_input_bank_account));
                    return;
                }

            } else {
                //普通发票提交
                if ("01".equals(invoiceType)) {
                    //组织发票提交
                    if (TextUtils.isEmpty(binding.etOrgTitle.getText().toString().trim())) {
                        showMessage(getString(R.string.user_input_invoice_name));
                        return;
                    }

                    if (TextUtils.isEmpty(binding.etTaxNum.getText().toString().trim())) {
                        showMessage(getString(R.string.user_input_tax));
                        return;
                    }

                } else {
                    //个人发票提交
                    if (TextUtils.isEmpty(binding.etPerTitle.getText().toString().trim())) {
                        showMessage(getString(R.string.user_input_invoice_name));
                        return;
                    }

                    if (binding.etPerTitle.getText().toString().trim().contains("公司")) {
                        showMessage(getString(R.string.user_issue_invoice_tips));
                        return;
                    }
                }
            }

            //提交
            submitInvoiceTitle();

        } else if (v.getId() == R.id.btnCancel) {
            // Deletion always goes through a confirmation dialog; only its positive button calls
            // deleteInvoiceTitle.
            KeyboardUtils.hideSoftInput(this);
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle(getString(R.string.user_sure_delete_invoice))
                    .setPositiveButton(getString(com.norvatro.appsign.common.R.string.confirm),
                            (dialog, which) -> deleteInvoiceTitle(dialog, which))
                    .setNegativeButton(getString(com.norvatro.appsign.common.R.string.cancel), null)
                    .show();
        }
    }

    /**
     * 删除发票
     */
    private void deleteInvoiceTitle(DialogInterface dialog, int which) {
        // Uses invoiceTitle's id; success returns through onInvoiceTitleDeleted, which refreshes
        // and closes.
        showLoading();
        mPresenter.deleteInvoiceTitle(invoiceTitle.getId());
    }

    /**
     * 确认退出修改
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Exit button of the prompt for special titles; closes the screen without saving.
        finish();
    }
}
