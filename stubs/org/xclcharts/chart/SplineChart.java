// Stand-in for the XclCharts line chart renderer (stubs/): holds categories, series and axis ranges and
// draws each series as straight segments with its paint (no labels, legend or grid).
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.DataAxis;

import java.util.ArrayList;
import java.util.List;

public class SplineChart {
    private List<String> categories = new ArrayList<>();
    private List<SplineData> dataSource = new ArrayList<>();
    private final DataAxis dataAxis = new DataAxis();
    private double categoryAxisMax = 100;
    private double categoryAxisMin = 0;
    private float width;
    private float height;

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<SplineData> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<SplineData> dataSource) {
        this.dataSource = dataSource;
    }

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public void setCategoryAxisMax(double max) {
        categoryAxisMax = max;
    }

    public void setCategoryAxisMin(double min) {
        categoryAxisMin = min;
    }

    /** Screen x of a category value (0 at the left edge). */
    public float xOf(double x) {
        double range = categoryAxisMax - categoryAxisMin;
        return range == 0 ? 0 : (float) ((x - categoryAxisMin) / range * width);
    }

    /** Screen y of a data value (0 at the top edge). */
    public float yOf(double y) {
        double range = dataAxis.getAxisMax() - dataAxis.getAxisMin();
        return range == 0 ? height : (float) (height - (y - dataAxis.getAxisMin()) / range * height);
    }

    public boolean render(Canvas canvas) {
        if (canvas == null || dataSource == null) {
            return false;
        }
        for (SplineData data : dataSource) {
            if (data == null || data.getPoints() == null) {
                continue;
            }
            Paint paint = data.getLinePaint();
            PointD prev = null;
            for (PointD p : data.getPoints()) {
                if (prev != null) {
                    // In this stub each pair of neighbouring points is joined by a straight
                    // segment, whereas XclCharts draws a SplineChart's line as a curve.
                    canvas.drawLine(xOf(prev.x), yOf(prev.y), xOf(p.x), yOf(p.y), paint);
                }
                if (data.getDotStyle() != XEnum.DotStyle.HIDE) {
                    // Here every dot style except HIDE gives the same stroked circle of radius 4;
                    // XclCharts draws RING and RECT as shapes of their own.
                    canvas.drawCircle(xOf(p.x), yOf(p.y), 4, paint);
                }
                prev = p;
            }
        }
        return true;
    }
}
