// Stand-in for the XclCharts value axis (stubs/): its range and step.
package org.xclcharts.renderer.axis;

public class DataAxis {
    private double axisMax = 100;
    private double axisMin = 0;
    private double axisSteps = 10;

    public double getAxisMax() {
        return axisMax;
    }

    public void setAxisMax(double axisMax) {
        this.axisMax = axisMax;
    }

    public double getAxisMin() {
        return axisMin;
    }

    public void setAxisMin(double axisMin) {
        this.axisMin = axisMin;
    }

    public double getAxisSteps() {
        return axisSteps;
    }

    public void setAxisSteps(double axisSteps) {
        this.axisSteps = axisSteps;
    }
}
