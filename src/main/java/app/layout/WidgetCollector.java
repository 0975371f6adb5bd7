package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

/**
 * A widget that gathers other widgets of a layout: they are added one by one, cleared together,
 * and the collector may add constraints of its own once the layout's widgets are known.
 */
public interface WidgetCollector {

    void clear();

    void add(ConstraintWidget constraintWidget);

    void updateConstraints(ConstraintWidgetContainer container);
}
