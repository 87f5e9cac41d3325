// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout.widget): one tab, a text whose colour
// follows its selected state.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The library's TabView is an abstract FrameLayout; this stub is a concrete TextView.
 */
public class TabView extends TextView implements ITabView {

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 2 * pad, pad, 2 * pad);
    }

    public TabView setTitle(TabTitle title) {
        setText(title.mContent);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, title.mTitleTextSize);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{title.mColorSelected, title.mColorNormal}));
        return this;
    }
}
