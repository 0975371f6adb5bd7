/*
 * Backs the contacts invitation screen. loadContacts reads phone rows from the device contacts,
 * tags each entry with an index letter, sorts the entries and hands them to the view.
 * inviteMembers sends one invitation through the model and reports the outcome. Both methods call
 * back into mRootView, so the view must be attached and able to supply an Activity.
 */
package com.norvatro.appsign.org.mvp.presenter;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgSmsMemberBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import contract.IOrgInviteContactsModel;
import contract.IOrgInviteContactsView;

import pinyin.PinyinConverter;

import comparator.LetterComparator;

public class OrgInviteContactsPresenter extends BasePresenter<IOrgInviteContactsModel, IOrgInviteContactsView> {

    //联系人电话数据的查询 Uri
    private Uri phoneUri = CommonDataKinds.Phone.CONTENT_URI;

    public OrgInviteContactsPresenter(IOrgInviteContactsModel m, IOrgInviteContactsView v) {
        super(m, v);
    }

    /**
     * 查找汉字的首字母，不是字母时返回 #
     */
    public static String getFirstLetter(String s) {
        // Only the first character is converted. A null or empty input, an empty conversion, or a
        // result that does not start with an ASCII letter all give "#". For example, a conversion
        // "Zhang" gives "Z", and one starting with "3" gives "#"; the letter keeps the case the
        // converter returned.
        if (!TextUtils.isEmpty(s)) {
            String Letter = PinyinConverter.toPinyin(s.charAt(0));
            if (!TextUtils.isEmpty(Letter)) {
                String l = String.valueOf(Letter.charAt(0));
                // Matches exactly one character in a-z or A-Z, so digits, symbols and other
                // scripts fall through to "#".
                Pattern p = Pattern.compile("[a-zA-Z]");
                Matcher m = p.matcher(l);
                if (!m.matches()) {
                    return "#";
                } else {
                    return "" + l;
                }
            } else {
                return "#";
            }
        } else {
            return "#";
        }
    }

    public void loadContacts() {
        List<OrgSmsMemberBean> persons = new ArrayList<>();
        //查询联系人
        Cursor cursor = mRootView.getActivity().getContentResolver().query(phoneUri, new String[]{CommonDataKinds.Phone.NUMBER,CommonDataKinds.Phone.DISPLAY_NAME,CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI},null, null, null);
        if (cursor != null) {

            while (cursor.moveToNext()) {
                //拿到姓名、电话、头像缩略图
                String name = cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                OrgSmsMemberBean person = new OrgSmsMemberBean(cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.NUMBER)),
                                                                             cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME)),
                                                                             cursor.getString(cursor.getColumnIndex(CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)));
                persons.add(person);
            }
            //记得关闭游标
            cursor.close();
        }
        for (OrgSmsMemberBean person : persons) {
            // The name is upper-cased before the lookup, so a Latin name such as "bob" is checked
            // as "B". belongLetter is what the index bar and section headers later group on.
            String firstLetter = getFirstLetter(person.getUserName().toUpperCase());
            person.belongLetter = firstLetter;
        }
        // Sorting must come after the loop above, because LetterComparator receives beans whose
        // belongLetter is already set.
        Collections.sort(persons, new LetterComparator());
        if (persons.size() > 0) {
            mRootView.showContent();
        } else {
            mRootView.showEmpty();
        }
        // The list is passed on even when it is empty, after the content or empty state is chosen.
        // A null cursor also ends up here, with an empty list.
        mRootView.showContacts(persons);
    }

    public void inviteMembers(String imgUrl, String orgId) {
        mRootView.showLoading();
        // onComplete does nothing because the loading state is already cleared in onNext or
        // onError.
        addSubscribe(mModel.inviteMembers(imgUrl, orgId)
                        .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ZTBHttpResult>() {
                            @Override
                            public void onNext(ZTBHttpResult ztbHttpResult) {
                                mRootView.hideLoading();
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.org_invite_success));
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
                );
    }
}
