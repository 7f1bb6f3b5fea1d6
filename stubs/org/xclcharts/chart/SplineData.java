// Stand-in for the XclCharts line series (stubs/): label, points, colour and the line paint.
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

public class SplineData {
    private String label;
    private List<PointD> points;
    private int color;
    /**
     * Nothing in this stub reads this flag, so no point labels are ever drawn; in XclCharts,
     * setting it true shows each point's value label.
     */
    private boolean labelVisible = true;
    private XEnum.DotStyle dotStyle = XEnum.DotStyle.DOT;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SplineData() {
        this("", new ArrayList<PointD>(), 0);
    }

    public SplineData(String label, List<PointD> points, int color) {
        this.label = label;
        this.points = points;
        setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<PointD> getPoints() {
        return points;
    }

    public void setPoints(List<PointD> points) {
        this.points = points;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        linePaint.setColor(color);
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }

    public XEnum.DotStyle getDotStyle() {
        return dotStyle;
    }

    public void setDotStyle(XEnum.DotStyle dotStyle) {
        this.dotStyle = dotStyle;
    }
}
