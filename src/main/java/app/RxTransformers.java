/*
 * RxJava transformers that turn ZTBHttpResult server replies into values or ZTBApiException
 * errors, plus one that sets the schedulers for subscription and delivery. The three result
 * transformers check in the same order: null reply, 400, 2000, 401, 1000, then success. The
 * side-effect codes start an update, a logout dialog or an exit-organization dialog, then fail
 * with an empty message. The transformers differ only in what a success emits and how missing data
 * is handled. Single-item Flowables come from createJust and createResultObservable through the
 * package-private wrappers at the bottom.
 */
package app;

import com.blankj.utilcode.util.ActivityUtils;
import com.norvatro.appsign.common.dialog.ExitOrgDialog;
import com.norvatro.appsign.common.dialog.LogoutDialog;
import com.norvatro.appsign.common.http.response.ZTBApiException;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.common.http.update.ZTBUpdateManager;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import app.scheduler.AppSchedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.FlowableTransformer;

import function.ThrowingFunction;

public class RxTransformers {

    private static <T> Flowable<T> createJust(final T t) {
        // Emits t once and then completes on each subscription. BUFFER holds the item until the
        // subscriber requests it, and an exception from the emitter calls is routed to onError.
        return Flowable.create(new FlowableOnSubscribe<T>() {

            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    private static <T> Flowable<ZTBHttpResult<T>> createResultObservable(final ZTBHttpResult result) {
        // Same single-emission pattern as createJust, typed for a whole ZTBHttpResult.
        return Flowable.create(new FlowableOnSubscribe<ZTBHttpResult<T>>() {

            @Override
            public void subscribe(FlowableEmitter<ZTBHttpResult<T>> emitter) throws Exception {
                try {
                    emitter.onNext(result);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }


    // Server codes: 2000 triggers an app update, 401 shows the logout dialog, 1000 clears the organization
    public static <T> FlowableTransformer<ZTBHttpResult<T>, ZTBHttpResult<T>> handleHttpResult() {
        return new FlowableTransformer<ZTBHttpResult<T>, ZTBHttpResult<T>>() {
            @Override
            public Flowable<ZTBHttpResult<T>> apply(Flowable<ZTBHttpResult<T>> upstream) {
                // flatMap replaces each reply with a Flowable of one item or an error, so a
                // failing code ends the stream instead of passing the reply on.
                return upstream.flatMap(new ThrowingFunction<ZTBHttpResult<T>, Flowable<ZTBHttpResult<T>>>() {

                    @Override
                    public Flowable<ZTBHttpResult<T>> apply(ZTBHttpResult<T> dataZTBHttpResult) throws Throwable {
                        // A null reply becomes error code 0 with a fixed message, as in the other
                        // two transformers.
                        if (dataZTBHttpResult == null) {
                            return Flowable.error(new ZTBApiException(0, "还没有数据~"));
                        } else if (dataZTBHttpResult.code == 400) {
                            // Code 400 fails with the server's own message.
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                        } else if (dataZTBHttpResult.code == 2000) {
                            // When ActivityUtils.getTopActivity() returns null, no update runs and the server message is
                            // kept in the error.
                            if (ActivityUtils.getTopActivity() != null) {
                                new ZTBUpdateManager(ActivityUtils.getTopActivity(), true, true).update();
                                return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                            } else {
                                return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                            }
                        } else if (dataZTBHttpResult.code == 401) {
                            // The server message goes to the logout dialog, and the error raised
                            // afterwards carries an empty message.
                            LogoutDialog.get().showLogoutDialog(dataZTBHttpResult.msg);
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                        } else if (dataZTBHttpResult.code == 1000) {
                            // Clears the current user's stored organization id, using the top
                            // activity as the context, before the exit dialog shows the server
                            // message.
                            AppHelper.setOrgId(ActivityUtils.getTopActivity(), "");
                            ExitOrgDialog.get().showLogoutDialog(dataZTBHttpResult.msg);
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                        } else if (dataZTBHttpResult.code == 200) {
                            // Code 200 passes the whole reply on unchanged, even with null data.
                            // Any code not listed, such as 500, fails with the server message.
                            return resultObservable(dataZTBHttpResult);
                        } else {
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                        }
                    }
                });
            }
        };
    }

    public static <T> FlowableTransformer<ZTBHttpResult<T>, T> handleResultData() {
        return new FlowableTransformer<ZTBHttpResult<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<ZTBHttpResult<T>> upstream) {
                // Unwraps successful replies, so subscribers receive T rather than ZTBHttpResult.
                return upstream.flatMap(new ThrowingFunction<ZTBHttpResult<T>, Flowable<T>>() {

                    @Override
                    public Flowable<T> apply(ZTBHttpResult<T> dataZTBHttpResult) throws Exception {
                        if (dataZTBHttpResult == null) {
                            return Flowable.error(new ZTBApiException(0, "还没有数据~"));
                        } else if (dataZTBHttpResult.code == 400) {
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                        } else if (dataZTBHttpResult.code == 2000) {
                            if (ActivityUtils.getTopActivity() != null) {
                                new ZTBUpdateManager(ActivityUtils.getTopActivity(), true, true).update();
                                return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                            } else {
                                return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                            }
                        } else if (dataZTBHttpResult.code == 401) {
                            LogoutDialog.get().showLogoutDialog(dataZTBHttpResult.msg);
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                        } else if (dataZTBHttpResult.code == 1000) {
                            AppHelper.setOrgId(ActivityUtils.getTopActivity(), "");
                            ExitOrgDialog.get().showLogoutDialog(dataZTBHttpResult.msg);
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                        } else if (dataZTBHttpResult.getData() == null) {
                            // This null-data check comes before the code 200 check, so a success
                            // reply without data fails with code 200 and the server message
                            // instead of emitting.
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                        } else if (dataZTBHttpResult.code == 200) {
                            // Only a code 200 reply with non-null data reaches here, and it emits
                            // that data once.
                            return justObservable(dataZTBHttpResult.getData());
                        } else {
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                        }

                    }
                });
            }
        };
    }

    /**
     * Like handleResultData, but null data on code 200 is not rejected: it completes with no item.
     */
    public static <T> FlowableTransformer<ZTBHttpResult<T>, T> handleResultWithRawData() {
        return new FlowableTransformer<ZTBHttpResult<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<ZTBHttpResult<T>> upstream) {
                return upstream.flatMap(new ThrowingFunction<ZTBHttpResult<T>, Flowable<T>>() {

                    @Override
                    public Flowable<T> apply(ZTBHttpResult<T> dataZTBHttpResult) throws Throwable {
                        if (dataZTBHttpResult == null) {
                            return Flowable.error(new ZTBApiException(0, "还没有数据~"));
                        } else if (dataZTBHttpResult.code == 400) {
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                        } else if (dataZTBHttpResult.code == 2000) {
                            if (ActivityUtils.getTopActivity() != null) {
                                new ZTBUpdateManager(ActivityUtils.getTopActivity(), true, true).update();
                                return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                            } else {
                                return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, dataZTBHttpResult.msg));
                            }
                        } else if (dataZTBHttpResult.code == 401) {
                            LogoutDialog.get().showLogoutDialog(dataZTBHttpResult.msg);
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                        } else if (dataZTBHttpResult.code == 1000) {
                            AppHelper.setOrgId(ActivityUtils.getTopActivity(), "");
                            ExitOrgDialog.get().showLogoutDialog(dataZTBHttpResult.msg);
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, ""));
                        } else if (dataZTBHttpResult.code == 200) {
                            return dataZTBHttpResult.getData() == null ? Flowable.<T>empty() : justObservable(dataZTBHttpResult.getData());
                        } else {
                            // Unlike the other two transformers, an unmatched code such as 500
                            // fails with an empty message and passes the reply's data to the
                            // exception constructor.
                            return Flowable.error(new ZTBApiException(dataZTBHttpResult.code, "", dataZTBHttpResult.data));
                        }
                    }
                });
            }
        };
    }


    public static <T> FlowableTransformer<T, T> ioToMainScheduler() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                // Operators composed after this one run on the main thread. This matters for the
                // result transformers, because their 2000, 401 and 1000 branches open dialogs.
                return upstream.subscribeOn(AppSchedulers.getSingle()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Raw-typed wrapper, so callers receive an unchecked Flowable and one helper serves any T.
     */
    static Flowable justObservable(Object t) {
        return createJust(t);
    }

    static Flowable resultObservable(ZTBHttpResult t) {
        return createResultObservable(t);
    }


}
