/*
 * Builds a score-over-time chart from absolutely placed child views, each positioned only by top
 * and left margins computed in one pass. Each node adds a vertical day column, a date label, and a
 * horizontal line with a value label at its score. A later loop fills in gridlines for the
 * remaining integer levels between the computed bottom and top. One pixel step, spaceToDraw,
 * serves as both column width and per-level height, and every vertical offset is divided by
 * interval to compress tall ranges. A LineChartView is laid over the grid, sized and offset so its
 * value range lines up with the same levels.
 */
package com.belmevex.mytest.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.ChartNode;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.data.my_model.model_chart.Line;
import com.belmevex.mytest.data.my_model.model_chart.LineChartData;
import com.belmevex.mytest.data.my_model.model_chart.PointValue;
import chartview.LineChartView;

import java.util.ArrayList;
import java.util.List;

public class LineChartDrawView extends RelativeLayout {
    public LineChartDrawView(Context context) {
        super(context);
    }

    /**
     * Builds the whole chart at construction; width becomes the layout width and the basis for all
     * spacing, while the one-argument constructor adds no children.
     */
    public LineChartDrawView(Context context, int width, List<ChartNode> lstChartNode, int targetScore) {
        super(context);
        initUI(context, width, lstChartNode, targetScore);
    }

    private void initUI(Context context, int width, List<ChartNode> lstChartNode, int targetScore) {
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        RelativeLayout.LayoutParams layoutParams;
        int paddingVertical = (int) DialogHelper.convertDpToPixel(2, context);
        int paddingVertical4 = (int) DialogHelper.convertDpToPixel(8, context);
        int marginVertical4 = (int) DialogHelper.convertDpToPixel(10, context);
        int padding24 = (int) DialogHelper.convertDpToPixel(24, context);
        int padding16 = (int) DialogHelper.convertDpToPixel(16, context);
        int paddingHorizontal20 = (int) DialogHelper.convertDpToPixel(20, context);

        // This pixel budget drives both axes, since spaceToDraw below is used as the column width
        // and as the height of one score level before division by interval.
        int drawableAreaHeight = width - paddingHorizontal20;

        int numOfPoint = lstChartNode.size();
        // An empty list leaves only the layout params set, with no children.
        if (numOfPoint == 0) return;
        // At least five columns are reserved, so with two points each column takes a fifth of the
        // width and the unused columns stay empty on the right.
        int minLine = Math.max(numOfPoint, 5);
        int spaceToDraw = drawableAreaHeight / minLine;
        // minVal starts at -1 to mean not yet set, while maxVal starts at 0, so a list of only
        // negative values keeps maxVal at 0.
        float maxVal = 0;
        float minVal = -1;
        int scoreCount = 1;
        for (ChartNode chartNode : lstChartNode) {
            if (chartNode.getExp() > maxVal) {
                maxVal = chartNode.getExp();
            }
            if (minVal == -1 || chartNode.getExp() < minVal) {
                minVal = chartNode.getExp();
            }
        }

        // The scale bottom sits two levels (scoreCount + 1) below the lower of the target and the
        // minimum, clamped at 0. Example: target 5 with minimum 7 gives startVal 3, and target 8
        // with minimum 6 gives 4.
        int startVal = 0;
        if (targetScore < minVal) {
            startVal = targetScore > scoreCount + 1 ? targetScore - (scoreCount + 1) : 0;
        } else {
            startVal = (int) minVal > scoreCount + 1 ? (int) minVal - (scoreCount + 1) : 0;
        }

        // Rounds a fractional maximum up so the top gridline is at or above every point, e.g. 9.5
        // becomes 10.
        if (maxVal > (int) maxVal) {
            maxVal = (int) maxVal + 1;
        }

        // interval divides every vertical pixel offset, squeezing level spacing as the range
        // grows. Example: values 6 to 10 with startVal 4 give check = 10 - (6 - 4) = 8, so
        // interval 2.
        int interval = 1;
        if (numOfPoint == 1) {
            interval = 1;
        } else {
            int check = (int) maxVal - ((int) minVal - startVal);
            interval = check / 4;
        }
        // heightToDraw is used as the width of the horizontal bands and lines. numTargetDistance
        // adds levels above the maximum so the scale reaches two above the target; target 9 with
        // maximum 10 adds 1.
        int heightToDraw = minLine * spaceToDraw;
        int heightOfTarget = (int) maxVal - startVal;
        int heightToDrawWithTarget = heightOfTarget * spaceToDraw;
        int numTargetDistance = 0;
        if (targetScore + 2 > (int) maxVal) {
            numTargetDistance = targetScore + 2 - (int) maxVal;
        }
        int heightTargetDistance = numTargetDistance * spaceToDraw;

        // A single point or a narrow range falls back to a quarter of the full level span, never
        // below 1. Example: values 3 to 5 with target 4 give check 0, then (4 + 1) / 4 = 1.
        if (interval < 2) {
            interval = (heightOfTarget + numTargetDistance) / 4;
            if (interval == 0) {
                interval = 1;
            }
        }

        int heightOfLine = (int) DialogHelper.convertDpToPixel(1, context);


        // Holds "(level)" markers for levels that already have a horizontal line
        StringBuilder processedLevel = new StringBuilder();

        // Columns sit at (pos - this) steps, so the first node lands one step right of the left
        // padding and later nodes are spaced by their pos gap.
        int pos = lstChartNode.get(0).getPos() - 1;

        // Background band above the target score
        View viewAbove = new View(getContext());
        // Spans the top level down to the target. Worked case with spaceToDraw 100, startVal 4,
        // maxVal 10, target 8, interval 2: height1 = (10 + 0 - 8) * 100 / 2 = 100, covering y 100
        // to 200.
        int height1 = ((int) maxVal + numTargetDistance - targetScore) * spaceToDraw / interval;
        layoutParams = new RelativeLayout.LayoutParams(heightToDraw, height1);
        layoutParams.setMargins(padding24, spaceToDraw, padding16, 0);
        viewAbove.setLayoutParams(layoutParams);
        viewAbove.setBackgroundColor(context.getResources().getColor(R.color.colorGreen_7));
        addView(viewAbove);

        // Background band below the target score
        View viewBelow = new View(getContext());
        // Starts where the upper band ends and runs to the bottom level: (8 - 4) * 100 / 2 = 200
        // in the same case, covering y 200 to 400.
        int height2 = (targetScore - startVal) * spaceToDraw / interval;
        layoutParams = new RelativeLayout.LayoutParams(heightToDraw, height2);
        layoutParams.setMargins(padding24, height1 + spaceToDraw, padding16, 0);
        viewBelow.setLayoutParams(layoutParams);
        viewBelow.setBackgroundColor(context.getResources().getColor(R.color.colorRed_5));
        addView(viewBelow);

        for (ChartNode chartNode : lstChartNode) {
            // Day column: a 1dp vertical line reaching from the top level to the bottom level.
            DividerView dashedLineView = new DividerView(context, 1, R.color.colorGray);
            layoutParams = new RelativeLayout.LayoutParams(heightOfLine, (heightToDrawWithTarget + heightTargetDistance) / interval);
            layoutParams.setMargins((chartNode.getPos() - pos) * spaceToDraw + padding24, spaceToDraw, 0, 0);
            dashedLineView.setLayoutParams(layoutParams);
            addView(dashedLineView);

            TextView txtDate = new TextView(context);
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The date label sits just under the bottom level, 8dp lower before division, and 2dp
            // left of its column line.
            layoutParams.setMargins((chartNode.getPos() - pos) * spaceToDraw + padding24 - paddingVertical, (heightToDrawWithTarget + paddingVertical4 + heightTargetDistance) / interval + spaceToDraw, 0, 0);
            txtDate.setLayoutParams(layoutParams);
            txtDate.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo));
            txtDate.setTextColor(getContext().getResources().getColor(R.color.colorTextBlack));
            txtDate.setTextSize(13);
            txtDate.setText(String.valueOf(chartNode.getDay()));
            addView(txtDate);

            // Exact float equality, so 8.5 with target 8 is not treated as the target.
            boolean isTarget = chartNode.getExp() == targetScore;

            DividerView viewV = new DividerView(context, 0, isTarget ? R.color.colorGreen_4 : R.color.colorGray);
            layoutParams = new RelativeLayout.LayoutParams(heightToDraw, (isTarget ? heightOfLine * 2 : heightOfLine));
            // A value v maps to y = (heightToDrawWithTarget - (v - startVal) * spaceToDraw +
            // heightTargetDistance) / interval + spaceToDraw; in the worked case 8 gives (600 -
            // 400) / 2 + 100 = 200, exactly the band boundary.
            layoutParams.setMargins(padding24, (heightToDrawWithTarget - (int) ((chartNode.getExp() - startVal) * spaceToDraw) + heightTargetDistance) / interval + spaceToDraw, padding16, 0);
            viewV.setLayoutParams(layoutParams);
            addView(viewV);

            TextView txtExp = new TextView(context);
            layoutParams = new RelativeLayout.LayoutParams(paddingHorizontal20, LayoutParams.WRAP_CONTENT);
            // Raised by 10dp so the text sits roughly centred on its line; the 20dp width forms
            // the left label column.
            layoutParams.setMargins(0, (heightToDrawWithTarget - (int) ((chartNode.getExp() - startVal) * spaceToDraw) + heightTargetDistance) / interval - marginVertical4 + spaceToDraw, 0, 0);
            txtExp.setLayoutParams(layoutParams);
            txtExp.setTypeface(ResourcesCompat.getFont(getContext(), (isTarget ? R.font.svn_avo_bold : R.font.svn_avo)));
            txtExp.setTextColor(getContext().getResources().getColor((isTarget ? R.color.colorGreen_4 : R.color.colorTextBlack)));
            txtExp.setTextSize(13);
            txtExp.setGravity(Gravity.CENTER_HORIZONTAL);
            txtExp.setText(convertFloatToInt(chartNode.getExp()));
            addView(txtExp);

            if (isTarget) {
                TextView txtTarget = new TextView(context);
                layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(padding24, (heightToDrawWithTarget - (int) ((chartNode.getExp() - startVal) * spaceToDraw) + heightTargetDistance) / interval + spaceToDraw - padding16, 0, 0);
                txtTarget.setLayoutParams(layoutParams);
                txtTarget.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo_bold));
                txtTarget.setTextColor(getContext().getResources().getColor(R.color.colorGreen_4));
                txtTarget.setTextSize(10);
                txtTarget.setText(context.getString(R.string.target_score));
                addView(txtTarget);
            }
            // Parentheses keep "(1)" from matching inside "(12)". A fractional value marks the
            // level of its integer part, unless that level is the target.
            if (isTarget || (int) (chartNode.getExp()) != targetScore) {
                processedLevel.append("(").append((int) (chartNode.getExp())).append(")");
            }
        }

        // Fills in every integer level from the bottom to the extended top whose line no node
        // drew, checked against the markers in processedLevel.
        for (int i = startVal; i <= maxVal + numTargetDistance; i++) {
            if (!processedLevel.toString().contains("(" + i + ")")) {
                boolean isTarget = i == targetScore;
                int heightOfLevel = heightToDrawWithTarget - ((i - startVal) * spaceToDraw) + heightTargetDistance;
                DividerView line = new DividerView(context, 0, isTarget ? R.color.colorGreen_4 : R.color.colorGray_2);
                layoutParams = new RelativeLayout.LayoutParams(heightToDraw, isTarget ? heightOfLine * 2 : heightOfLine);
                layoutParams.setMargins(padding24, heightOfLevel / interval + spaceToDraw, padding16, 0);
                line.setLayoutParams(layoutParams);
                addView(line);

                // Level 0 gets a gridline but no number.
                if (i > 0) {
                    TextView txtItemLevel = new TextView(context);
                    layoutParams = new RelativeLayout.LayoutParams(paddingHorizontal20, LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, heightOfLevel / interval + spaceToDraw - marginVertical4, 0, 0);
                    txtItemLevel.setLayoutParams(layoutParams);
                    txtItemLevel.setTypeface(ResourcesCompat.getFont(getContext(), isTarget ? R.font.svn_avo_bold : R.font.svn_avo));
                    txtItemLevel.setTextColor(getContext().getResources().getColor(isTarget ? R.color.colorGreen_4 : R.color.colorGray_2));
                    txtItemLevel.setTextSize(isTarget ? 13 : 12);
                    txtItemLevel.setGravity(Gravity.CENTER_HORIZONTAL);
                    txtItemLevel.setText(String.valueOf(i));
                    addView(txtItemLevel);
                }

                if (isTarget) {
                    TextView txtItemLevel = new TextView(context);
                    layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(padding24, heightOfLevel / interval + spaceToDraw - padding16, 0, 0);
                    txtItemLevel.setLayoutParams(layoutParams);
                    txtItemLevel.setTypeface(ResourcesCompat.getFont(getContext(), R.font.svn_avo_bold));
                    txtItemLevel.setTextColor(getContext().getResources().getColor(R.color.colorGreen_4));
                    txtItemLevel.setTextSize(10);
                    txtItemLevel.setText(context.getString(R.string.target_score));
                    addView(txtItemLevel);
                }
                processedLevel.append("(").append(i).append(")");
            }
        }

        // maxExp and minExp repeat the earlier scan, but maxExp stays unrounded, unlike maxVal, so
        // the chart range can sit a fraction below the grid top.
        List<PointValue> lstPointValue = new ArrayList<>(numOfPoint);

        float maxExp = 0;
        float minExp = -1;
        for (ChartNode chartNode : lstChartNode) {
            if (chartNode.getExp() > maxExp) {
                maxExp = chartNode.getExp();
            }
            if (chartNode.getExp() < minExp || minExp == -1) {
                minExp = chartNode.getExp();
            }
            lstPointValue.add(new PointValue(chartNode.getPos(), chartNode.getExp()));
        }

        Line line = new Line(lstPointValue).setColor(context.getResources().getColor(R.color.colorGreen_3)).setCubic(true);

        List<Line> lines = new ArrayList<>(1);
        lines.add(line);

        // Invisible line that fixes the vertical range of the chart
        List<PointValue> lstPointRange = new ArrayList<>(2);
        lstPointRange.add(new PointValue(1f, minExp - 1));
        lstPointRange.add(new PointValue(2f, maxExp + 1));
        line = new Line(lstPointRange).setColor(Color.TRANSPARENT).setCubic(false);
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        LineChartView chartView = new LineChartView(context);

        // Height covers levels minExp - 1 to maxExp + 1, matching the invisible range line:
        // (maxVal - startVal) minus (minExp - 1 - startVal) minus (maxVal - maxExp - 1) leaves
        // maxExp - minExp + 2 steps, then / interval, plus 20dp. For values 6 to 10 that is 6 *
        // 100 / 2 = 300 plus 20dp.
        layoutParams = new LayoutParams((numOfPoint - 1) * spaceToDraw + paddingHorizontal20, (heightToDrawWithTarget - ((int) ((minExp - 1 - startVal) * spaceToDraw)) - (int) ((maxVal - maxExp - 1) * spaceToDraw)) / interval + paddingHorizontal20);
        // The top margin is the y of level maxExp + 1 less 10dp, half the added padding: (-100 +
        // 0) / 2 + 100 = 50 in the worked case. The right margin grows by one step per unused
        // column when there are fewer than five points.
        layoutParams.setMargins(padding16 - paddingVertical + spaceToDraw, ((int) ((maxVal - maxExp - 1) * spaceToDraw) + heightTargetDistance) / interval - marginVertical4 + spaceToDraw, padding16 - marginVertical4 + spaceToDraw * (Math.max(numOfPoint, 5) - numOfPoint), (int) ((minExp - 1 - startVal) * spaceToDraw) / interval + marginVertical4);
        chartView.setLayoutParams(layoutParams);
        addView(chartView);

        chartView.setLineChartData(data);
    }

    /**
     * Shows whole values without a decimal part, e.g. 7.0 as "7" and 7.5 as "7.5".
     */
    private String convertFloatToInt(float value) {
        return value - (int) value > 0 ? String.valueOf(value) : String.valueOf((int) value);
    }
}
