// Stand-in for SuperTextView (com.allen.library): a row with a left, a centre and a right text,
// set from XML (app:sLeftTextString, app:sCenterTextString, app:sRightTextString) or in code.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wy.kuaikantoutiao.R;

public class SuperTextView extends RelativeLayout {
    private final TextView mLeftView;
    private final TextView mCenterView;
    private final TextView mRightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) setPadding(pad, 0, pad, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftView = addText(context, ALIGN_PARENT_LEFT, 0xff373737);
        mCenterView = addText(context, CENTER_IN_PARENT, 0xff373737);
        mRightView = addText(context, ALIGN_PARENT_RIGHT, 0xff999999);
        // Only the three text attributes are read here; the library's other attributes, such as
        // icons, text colours and sizes, and divider lines, have no effect.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        mLeftView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        mCenterView.setText(a.getString(R.styleable.SuperTextView_sCenterTextString));
        mRightView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    private TextView addText(Context context, int rule, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(color);
        textView.setSingleLine();
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(textView, lp);
        return textView;
    }

    public SuperTextView setCenterString(CharSequence string) {
        mCenterView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightView.setText(string);
        return this;
    }
}
