// Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout.widget): the parts a tab is made of.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        final int mColorSelected;
        final int mColorNormal;
        final int mTitleTextSize;
        final String mContent;

        private TabTitle(Builder builder) {
            mColorSelected = builder.mColorSelected;
            mColorNormal = builder.mColorNormal;
            mTitleTextSize = builder.mTitleTextSize;
            mContent = builder.mContent;
        }

        public static class Builder {
            private int mColorSelected = 0xFFFF4081;
            private int mColorNormal = 0xFF757575;
            private int mTitleTextSize = 16;
            private String mContent = "";

            public Builder setTextColor(int colorSelected, int colorNormal) {
                mColorSelected = colorSelected;
                mColorNormal = colorNormal;
                return this;
            }

            public Builder setContent(String content) {
                mContent = content;
                return this;
            }

            /** In sp. */
            public Builder setTextSize(int sizeSp) {
                mTitleTextSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** Badges are not drawn by this stand-in (the adapter gives none). */
    class TabBadge {
    }

    /** Icons are not drawn by this stand-in (the adapter gives none). */
    class TabIcon {
    }
}
