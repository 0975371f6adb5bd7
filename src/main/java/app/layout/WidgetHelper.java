/*
 * Keeps a growable list of child ConstraintWidgets on a widget that is itself a ConstraintWidget.
 * Children enter through add, which skips null and the helper itself; clear empties the list, and
 * copy rebuilds it from another helper through a map from old widgets to new ones. updateSolver
 * puts every child into a WidgetGroup before searching each child's dependents, and getFirstMargin
 * scans the children in the order they were added.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WidgetHelper extends ConstraintWidget implements WidgetCollector {
    /**
     * Backing array that starts with room for four; only the first widgetCount slots are live.
     */
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    @Override
    public void clear() {
        widgetCount = 0;
        Arrays.fill(widgets, (Object) null);
    }

    @Override
    public void add(ConstraintWidget constraintWidget) {
        if (constraintWidget != this && constraintWidget != null) {
            int i = widgetCount;
            if (i + 1 > widgets.length) {
                // Doubling keeps adds cheap on average: the fifth add grows 4 slots to 8, and the
                // ninth grows 8 to 16.
                widgets = Arrays.copyOf(widgets, widgets.length * 2);
            }
            widgets[i] = constraintWidget;
            widgetCount = i + 1;
        }
    }

    @Override
    public void copy(ConstraintWidget constraintWidget, HashMap<ConstraintWidget, ConstraintWidget> hashMap) {
        super.copy(constraintWidget, hashMap);
        WidgetHelper widgetHelper = (WidgetHelper) constraintWidget;
        this.widgetCount = 0;
        int count = widgetHelper.widgetCount;
        for (int index = 0; index < count; index++) {
            // Each source child is replaced by its counterpart from the map. A child absent from
            // the map yields null, which add drops, so the copy can end up with fewer children.
            add(hashMap.get(widgetHelper.widgets[index]));
        }
    }

    public void updateSolver(ArrayList<WidgetGroup> arrayList, int orientation, WidgetGroup group) {
        int index = 0;
        while (true) {
            int count = this.widgetCount;
            if (index >= count) {
                break;
            }
            group.add(this.widgets[index]);
            index++;
        }
        for (int dependentIndex = 0; dependentIndex < this.widgetCount; dependentIndex++) {
            Grouping.findDependents(this.widgets[dependentIndex], orientation, arrayList, group);
        }
    }

    /**
     * Returns horizontalGroup for orientation 0, or verticalGroup for 1, from the first child
     * whose value is not -1. With no such child, or any other orientation, the result is -1.
     */
    public int getFirstMargin(int orientation) {
        for (int index = 0; index < this.widgetCount; index++) {
            ConstraintWidget constraintWidget = this.widgets[index];
            if (orientation == 0) {
                int horizontal = constraintWidget.horizontalGroup;
                if (horizontal != -1) {
                    return horizontal;
                }
            }
            if (orientation == 1) {
                int vertical = constraintWidget.verticalGroup;
                if (vertical != -1) {
                    return vertical;
                }
            }
        }
        return -1;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer container) {
    }
}
