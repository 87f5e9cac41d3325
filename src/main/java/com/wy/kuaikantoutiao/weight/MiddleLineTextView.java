/*
 * A text view whose paint is set so all its text is drawn struck through and anti-aliased.
 */
package com.wy.kuaikantoutiao.weight;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

public class MiddleLineTextView extends AppCompatTextView{
    public MiddleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        TextPaint paint=getPaint();
        // setFlags replaces every earlier paint flag with just these two.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG |Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
