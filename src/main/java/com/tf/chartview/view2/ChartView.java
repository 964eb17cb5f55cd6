package com.tf.chartview.view2;

import com.tf.chartview.model.IBaseChartPeer;
import com.tf.chartview.model.doc.DocumentModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the chart's view tree: an element of the chart (selection codes of
 * {@link ChartTypeInfo}) or an inner node (codes of 100 and more), with the document part it
 * shows, its area on the chart and its children, painted after it and hit before it.
 */
public class ChartView {

    protected byte type;

    protected ChartView parent;

    protected final List<ChartView> children = new ArrayList<ChartView>();

    /** The part of the document this view shows. */
    protected DocumentModel model;

    /** The area of the view, where a click hits it; null for an inner node. */
    protected Shape shape;

    /** The position of the view among the views of its kind (series, point, entry, part, ...). */
    protected int index = -1;

    /** How the view looks: the outline painted (the area when null), its fill, line and text. */
    protected Shape drawn;

    protected Paint fill;

    protected Color line;

    protected Stroke stroke;

    protected String text;

    protected Font font;

    /** The area that the view and its children are painted and hit in, or null for anywhere. */
    protected Shape clip;

    /** The text's colour (black when null). */
    protected Color textColor;

    public ChartView(int type, DocumentModel model) {
        this.type = (byte) type;
        this.model = model;
    }

    public byte getType() {
        return type;
    }

    /** The text the view shows, or null. */
    public String getText() {
        return text;
    }

    public ChartView getParent() {
        return parent;
    }

    public ChartView getParentView() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public ChartView getChild(int i) {
        return children.get(i);
    }

    public ChartView getChildView(int i) {
        return getChild(i);
    }

    public <T extends ChartView> T add(T child) {
        child.parent = this;
        children.add(child);
        return child;
    }

    public DocumentModel getModel() {
        return model;
    }

    public DocumentModel getDocument() {
        return model;
    }

    public IBaseChartPeer getPeer() {
        return (IBaseChartPeer) model;
    }

    public ChartRootView getRootView() {
        ChartView v = this;
        while (v.parent != null) {
            v = v.parent;
        }
        return (ChartRootView) v;
    }

    /** The nearest view of the given class: this view or one of its parents. */
    public <T> T getAncestor(Class<T> kind) {
        for (ChartView v = this; v != null; v = v.parent) {
            if (kind.isInstance(v)) {
                return kind.cast(v);
            }
        }
        return null;
    }

    public Shape getShape() {
        return shape;
    }

    /** The view's own area, or that of its children for an inner node: the part shown in its clip, or null. */
    public Rectangle2D getBounds() {
        Rectangle2D r = shape == null ? null : shape.getBounds2D();
        for (int i = 0; shape == null && i < children.size(); i++) {
            Rectangle2D c = children.get(i).getBounds();
            if (c != null) {
                r = r == null ? c : r.createUnion(c);
            }
        }
        for (ChartView v = this; r != null && v != null; v = v.parent) {
            if (v.clip != null) {
                r = v.clip.getBounds2D().createIntersection(r);
                r = r.isEmpty() ? null : r;
            }
        }
        return r;
    }

    public boolean contains(double x, double y) {
        return shape != null && shape.contains(x, y);
    }

    /** The deepest view at the point: the children painted last are hit first. */
    public ChartView getViewAt(int x, int y) {
        if (clip != null && !clip.contains(x, y)) {
            return null;
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            ChartView hit = children.get(i).getViewAt(x, y);
            if (hit != null) {
                return hit;
            }
        }
        return contains(x, y) ? this : null;
    }

    public void paint(Graphics2D g) {
        Graphics2D c = clip == null ? g : (Graphics2D) g.create();
        if (clip != null) {
            c.clip(clip);
        }
        paintView(c);
        for (ChartView child : children) {
            child.paint(c);
        }
        if (c != g) {
            c.dispose();
        }
    }

    /** Paints the view itself, before its children: a plain stand-in for the suite's renderer. */
    protected void paintView(Graphics2D g) {
        Shape s = drawn != null ? drawn : shape;
        if (s != null && fill != null) {
            g.setPaint(fill);
            g.fill(s);
        }
        if (s != null && line != null) {
            g.setColor(line);
            g.setStroke(stroke != null ? stroke : new BasicStroke(1));
            g.draw(s);
        }
        if (text != null && s != null) {
            g.setFont(font != null ? font : g.getFont());
            g.setColor(textColor != null ? textColor : Color.BLACK);
            FontMetrics fm = g.getFontMetrics();
            Rectangle2D r = s.getBounds2D();
            Graphics2D t = (Graphics2D) g.create();
            if (r.getHeight() > r.getWidth() && fm.stringWidth(text) > r.getWidth()) { // a vertical title
                t.rotate(-Math.PI / 2, r.getCenterX(), r.getCenterY());
            }
            t.drawString(text, (float) (r.getCenterX() - fm.stringWidth(text) / 2.0),
                    (float) (r.getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0));
            t.dispose();
        }
    }
}
