package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int recyclerViewStyle = 0x7f0403ce;

        public static int layoutManager = 0x7f040286;

        public static int reverseLayout = 0x7f0403d6;

        public static int spanCount = 0x7f04041f;

        public static int stackFromEnd = 0x7f04042b;

        public static int fastScrollEnabled = 0x7f0401e5;

        public static int fastScrollVerticalThumbDrawable = 0x7f0401e8;

        public static int fastScrollVerticalTrackDrawable = 0x7f0401e9;

        public static int fastScrollHorizontalThumbDrawable = 0x7f0401e6;

        public static int fastScrollHorizontalTrackDrawable = 0x7f0401e7;

        private attr() {
        }
    }

    public static final class dimen {
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f070240;

        public static int item_touch_helper_swipe_escape_velocity = 0x7f070242;

        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f070241;

        public static int fastscroll_default_thickness = 0x7f070236;

        public static int fastscroll_minimum_range = 0x7f070238;

        public static int fastscroll_margin = 0x7f070237;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f0a0156;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView = {
                0x010100c4,
                0x010100eb,
                0x010100f1,
                0x7f0401e5,
                0x7f0401e6,
                0x7f0401e7,
                0x7f0401e8,
                0x7f0401e9,
                0x7f040286,
                0x7f0403d6,
                0x7f04041f,
                0x7f04042b
        };
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }

    private R() {
    }
}
