/*
 * Maps chart data coordinates to pixels and keeps the visible viewport inside the maximum
 * viewport. setMaxViewport must run before setCurrentViewport, because it derives the minimum
 * width and height (one twentieth of the max) that setCurrentViewport enforces. constrainViewport
 * pans by keeping the current size, then delegates. Data space is y-up, with top greater than
 * bottom. Pixel space is y-down, which is why computeY subtracts from chartRect.bottom.
 */
package app.chart;

import android.graphics.Point;
import android.graphics.Rect;

import listener.EmptyViewportChangeListener;

import com.belmevex.mytest.data.my_model.model_chart.Viewport;

public class ChartViewportHelper {
    public int surfaceWidth;
    public int surfaceHeight;
    public EmptyViewportChangeListener callback;
    public Viewport maxViewport;//最大区间
    public Viewport currentViewport;//当前区间
    public Rect labelRect, contentRect, chartRect;
    public float minViewportHeight, minViewportWidth;

    //计算点的x坐标
    public float computeX(float r) {
        // Linear map from data to pixels. With a 200-pixel chart showing 0 to 10, r = 5 gives
        // chartRect.left + 20 * 5 = left + 100.
        return chartRect.left + chartRect.width() / currentViewport.width() * (r - currentViewport.left);
    }

    //计算点的y坐标
    public float computeY(float r) {
        return chartRect.bottom - chartRect.height() / currentViewport.height() * (r - currentViewport.bottom);
    }

    //计算最大区间对应的像素尺寸----------
    public void computeScale(Point gridPoint) {
        // Gives the pixel size the whole max viewport would have at the current zoom. A max width
        // of 100 with a current width of 10 on a 200-pixel chart yields 2000.
        gridPoint.set(
                (int) ((maxViewport.width() * chartRect.width()) / currentViewport.width()),
                (int) ((maxViewport.height() * chartRect.height()) / currentViewport.height())
        );
    }

    //设置当前区间-----------
    public void setCurrentViewport(float left, float top, float right, float bottom) {
        final Viewport maxVp = this.maxViewport;

        // A span narrower than the minimum is widened to the right, then shifted back inside the
        // max bounds. With a max of 0 to 100 and a minimum of 5, the request 98 to 99 becomes 103,
        // then 95 to 100.
        if (right - left < this.minViewportWidth) {
            right = left + this.minViewportWidth;
            if (left < maxVp.left) {
                left = maxVp.left;
                right = left + this.minViewportWidth;
            } else if (right > maxVp.right) {
                right = maxVp.right;
                left = right - this.minViewportWidth;
            }
        }

        // Same rule vertically: bottom is pulled down to reach the minimum height, and the span
        // slides back if it pokes outside top or bottom.
        if (top - bottom < this.minViewportHeight) {
            bottom = top - this.minViewportHeight;
            if (top > maxVp.top) {
                top = maxVp.top;
                bottom = top - this.minViewportHeight;
            } else if (bottom < maxVp.bottom) {
                bottom = maxVp.bottom;
                top = bottom + this.minViewportHeight;
            }
        }

        // The final clamp guarantees the current viewport never leaves the max viewport, even if
        // the min-size step could not fit.
        this.currentViewport.left = Math.max(maxViewport.left, left);
        this.currentViewport.top = Math.min(maxViewport.top, top);
        this.currentViewport.right = Math.min(maxViewport.right, right);
        this.currentViewport.bottom = Math.max(maxViewport.bottom, bottom);

        // 监听器必须已设置
        callback.getClass();
    }

    public void insetContentRect(int left, int top, int right, int bottom) {
        // The content rect and the chart rect shrink by the same margins; insetChartRect alone
        // shrinks only the chart rect.
        contentRect.left += left;
        contentRect.top += top;
        contentRect.right -= right;
        contentRect.bottom -= bottom;
        insetChartRect(left, top, right, bottom);
    }

    //set表格大小------------
    public void insetChartRect(int left, int top, int right, int bottom) {
        chartRect.left += left;
        chartRect.top += top;
        chartRect.right -= right;
        chartRect.bottom -= bottom;
    }

    //设置最大区间-----------
    public void setMaxViewport(Viewport viewport) {
        maxViewport.set(viewport.left, viewport.top, viewport.right, viewport.bottom);
        minViewportWidth = maxViewport.width() / 20.0F; //计算最小宽度为最大宽度的1/20
        minViewportHeight = maxViewport.height() / 20.0F; //计算最小高度1/20
    }

    //设置当前区间的左上角
    public void constrainViewport(float left, float top) {
        final float width = currentViewport.width();
        final float height = currentViewport.height();

        // Clamps left so that left + width stays at or below max right, and top so that top -
        // height stays at or above max bottom. With a max of 0 to 100 and a width of 20, left 90
        // becomes 80.
        left = Math.max(maxViewport.left, Math.min(left, maxViewport.right - width));
        top = Math.max(maxViewport.bottom + height, Math.min(top, maxViewport.top));
        setCurrentViewport(left, top, left + width, top - height);
    }

}
