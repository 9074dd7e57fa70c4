/*
 * Plots timestamped ratio samples as one filled gray curve and shows the newest ratio as a
 * percentage in a text view. updateData turns each map entry into a point. The point's y is the
 * first value as a percentage of the second, and its x-axis label is the key formatted as
 * HH:mm:ss. It then rebuilds the whole LineChartData and posts a task that writes the last entry's
 * percentage to the percent text. Both views must already be bound by MemoryCurvesFrg_ViewBinding,
 * and zoom and touch are turned off again on every update.
 */
package com.belvarex.zoocleanmaster.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.belvarex.zoocleanmaster.R;

import app.common.core.ui.BaseFragment;

import common.support.base.helper.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class MemoryCurvesFrg extends BaseFragment {


    public LineChartView lineChartView;
    /**
     * Kept across calls and cleared at the start of each update, so the chart only shows the
     * current map. Index i is both a point's x and the value of its matching axis label.
     */
    public List<PointValue> pointValues = new ArrayList<>();
    public List<AxisValue> axisValues = new ArrayList<>();

    public TextView percent;

    public static MemoryCurvesFrg newInstance() {
        Bundle args = new Bundle();
        MemoryCurvesFrg fragment = new MemoryCurvesFrg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateData(ArrayMap<Long, Long[]> samples) {
        if (samples == null) {
            return;
        }
        do {
            // Any exception thrown while building the chart ends the rest of the update silently,
            // for example a null value array or views not yet bound.
            try {
                int sampleCount = samples.size();
                //设置折线的各项数据
                //循环创建X轴和点
                pointValues.clear();
                axisValues.clear();
                for (int i = 0; i < sampleCount; i++) {
                    final Long[] datas = samples.valueAt(i);
                    final long timestamp = samples.keyAt(i);
                    // Float division of the first value by the second: {3, 4} gives 0.75 * 100 =
                    // 75.0. A zero second value yields Infinity or NaN rather than an exception.
                    float rate = datas[0] * 1.0f / datas[1] * 100f;
                    pointValues.add(new PointValue(i, rate));
                    // Each label sits at the same index as its point, so label i names the time of
                    // sample i.
                    axisValues.add(new AxisValue(i).setLabel(AppUtil.formatTime(timestamp, "HH:mm:ss")));
                }
                //设置折线数据
                int colorGray = getResources().getColor(R.color.chart_gray);
                // The stroke width is 1 dp converted to pixels and rounded half up by the +0.5
                // before truncation: density 2.75 gives 3.25, which is stored as 3.
                Line line = new Line(pointValues).setColor(colorGray).setCubic(true).setFilled(true).setHasPoints(false).setHasLabels(true)
                        .setStrokeWidth((int) (1 * context.getResources().getDisplayMetrics().density + 0.5f));
                List<Line> lines = new ArrayList<>();
                lines.add(line);
                LineChartData data = new LineChartData();
                data.setLines(lines);

                //设置坐标轴
                Axis xAxis = new Axis(axisValues).setTextColor(colorGray).setHasLines(true).setLineColor(colorGray).setTextSize(9).setName(getString(R.string.axis_time)).setMaxLabelChars(20);
                Axis yAxis = new Axis().setHasLines(true).setTextColor(colorGray).setLineColor(colorGray).setMaxLabelChars(5).setName(getString(R.string.axis_memory));

                //把X轴Y轴设置到图表数据中
                data.setAxisXBottom(xAxis);
                data.setAxisYLeft(yAxis);

                //设置行为属性，禁止缩放和交互
                lineChartView.setZoomEnabled(false);
                lineChartView.setInteractive(false);
                lineChartView.setLineChartData(data);

                // Runs later on the base class handler and reads samples again at that moment, so
                // it shows the map's last entry as it is then, not as the loop saw it.
                handler.post(() -> {do {
                    final Long[] datas = samples.isEmpty() ? null : samples.valueAt(samples.size()-1);
                    // An empty map or a null value leaves the percent text as it was.
                    if(datas==null){
                        break;
                    }
                    float rate = datas[0] * 1.0f / datas[1] * 100f;
                    percent.setText(getString(R.string.share, rate) + "%");
                } while (false);
                });
            } catch (Exception e) {
            }
        } while (false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_memory_curves;
    }
}
