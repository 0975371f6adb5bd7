/* Stand-in for the not-served DCloud uni-MP SDK (io.dcloud): only the members this app calls. */
package io.dcloud.feature.payment.weixin;

/** The activity WeChat starts to report a payment (the app's wxapi.WXPayEntryActivity extends it). */
public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
