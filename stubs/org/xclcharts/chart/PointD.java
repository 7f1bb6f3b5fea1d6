// Stand-in for the XclCharts data point (stubs/).
package org.xclcharts.chart;

public class PointD {
    public double x;
    public double y;

    public PointD() {
    }

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
