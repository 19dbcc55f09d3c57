/*
 * setViewPager binds a pager that must already have an adapter and registers pageListener.
 * refresh() then builds one TextView tab per page title and selects the pager's current page. The
 * page-change listener and the per-tab TabClickListener are separate classes, and they change this
 * view only through the public static methods that set the current position and offset, scroll and
 * select a tab. onDraw paints the indicator, the underline and the dividers from currentPosition
 * and currentPositionOffset. The saved state carries currentPosition across recreation.
 */
package com.talnero.playit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnero.playit.HorizontalTabViewAccess;
import com.talnero.playit.SavedStateCreator;
import com.talnero.playit.TabClickListener;
import com.talnero.playit.TabPageChangeListener;
import com.ushasdit.badoink.player.R;

import java.util.Locale;

/**
 * A scrolling strip of tabs, one a page of the bound ViewPager, with an indicator line under the
 * current page. The pager drives it through TabPageChangeListener; a tap on a tab turns the pager.
 */
public class HorizontalTabView extends HorizontalScrollView {
    /** Hears the pager's events after the strip has followed them. */
    public ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * Kept as one instance so setViewPager can remove it before adding it; binding the pager again
     * does not register it twice.
     */
    private final ViewPager.OnPageChangeListener pageListener = new TabPageChangeListener(this, null);
    /**
     * Holds the tabs in page order, so a child's index is its page index.
     */
    private final LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * The number of pages at the last refresh; while it is 0, onDraw and scrollToChild do nothing.
     */
    private int tabCount;
    private int currentPosition;
    /**
     * A fraction from 0 to 1 of the way from currentPosition toward the next page; it makes the
     * indicator slide.
     */
    private float currentPositionOffset;
    /**
     * The tab styled as selected. It is kept apart from currentPosition, which follows the drag.
     */
    private int selectedPosition;
    /**
     * Lets scrollToChild skip scrollTo when the target has not changed.
     */
    private int lastScrollX;

    private final Paint rectPaint = new Paint();
    private final Paint dividerPaint = new Paint();

    /**
     * ARGB defaults, replaced by the XML attributes when those are set.
     */
    private int indicatorColor = 0xFF2196F3;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int scrollOffset;
    /**
     * 0 means no background resource is applied to the tabs.
     */
    private int tabBackgroundResId;
    /**
     * When true, the tabs share the width equally; otherwise each tab wraps its text.
     */
    private boolean shouldExpand;
    private boolean textAllCaps = true;
    private int tabTextSize;
    private int tabTextColor = 0xFF666666;

    public HorizontalTabView(Context context) {
        this(context, null);
    }

    public HorizontalTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport lets the container stretch to the full width when the tabs are narrower.
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and without
        // it the indicator would never be painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        // dp defaults are set first; the styled attributes read below override them.
        indicatorHeight = dp(3);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        tabPadding = dp(16);
        scrollOffset = dp(52);
        // 14sp in pixels; addTab sets the size with COMPLEX_UNIT_PX, so the value is not scaled a
        // second time.
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalTabView);
        indicatorColor = a.getColor(R.styleable.HorizontalTabView_htvIndicatorColor, indicatorColor);
        underlineColor = a.getColor(R.styleable.HorizontalTabView_htvUnderlineColor, underlineColor);
        dividerColor = a.getColor(R.styleable.HorizontalTabView_htvDividerColor, dividerColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.HorizontalTabView_htvIndicatorHeight, indicatorHeight);
        underlineHeight = a.getDimensionPixelSize(R.styleable.HorizontalTabView_htvUnderlineHeight, underlineHeight);
        dividerPadding = a.getDimensionPixelSize(R.styleable.HorizontalTabView_htvDividerPadding, dividerPadding);
        tabPadding = a.getDimensionPixelSize(R.styleable.HorizontalTabView_htvTabPaddingLeftRight, tabPadding);
        scrollOffset = a.getDimensionPixelSize(R.styleable.HorizontalTabView_htvScrollOffset, scrollOffset);
        tabBackgroundResId = a.getResourceId(R.styleable.HorizontalTabView_htvTabBackground, 0);
        shouldExpand = a.getBoolean(R.styleable.HorizontalTabView_htvShouldExpand, shouldExpand);
        textAllCaps = a.getBoolean(R.styleable.HorizontalTabView_htvTextAllCaps, textAllCaps);
        a.recycle();

        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dp(1));
    }

    /**
     * For example, dp(16) at density 2 gives 32 px; the int cast drops any fraction.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The pager field is assigned before this check, so a pager with no adapter still ends up
        // stored even though the call throws.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        refresh();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /** Rebuilds the tabs from the pager's page titles. */
    public void refresh() {
        // This needs a bound pager. It resets the offset to 0 and selects the pager's current
        // page. The scroll is posted because getLeft() of the new tabs stays 0 until they have
        // been laid out.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        selectTab(pager.getCurrentItem());
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTab(int position, String title) {
        TextView tab = new TextView(getContext());
        // Uppercasing uses the device's default locale.
        tab.setText(textAllCaps ? title.toUpperCase(Locale.getDefault()) : title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        if (tabBackgroundResId != 0) {
            tab.setBackgroundResource(tabBackgroundResId);
        }
        tab.setOnClickListener(new TabClickListener(this, position));
        // With expand on, width 0 and weight 1 give each tab an equal share of the container.
        LinearLayout.LayoutParams params = shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            boolean selected = i == selectedPosition;
            // setSelected lets a state-list background react. The selected tab's text takes
            // indicatorColor and the other tabs take tabTextColor.
            child.setSelected(selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? indicatorColor : tabTextColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // A position outside the tabs is ignored.
        if (tabCount == 0 || position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Only the first tab at offset 0 lands exactly at its left edge. For example, with tab 2's
        // left at 300 and scrollOffset 156, the strip scrolls to 144, which leaves room to see the
        // tab before it.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This also skips drawing while currentPosition points past the tabs, for example after a
        // restore when the pager has fewer pages.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();

        // indicator under the current tab, sliding toward the next one while the pager moves
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // This blends the two tabs' edges. With offset 0.25, a current tab at 0 to 200 and a
            // next tab at 200 to 360, the line runs from 50 to 240.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        rectPaint.setColor(underlineColor);
        // The underline spans the whole container, including any part scrolled off screen.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        dividerPaint.setColor(dividerColor);
        // One divider at the right edge of each tab except the last, inset by dividerPadding at
        // the top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    /**
     * These static methods let code outside this class read and set its private state given only a
     * reference to the view.
     */
    public static ViewPager getViewPager(HorizontalTabView view) {
        return view.pager;
    }

    public static void setCurrentPosition(HorizontalTabView view, int position) {
        view.currentPosition = position;
    }

    public static void setCurrentPositionOffset(HorizontalTabView view, float offset) {
        view.currentPositionOffset = offset;
    }

    public static LinearLayout getTabsContainer(HorizontalTabView view) {
        return view.tabsContainer;
    }

    public static void scrollToChild(HorizontalTabView view, int position, int offset) {
        view.scrollToChild(position, offset);
    }

    public static void selectTab(HorizontalTabView view, int position) {
        view.selectTab(position);
    }

    /**
     * This only restyles the tabs; it neither turns the pager nor scrolls the strip.
     */
    private void selectTab(int position) {
        selectedPosition = position;
        updateTabStyles();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state this class did not write goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Only currentPosition is restored. A new layout is requested so the strip lays out again
        // with it.
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    /** The strip's saved state: the page it was on. */
    public static class SavedState extends BaseSavedState {
        /**
         * Reading a parcel must follow the order that writeToParcel writes: the superclass state
         * first, then currentPosition.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
        int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, HorizontalTabViewAccess marker) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // This must stay in step with the readInt in the Parcel constructor.
            dest.writeInt(currentPosition);
        }
    }
}
