/*
 * Lays children out in wrapping rows. onMeasure and onLayout walk the children in the same order
 * with the same break rule, so the rows found while measuring are the rows placed. onLayout hands
 * each finished row to layoutRow, which shifts the row by the container's horizontal gravity and
 * places each child vertically by its own LayoutParams gravity. GONE children take no space in
 * either pass, and margins count toward every child's width and height.
 */
package com.renrora.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.house.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in rows, starting a new row when the next child does not
 * fit. android:gravity places the rows horizontally (left, center, right); a child's
 * android:layout_gravity places it vertically within its row (top, center, bottom).
 */
public class FlowLayout extends ViewGroup {

    /**
     * Only the horizontal part is read, in layoutRow; by default rows start at the left padding.
     */
    private int gravity = Gravity.LEFT | Gravity.TOP;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Reads android:gravity from the view's attributes and keeps the default when it is
            // absent.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyle, 0);
            gravity = a.getInt(R.styleable.FlowLayout_android_gravity, gravity);
            a.recycle();
        }
    }

    public void setGravity(int gravity) {
        // Only a real change asks for a new layout pass.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width no row ever breaks, so all visible children go on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Used width is 0, so each child is measured against the full width rather than what
            // is left of its row; the check below decides the row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // rowWidth > 0 puts a child wider than maxWidth on a row of its own instead of leaving
            // an empty row before it. Example: maxWidth 100, children 60 and 50 wide: 60 fits, 60
            // + 50 > 100, so the 50 starts row two and widest is 60.
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                widest = Math.max(widest, rowWidth);
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Closes the last row, which the loop never ends itself; with no visible children both
        // stay 0 and only padding is left.
        widest = Math.max(widest, rowWidth);
        height += rowHeight;

        int width = widest + getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        // resolveSize fits the wanted size to the spec: EXACTLY takes the spec size, AT_MOST caps
        // at it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final bounds; rows break as in onMeasure when this equals the width that pass
        // worked with.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        List<View> row = new ArrayList<View>();
        int rowWidth = 0;
        int rowHeight = 0;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                // Places the finished row before this child starts the next; top then moves down
                // by that row's tallest margin box.
                layoutRow(row, top, rowWidth, rowHeight, maxWidth);
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Places the last row; with no visible children the list is empty and nothing is laid out.
        layoutRow(row, top, rowWidth, rowHeight, maxWidth);
    }

    private void layoutRow(List<View> row, int top, int rowWidth, int rowHeight, int maxWidth) {
        int left = getPaddingLeft();
        // getAbsoluteGravity turns START and END into LEFT or RIGHT for the layout direction.
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            // Example: maxWidth 300, rowWidth 200 starts the row 50 px past the left padding. A
            // row wider than maxWidth gives a negative offset, so it starts left of the padding.
            left += (maxWidth - rowWidth) / 2;
        } else if (horizontal == Gravity.RIGHT) {
            left += maxWidth - rowWidth;
        }
        for (View child : row) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Room left in the row around this child's margin box; the tallest child has 0.
            int space = rowHeight - h - lp.topMargin - lp.bottomMargin;
            int childTop = top + lp.topMargin;
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical == Gravity.CENTER_VERTICAL) {
                childTop += space / 2;
            } else if (vertical == Gravity.BOTTOM) {
                childTop += space;
            }
            int childLeft = left + lp.leftMargin;
            child.layout(childLeft, childTop, childLeft + w, childTop + h);
            // Advances by the whole margin box, so the next child's left margin starts after this
            // child's right margin.
            left += w + lp.leftMargin + lp.rightMargin;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false makes ViewGroup convert other types through
        // generateLayoutParams(ViewGroup.LayoutParams), which keeps the casts in both passes
        // valid.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        /** Vertical place of the child within its row. */
        public int gravity = Gravity.TOP;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
            gravity = a.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, gravity);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Margins are copied from any MarginLayoutParams, gravity only from another
         * FlowLayout.LayoutParams; other sources get zero margins and TOP.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (source instanceof LayoutParams) {
                gravity = ((LayoutParams) source).gravity;
            }
        }
    }
}
