/*
 * Shows a horizontally scrolling row of page tabs for a ViewPager and draws a marker bitmap under
 * the selected tab. Fill titles first, then call setViewPager. That call installs a PageListener
 * on the pager and builds one tab per title, and each tab gets a TabClickListener that selects its
 * page. currentPosition and scrollOffset are visible to other classes in this package, and onDraw
 * reads them to slide the marker between tabs. scrollToChild scrolls the row so the active tab
 * stays in view.
 */
package com.cynomex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynomex.R;
import com.lanvarex.component.IconProvider;
import com.lanvarex.model.StatusInfo;
import com.lanvarex.task.AppConfig;

import java.util.ArrayList;
import java.util.Locale;

public final class PagerTabStrip extends HorizontalScrollView {

    ViewPager pager;
    Context context;
    final Test1Layout layout;
    /**
     * Order matters: the constructor reads index 0 as the text size and index 1 as the text
     * colour.
     */
    private final int[] textAttrs = {android.R.attr.textSize, android.R.attr.textColor};
    private Paint fillPaint;
    private Paint strokePaint;
    private final PageListener pageListener = new PageListener(this);
    public OnPageChangeListener pageChangeListener;
    public LinearLayout tabsContainer;
    /**
     * Index of the tab the marker is drawn from. onDraw fetches the child at this index, so it
     * must stay below the number of tabs.
     */
    public int currentPosition = 0;
    /**
     * Taken from the adapter in populateTabs. While it is zero, onDraw draws nothing and
     * scrollToChild does nothing.
     */
    int pageCount;
    /**
     * Fraction of the way from currentPosition toward the next tab. Only values above zero move
     * the marker.
     */
    float scrollOffset = 0.0F;
    private int textColor = 0xff666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private boolean tabsFillWidth = false;
    private boolean allCaps = true;
    /**
     * Margin left before the target tab when scrollToChild scrolls. It differs from
     * tabPaddingHorizontal, which is each tab's own side padding.
     */
    int tabPadding = 52;
    private int bottomOffset = 18;
    private int underlineHeight = 2;
    private int dividerHeight = 12;
    private int tabPaddingHorizontal = 10;
    private int strokeWidth = 1;
    private int textSize = 15;
    private int defaultTextColor = 0xff666666;
    private Typeface typeface = null;
    private int typefaceStyle = Typeface.BOLD;
    /**
     * Last x scroll applied by scrollToChild, kept so an unchanged target skips scrollTo.
     */
    int lastScrollX = 0;
    private int tabBackgroundResId = R.drawable.imagebutton_bg;
    /**
     * Must be non-null before setViewPager, because populateTabs builds one tab per entry.
     */
    public ArrayList<StatusInfo> titles = null;
    public ArrayList<TextView> tabViews = new ArrayList<TextView>();
    /**
     * Used when tabsFillWidth is false: each tab is as wide as its content.
     */
    private LinearLayout.LayoutParams wrapParams;
    /**
     * Zero width with weight 1, so all tabs share the row width equally.
     */
    private LinearLayout.LayoutParams fillParams;
    private Locale locale;

    /**
     * Both shorter constructors pass a null AttributeSet down, so no layout attributes reach the
     * four-argument constructor.
     */
    public PagerTabStrip(Test1Layout test1Layout, Context context1) {
        this(test1Layout, context1, null);
        context = context1;
    }

    private PagerTabStrip(Test1Layout test1Layout, Context context1, AttributeSet attributeset) {
        this(test1Layout, context1, null, 0);
        context = context1;
    }

    private PagerTabStrip(Test1Layout test1Layout, Context context1, AttributeSet attributeset, int i) {
        super(context1, attributeset, 0);
        layout = test1Layout;
        context = context1;
        // Stretches the tab container to at least the visible width, which lets fillParams spread
        // narrow tabs across the whole row.
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context1);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // The defaults are in dp and textSize is in sp. They are converted to pixels here, before
        // attributes can override them. For example, tabPadding 52dp at density 2.0 becomes 104px.
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, displaymetrics);
        bottomOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomOffset, displaymetrics);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, displaymetrics);
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerHeight, displaymetrics);
        tabPaddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingHorizontal, displaymetrics);
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, displaymetrics);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, displaymetrics);
        // Each value keeps its converted default when no attribute supplies it, and each
        // TypedArray is recycled once it has been read.
        TypedArray typedarray = context1.obtainStyledAttributes(attributeset, textAttrs);
        textSize = typedarray.getDimensionPixelSize(0, textSize);
        defaultTextColor = typedarray.getColor(1, defaultTextColor);
        typedarray.recycle();
        // Indices 0 to 10 follow the order of StyleableIds.attrIds. tabPadding is read last but
        // still comes from index 7.
        typedarray = context.obtainStyledAttributes(attributeset, StyleableIds.attrIds);
        textColor = typedarray.getColor(0, textColor);
        underlineColor = typedarray.getColor(1, underlineColor);
        dividerColor = typedarray.getColor(2, dividerColor);
        bottomOffset = typedarray.getDimensionPixelSize(3, bottomOffset);
        underlineHeight = typedarray.getDimensionPixelSize(4, underlineHeight);
        dividerHeight = typedarray.getDimensionPixelSize(5, dividerHeight);
        tabPaddingHorizontal = typedarray.getDimensionPixelSize(6, tabPaddingHorizontal);
        tabBackgroundResId = typedarray.getResourceId(8, tabBackgroundResId);
        tabsFillWidth = typedarray.getBoolean(9, tabsFillWidth);
        tabPadding = typedarray.getDimensionPixelSize(7, tabPadding);
        allCaps = typedarray.getBoolean(10, allCaps);
        typedarray.recycle();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        wrapParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        fillParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    private void populateTabs() {
        final LinearLayout tabsContainer = this.tabsContainer;
        // Clearing first makes a repeated call rebuild the row rather than append to it.
        tabsContainer.removeAllViews();
        // pageCount comes from the adapter while the loop runs over titles, so the two can differ.
        // updateTabStyles and onDraw use pageCount.
        pageCount = pager.getAdapter().getCount();
        for (int i = 0; i < titles.size(); i++) {
            // With an IconProvider adapter, every tab is an ImageButton showing the same
            // resource returned by getIconResId().
            if (pager.getAdapter() instanceof IconProvider) {
                int j = ((IconProvider) pager.getAdapter()).getIconResId();
                ImageButton imagebutton = new ImageButton(
                        getContext());
                imagebutton.setImageResource(j);
                addTab(i, imagebutton);
            } else {
                String s = titles.get(i).getLabel();
                TextView textview = new TextView(getContext());
                textview.setText(s);
                textview.setGravity(Gravity.CENTER);
                textview.setSingleLine();
                textview.setId(i);
                // Only the first tab starts in R.color.text, matching the initial currentPosition
                // of 0. Every other tab uses R.color.titletext.
                if (i == 0) {
                    textview.setTextColor(context.getResources()
                            .getColor(R.color.text));
                } else {
                    textview.setTextColor(context.getResources()
                            .getColor(R.color.titletext));
                }
                // Appended without clearing, so a repeated call keeps the earlier TextViews in
                // this list.
                tabViews.add(textview);
                addTab(i, textview);
            }
        }
        updateTabStyles();
        getViewTreeObserver().addOnGlobalLayoutListener(new TabsLayoutListener(this));
    }

    private void addTab(int i, View view) {
        view.setFocusable(true);
        view.setOnClickListener(new TabClickListener(this, i));
        view.setPadding(tabPaddingHorizontal, 0, tabPaddingHorizontal, 0);
        // Inserting at index i keeps the container's child order equal to page order, which onDraw
        // and scrollToChild rely on.
        tabsContainer.addView(view, i, tabsFillWidth ? fillParams : wrapParams);
    }

    // Scrolls so that the tab at the given position, shifted by offset, comes into view.
    static void scrollToChild(PagerTabStrip tabStrip, int position, int offset) {
        if (tabStrip.pageCount != 0) {
            // Example: with tabPadding at 104px, a tab at position 2 whose left edge is 300 and
            // offset 0 scrolls to 196. Position 0 with offset 0 scrolls to its left edge with no
            // margin.
            int newScrollX = tabStrip.tabsContainer.getChildAt(position).getLeft() + offset;
            if (position > 0 || offset > 0) {
                newScrollX -= tabStrip.tabPadding;
            }
            if (newScrollX != tabStrip.lastScrollX) {
                tabStrip.lastScrollX = newScrollX;
                tabStrip.scrollTo(newScrollX, 0);
            }
        }
    }

    private void updateTabStyles() {
        // getChildAt returns null past the last child, and null fails the instanceof test. A
        // pageCount larger than the tab count is therefore tolerated, and image tabs are skipped
        // the same way.
        for (int i = 0; i < pageCount; i++) {
            View view = tabsContainer.getChildAt(i);
            if (view instanceof TextView) {
                TextView textview = (TextView) view;
                textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textview.setTypeface(typeface, typefaceStyle);

                if (this.allCaps) {
                    // setAllCaps exists from API 14. Older systems get the string itself
                    // upper-cased with the stored locale.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        textview.setAllCaps(true);

                    } else {
                        textview.setText(
                                (textview.getText().toString())
                                        .toUpperCase(locale));

                    }
                }
            }
        }
    }

    public final void setViewPager(ViewPager viewpager) {
        pager = viewpager;
        // An adapter is required because populateTabs reads its count and tests it for
        // IconProvider.
        if (viewpager.getAdapter() == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        } else {
            // The pager keeps a single listener through this setter, so any listener already set
            // is replaced.
            viewpager.setOnPageChangeListener(pageListener);
            populateTabs();
            return;
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (isInEditMode() || pageCount == 0) {
            return;
        }
        int i = getHeight();
        fillPaint.setColor(context.getResources().getColor(R.color.page_bg));

        View sliderView = tabsContainer.getChildAt(currentPosition);
        float left = sliderView.getLeft();
        float right = sliderView.getRight();
        // Example: at scrollOffset 0.25, with the current tab's left at 0 and the next tab's left
        // at 100, left becomes 25. On the last tab, or at offset 0, the marker sits exactly under
        // currentPosition.
        if (scrollOffset > 0.0F && currentPosition < pageCount - 1) {
            View nextSliderView = tabsContainer.getChildAt(currentPosition + 1);
            float nextSliderLeft = nextSliderView.getLeft();
            float nextSliderRight = nextSliderView.getRight();
            left = scrollOffset * nextSliderLeft + (1.0F - scrollOffset) * left;
            right = scrollOffset * nextSliderRight + (1.0F - scrollOffset)
                    * right;
        }
        // The bitmap is decoded from resources on every draw. The DrawAllocation suppression above
        // covers this allocation.
        Bitmap btm = BitmapFactory.decodeResource(getResources(),
                R.drawable.top_sel);
        // Each listed pairing of AppConfig.screenHeight and AppConfig.screenWidth lifts the bitmap
        // by its own amount above bottomOffset: 15, 27 or 26 pixels. Any other pairing uses 21.
        if (AppConfig.screenHeight == 480
                && AppConfig.screenWidth == 320) {
            if (layout.currentCategory == 7) {
                canvas.drawBitmap(btm, left + 8, i - bottomOffset - 15,
                        fillPaint);
            } else {
                canvas.drawBitmap(btm, left, i - bottomOffset - 15, fillPaint);
            }
        } else if (AppConfig.screenHeight == 1776
                && AppConfig.screenWidth == 1080) {
            if (layout.currentCategory == 7) {
                canvas.drawBitmap(btm, left + 16, i - bottomOffset - 27,
                        fillPaint);
            } else {
                canvas.drawBitmap(btm, left, i - bottomOffset - 27, fillPaint);
            }
        } else if (AppConfig.screenHeight == 1232
                && AppConfig.screenWidth == 800) {
            if (layout.currentCategory == 7) {
                canvas.drawBitmap(btm, left + 8, i - bottomOffset - 26,
                        fillPaint);
            } else {
                canvas.drawBitmap(btm, left, i - bottomOffset - 26, fillPaint);
            }
        } else {
            if (layout.currentCategory == 7) {
                canvas.drawBitmap(btm, left + 10, i - bottomOffset - 21,
                        fillPaint);
            } else {
                canvas.drawBitmap(btm, left, i - bottomOffset - 21, fillPaint);
            }
        }
    }

    /**
     * Saves no state: restoring ignores the parcel and saving returns null, so this view carries
     * no tab position across recreation.
     */
    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return null;
    }

}
