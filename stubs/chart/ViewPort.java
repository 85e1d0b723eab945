// Stands in for MPAndroidChart's ViewPortHandler (touch matrix, content rectangle, chart height).
package chart;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPort {
    public final Matrix touchMatrix = new Matrix();
    public final RectF contentRect = new RectF();
    public float chartHeight;
}
