/*
 * Source of line chart data, exposed through a single getter.
 */
package app.chart2;

import com.belmevex.mytest.data.my_model.model_chart.LineChartData;

public interface ChartDataProvider {
    LineChartData getLineChartData();
}
