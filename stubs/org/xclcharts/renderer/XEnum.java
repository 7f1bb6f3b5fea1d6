// Stand-in for the XclCharts enums (stubs/): only the dot style.
package org.xclcharts.renderer;

public class XEnum {
    public enum DotStyle {
        HIDE, DOT, RING, RECT
    }
}
