/*
 * Draws SplineData series in a plot box set in from the padding by fixed margins for axis text and
 * the legend. The setters only store data and do not redraw; initView computes the x range over
 * all points and invalidates, so it has to follow addchartData for the x mapping to use the new
 * points. xOf maps that range across the box, yOf maps axisMin..axisMax from bottom to top, and
 * onDraw draws axes, labels, series and legend in that order.
 */
package com.renrora.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.chart.PointD;
import org.xclcharts.chart.SplineData;
import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Price line chart: a y axis from setchartAxis (min at the bottom, max at the top), x labels
 * spread evenly over the points' x range, each series drawn as straight segments in its paint,
 * with its dots and its label in a legend row at the top.
 */
public class SplineChart03View extends View {

    private double axisMax = 100;
    private double axisMin = 0;
    /**
     * Labels are not tied to point x values; onDraw spreads them evenly over xMin..xMax.
     */
    private final List<String> labels = new ArrayList<String>();
    private final List<SplineData> series = new ArrayList<SplineData>();
    /**
     * Set only by initView; both are 0 before it has run.
     */
    private double xMin;
    private double xMax;

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SplineChart03View(Context context) {
        this(context, null);
    }

    public SplineChart03View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplineChart03View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.rgb(204, 204, 204));
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.rgb(102, 102, 102));
        textPaint.setTextSize(10 * density);
    }

    /** The y axis range. */
    public void setchartAxis(double max, double min) {
        axisMax = max;
        axisMin = min;
    }

    /** The x labels, one per point index. */
    public void addchartLabels(List<String> chartLabels) {
        labels.clear();
        if (chartLabels != null) {
            labels.addAll(chartLabels);
        }
    }

    /** The series to draw; replaces the ones set before. */
    public void addchartData(SplineData... data) {
        series.clear();
        if (data != null) {
            // addchartData drops null entries and never adds them to the list.
            for (SplineData d : Arrays.asList(data)) {
                if (d != null) {
                    series.add(d);
                }
            }
        }
    }

    /** Takes the data set so far and redraws. */
    public void initView() {
        // Starting at the extremes lets the first point set both bounds.
        xMin = Double.MAX_VALUE;
        xMax = -Double.MAX_VALUE;
        for (SplineData d : series) {
            if (d.getPoints() == null) {
                continue;
            }
            for (PointD p : d.getPoints()) {
                xMin = Math.min(xMin, p.x);
                xMax = Math.max(xMax, p.x);
            }
        }
        // With no points xMin stays above xMax; both become 0 and xOf then puts everything at the
        // left edge.
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
        }
        invalidate();
    }

    public double getAxisMax() {
        return axisMax;
    }

    public double getAxisMin() {
        return axisMin;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<SplineData> getSeries() {
        return series;
    }

    private float left() {
        return getPaddingLeft() + 40 * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 10 * density;
    }

    private float top() {
        return getPaddingTop() + 24 * density;
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - 20 * density;
    }

    private float xOf(double x) {
        double range = xMax - xMin;
        // A single x value or none has no width, so all points fall on the left axis.
        if (range <= 0) {
            return left();
        }
        return (float) (left() + (x - xMin) / range * (right() - left()));
    }

    private float yOf(double y) {
        double range = axisMax - axisMin;
        // Only a range of 0 is caught; a max below min gives a negative range and turns the y axis
        // upside down.
        if (range == 0) {
            return bottom();
        }
        // Example: axis 0..100, box top 24 px, bottom 180 px, y 25 gives 180 - 0.25 * 156 = 141
        // px.
        return (float) (bottom() - (y - axisMin) / range * (bottom() - top()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (300 * density) + getPaddingLeft() + getPaddingRight();
        int h = (int) (200 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when the view is too small for the fixed margins, so no mapping runs on a
        // negative size.
        if (right() <= left() || bottom() <= top()) {
            return;
        }
        // Axes and the y range at both ends.
        canvas.drawLine(left(), top(), left(), bottom(), axisPaint);
        canvas.drawLine(left(), bottom(), right(), bottom(), axisPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Axis ends are cut to long, so 99.9 shows as 99.
        canvas.drawText(String.valueOf((long) axisMax), left() - 4 * density, top() + textPaint.getTextSize() / 2, textPaint);
        canvas.drawText(String.valueOf((long) axisMin), left() - 4 * density, bottom(), textPaint);

        // X labels, label i at the i-th of the evenly spread positions.
        textPaint.setTextAlign(Paint.Align.CENTER);
        int n = labels.size();
        for (int i = 0; i < n; i++) {
            // Example: 3 labels over x 0..10 fall at 0, 5 and 10; a single label goes at xMin.
            double x = n == 1 ? xMin : xMin + (xMax - xMin) * i / (n - 1);
            canvas.drawText(labels.get(i), xOf(x), bottom() + textPaint.getTextSize() + 4 * density, textPaint);
        }

        // Series and legend.
        textPaint.setTextAlign(Paint.Align.LEFT);
        float legendX = left();
        for (SplineData d : series) {
            Paint paint = d.getLinePaint();
            List<PointD> points = d.getPoints();
            PointD prev = null;
            if (points != null) {
                for (PointD p : points) {
                    // Each point after the first joins the one before with a straight segment in
                    // the series paint.
                    if (prev != null) {
                        canvas.drawLine(xOf(prev.x), yOf(prev.y), xOf(p.x), yOf(p.y), paint);
                    }
                    drawDot(canvas, d, xOf(p.x), yOf(p.y));
                    prev = p;
                }
            }
            String label = d.getLabel();
            if (label != null && label.length() > 0) {
                float y = getPaddingTop() + 12 * density;
                // The series' own paint is borrowed, so its style is saved and put back around the
                // filled swatch.
                Paint.Style style = paint.getStyle();
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(legendX, y - 8 * density, legendX + 8 * density, y, paint);
                paint.setStyle(style);
                canvas.drawText(label, legendX + 12 * density, y, textPaint);
                // The next legend entry starts after the swatch, a gap, the text width and another
                // gap.
                legendX += 12 * density + textPaint.measureText(label) + 12 * density;
            }
        }
    }

    private void drawDot(Canvas canvas, SplineData d, float x, float y) {
        XEnum.DotStyle dot = d.getDotStyle();
        if (dot == null || dot == XEnum.DotStyle.HIDE) {
            return;
        }
        Paint paint = d.getLinePaint();
        Paint.Style style = paint.getStyle();
        // RING draws an outline, any other shown style a filled circle of radius 3 dp, and the
        // paint's style is restored after.
        paint.setStyle(dot == XEnum.DotStyle.RING ? Paint.Style.STROKE : Paint.Style.FILL);
        canvas.drawCircle(x, y, 3 * density, paint);
        paint.setStyle(style);
    }
}
