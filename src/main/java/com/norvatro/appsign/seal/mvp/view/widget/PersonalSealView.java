/*
 * FrameLayout that lays out a personal seal as two fixed characters followed by either one centred
 * character or a second pair. setSealText picks the three- or four-character arrangement after
 * possibly appending a suffix, and setColor recolours all character views and swaps the border
 * drawable. The two setters are independent and can be called in any order after construction.
 */
package com.norvatro.appsign.seal.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvatro.appsign.seal.R;

public class PersonalSealView extends FrameLayout {

    TextView firstCharView;
    TextView secondCharView;
    TextView thirdCharView;
    TextView fourthCharView;
    TextView singleCharView;
    LinearLayout doubleCharLayout;
    LinearLayout userSealLayout;
    /**
     * Starts as opaque red, 0xFFFF0000. setColor stores it here, but nothing in this class reads
     * it back.
     */
    private int sealColor = 0xFFFF0000;
    private String sealText;

    public PersonalSealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalSealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate attaches the layout to this view, so the findViewById calls below search the
        // seal layout.
        View view = inflate(context, R.layout.seal_personal_seal_view, this);
        firstCharView = (TextView) view.findViewById(R.id.tv_first);
        secondCharView = (TextView) view.findViewById(R.id.tv_second);
        thirdCharView = (TextView) view.findViewById(R.id.tv_third);
        fourthCharView = (TextView) view.findViewById(R.id.tv_fourth);
        singleCharView = (TextView) view.findViewById(R.id.tv_single);
        doubleCharLayout = (LinearLayout) view.findViewById(R.id.ll_double);
        userSealLayout = (LinearLayout) view.findViewById(R.id.ll_user_seal);
    }

    public void setColor(int color) {
        this.sealColor = color;
        firstCharView.setTextColor(color);
        secondCharView.setTextColor(color);
        singleCharView.setTextColor(color);
        thirdCharView.setTextColor(color);
        fourthCharView.setTextColor(color);
        // Only the exact value 0xFFFF0000 keeps the red border; every other colour, even a
        // slightly different red, gets the blue border drawable.
        if (color == 0xFFFF0000) { // 红色
            userSealLayout.setBackgroundResource(R.drawable.seal_border_personal_seal);
        } else {
            userSealLayout.setBackgroundResource(R.drawable.seal_border_personal_seal_blue);
        }
    }

    public void setSealText(String sealText) {
        // The field keeps the caller's text; only the local copy gets the suffix.
        this.sealText = sealText;
        // Texts of three or fewer characters get one suffix character appended. A 2-character name
        // becomes 3 and uses the single-character view for its suffix. A 3-character name becomes
        // 4 and uses the double row. A 1-character name becomes 2 and matches neither branch. An
        // empty string becomes 1 character, and charAt(1) below then throws. A null argument
        // throws here.
        if (sealText.length() <= 3) {
            sealText = sealText + "印";
        }
        if (sealText.length() == 3) {
            doubleCharLayout.setVisibility(GONE);
            singleCharView.setVisibility(VISIBLE);
            singleCharView.setText(String.format("%s", sealText.charAt(2)));
        } else if (sealText.length() == 4) {
            doubleCharLayout.setVisibility(VISIBLE);
            singleCharView.setVisibility(GONE);
            thirdCharView.setText(String.format("%s", sealText.charAt(2)));
            fourthCharView.setText(String.format("%s", sealText.charAt(3)));
        }
        firstCharView.setText(String.format("%s", sealText.charAt(0)));
        secondCharView.setText(String.format("%s", sealText.charAt(1)));
    }
}
