package com.tf.chartview.view2;

import com.tf.chartview.model.rec.FillEffect;
import com.tf.drawing.DrawingFill;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Static painting helpers of the chart: selection handles, lines and outlines with the BIFF line
 * patterns and weights, markers, pattern/gradient fills and shadows.
 */
public class ChartPaintUtil {

    /** Size of a selection handle. */
    private static final int HANDLE = 5;

    protected ChartPaintUtil() {
    }

    /**
     * Draws the selection handles of a rectangle: squares at its corners and edge midpoints,
     * black when filled, else white with a black border.
     */
    public static void drawSelection(Graphics2D g, double x, double y, int w, int h, boolean filled) {
        int x0 = (int) Math.round(x), y0 = (int) Math.round(y);
        int[] xs = {x0, x0 + (w - 1) / 2, x0 + w - 1};
        int[] ys = {y0, y0 + (h - 1) / 2, y0 + h - 1};
        Color old = g.getColor();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (i == 1 && j == 1) {
                    continue;
                }
                int hx = xs[i] - HANDLE / 2, hy = ys[j] - HANDLE / 2;
                g.setColor(filled ? Color.BLACK : Color.WHITE);
                g.fillRect(hx, hy, HANDLE, HANDLE);
                if (!filled) {
                    g.setColor(Color.BLACK);
                    g.drawRect(hx, hy, HANDLE - 1, HANDLE - 1);
                }
            }
        }
        g.setColor(old);
    }

    /** Draws a dotted frame around a rectangle and its selection handles. */
    public static void drawSelectionFrame(Graphics2D g, double x, double y, int w, int h, boolean filled) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(Color.BLACK);
        g2.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f,
                new float[] {2f, 2f}, 0f));
        g2.drawRect((int) Math.round(x), (int) Math.round(y), w - 1, h - 1);
        g2.dispose();
        drawSelection(g, x, y, w, h, filled);
    }

    /**
     * @return the stroke of a BIFF line: pattern 0 solid, 1 dash, 2 dot, 3 dash-dot,
     *         4 dash-dot-dot, 6-8 dark/medium/light gray (solid, see {@link #getLineColor});
     *         null for 5 (none). Weight -1 hairline, 0 narrow, 1 medium, 2 wide.
     */
    public static Stroke getStroke(short pattern, short weight) {
        float w = weight < 0 ? 0f : weight + 1;
        float u = Math.max(w, 1f);
        float[] dash;
        switch (pattern) {
            case 1: dash = new float[] {5 * u, 3 * u}; break;
            case 2: dash = new float[] {u, 2 * u}; break;
            case 3: dash = new float[] {5 * u, 2 * u, u, 2 * u}; break;
            case 4: dash = new float[] {5 * u, 2 * u, u, 2 * u, u, 2 * u}; break;
            case 5: return null;
            default: dash = null;
        }
        return new BasicStroke(w, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, dash, 0f);
    }

    /** @return the colour of a line: the gray patterns (6-8) mix 75/50/25% of it with white */
    public static Color getLineColor(short pattern, Color c) {
        if (pattern < 6 || pattern > 8 || c == null) {
            return c;
        }
        float k = (9 - pattern) / 4f;
        return new Color(mix(c.getRed(), 255, k), mix(c.getGreen(), 255, k), mix(c.getBlue(), 255, k));
    }

    private static int mix(int a, int b, float k) {
        return Math.round(a * k + b * (1 - k));
    }

    /** Draws a line with a BIFF line pattern and weight. */
    public static void drawLine(Graphics g, short pattern, short weight, Color c, int x1, int y1, int x2,
            int y2) {
        Graphics2D g2 = lineGraphics(g, pattern, weight, c);
        if (g2 != null) {
            g2.drawLine(x1, y1, x2, y2);
            g2.dispose();
        }
    }

    /** Draws the outline of a shape with a BIFF line pattern and weight. */
    public static void drawShape(Graphics g, short pattern, short weight, Color c, Shape s) {
        Graphics2D g2 = lineGraphics(g, pattern, weight, c);
        if (g2 != null) {
            g2.draw(s);
            g2.dispose();
        }
    }

    private static Graphics2D lineGraphics(Graphics g, short pattern, short weight, Color c) {
        Stroke stroke = getStroke(pattern, weight);
        if (stroke == null || c == null) {
            return null;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setStroke(stroke);
        g2.setColor(getLineColor(pattern, c));
        return g2;
    }

    /**
     * Draws a BIFF marker in a box: 0 none, 1 square, 2 diamond, 3 triangle, 4 X, 5 star,
     * 6 Dow-Jones (short bar), 7 standard deviation (long bar), 8 circle, 9 plus. Closed
     * markers are filled with the background and outlined with the foreground.
     */
    public static void drawSymbol(Graphics g, short type, Color fg, Color bg, int x, int y, int w, int h) {
        int cx = x + w / 2, cy = y + h / 2, r = x + w, b = y + h;
        Shape s;
        switch (type) {
            case 1: s = new Rectangle(x, y, w, h); break;
            case 2: s = new Polygon(new int[] {cx, r, cx, x}, new int[] {y, cy, b, cy}, 4); break;
            case 3: s = new Polygon(new int[] {cx, r, x}, new int[] {y, b, b}, 3); break;
            case 8: s = new Ellipse2D.Float(x, y, w, h); break;
            default: s = null;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        if (s != null) {
            if (bg != null) {
                g2.setColor(bg);
                g2.fill(s);
            }
            g2.setColor(fg);
            g2.draw(s);
        } else {
            g2.setColor(fg);
            switch (type) {
                case 5:
                    g2.drawLine(cx, y, cx, b);
                    // fall through: the star is an X with a vertical bar
                case 4:
                    g2.drawLine(x, y, r, b);
                    g2.drawLine(x, b, r, y);
                    break;
                case 6:
                    g2.drawLine(cx, cy, r, cy);
                    break;
                case 7:
                    g2.drawLine(x, cy, r, cy);
                    break;
                case 9:
                    g2.drawLine(cx, y, cx, b);
                    g2.drawLine(x, cy, r, cy);
                    break;
                default:
            }
        }
        g2.dispose();
    }

    /**
     * Fills a shape with a BIFF area pattern: 0 none, 1 solid foreground, 2-18 the patterns of
     * foreground on background (50/75/25% gray, dark and thin stripes and hatches, 12.5/6.25% gray).
     */
    public static void fillShape(Graphics2D g, short pattern, Color fg, Color bg, Shape s) {
        if (pattern <= 0 || fg == null) {
            return;
        }
        Paint old = g.getPaint();
        if (pattern == 1 || pattern > 18) {
            g.setPaint(fg);
        } else {
            BufferedImage tile = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
            for (int x = 0; x < 4; x++) {
                for (int y = 0; y < 4; y++) {
                    Color c = isPatternSet(pattern, x, y) ? fg : bg;
                    tile.setRGB(x, y, c == null ? 0 : c.getRGB());
                }
            }
            g.setPaint(new TexturePaint(tile, new Rectangle(0, 0, 4, 4)));
        }
        g.fill(s);
        g.setPaint(old);
    }

    /** @return whether the pixel (x, y) of a 4x4 tile of an area pattern has the foreground */
    private static boolean isPatternSet(int pattern, int x, int y) {
        int d = (x + y) % 4, a = (x - y + 4) % 4;
        switch (pattern) {
            case 2: return (x + y) % 2 == 0;
            case 3: return x % 2 == 0 || y % 2 == 0;
            case 4: return x % 2 == 0 && y % 2 == 0;
            case 5: return y < 2;
            case 6: return x < 2;
            case 7: return d < 2;
            case 8: return a < 2;
            case 9:
            case 16: return d == 0 || a == 0;
            case 10: return d < 2 || a < 2;
            case 11: return y == 0;
            case 12: return x == 0;
            case 13: return d == 0;
            case 14: return a == 0;
            case 15: return x == 0 || y == 0;
            case 17: return x == y && x % 2 == 0;
            default: return x == 0 && y == 0;
        }
    }

    /**
     * Fills a shape with a fill effect: its drawing shape's solid colour, or a two-colour
     * gradient from top to bottom.
     */
    public static void fillCustom(Graphics2D g, Shape s, FillEffect effect) {
        DrawingFill fill = effect == null || effect.getShape() == null ? null : effect.getShape().getFill();
        if (fill == null || fill.getColor() == null) {
            return;
        }
        Paint old = g.getPaint();
        if (fill.getType() == DrawingFill.GRADIENT && fill.getBackColor() != null) {
            Rectangle2D r = s.getBounds2D();
            g.setPaint(new GradientPaint((float) r.getX(), (float) r.getY(), fill.getColor(),
                    (float) r.getX(), (float) r.getMaxY(), fill.getBackColor()));
        } else {
            g.setPaint(fill.getColor());
        }
        g.fill(s);
        g.setPaint(old);
    }

    /** Paints the shadow of a rectangle: a gray copy offset down and right. */
    public static void drawShadow(Graphics2D g, Rectangle r) {
        Color old = g.getColor();
        g.setColor(Color.GRAY);
        g.fillRect(r.x + 3, r.y + 3, r.width, r.height);
        g.setColor(old);
    }
}
