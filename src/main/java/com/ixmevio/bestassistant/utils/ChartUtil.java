/*
 * Fills a LineChart with one styled line whose x positions are labelled from a parallel list of
 * strings, then redraws it.
 */
package com.ixmevio.bestassistant.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.List;

/**
 * 图表: 折线图
 */
public class ChartUtil {

    /**
     * 显示一条折线, xVals是横轴的标签(与点的序号对应), yVals是各点
     */
    public static void showChart(LineChart lineChart, List<String> xVals, List<Entry> yVals) {
        // The empty label leaves this line's legend entry without text.
        LineDataSet dataSet = new LineDataSet(yVals, "");
        dataSet.setColor(Color.parseColor("#1E88E5"));
        dataSet.setLineWidth(2f);
        dataSet.setDrawValues(true);
        // IndexAxisValueFormatter maps x to xVals by index, so an entry at x = 2 is labelled
        // xVals.get(2); entries need x values from 0 to n-1.
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xVals));
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }
}
