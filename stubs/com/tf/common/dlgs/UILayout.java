/* Stand-in for the office suite's .ui layout reader behind UIResourceDialog and BaseDialogPanel (com.tf.common.dlgs). */
package com.tf.common.dlgs;

import com.tf.common.i18n.LocaleUtil;
import com.tf.common.util.ResourceBundleWrapper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds Swing components from a .ui layout resource (an XML tree: an element per component, named by
 * its Swing class, with its id, text and layout as attributes) and a string bundle, and keeps them by id.
 */
final class UILayout {
    private final Map<String, Component> components = new HashMap<>();
    private ResourceBundleWrapper bundle;
    private ClassLoader loader;

    /** Builds the layout at uiPath into target; returns the root title text, or null. */
    String load(Container target, String uiPath, String bundleBase, ClassLoader classLoader) {
        loader = classLoader != null ? classLoader : ClassLoader.getSystemClassLoader();
        bundle = ResourceBundleWrapper.getBundle(bundleBase, LocaleUtil.getLocale(), loader);
        Element root;
        try (InputStream in = loader.getResourceAsStream(uiPath)) {
            if (in == null) {
                throw new IllegalArgumentException("layout resource not found: " + uiPath);
            }
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read layout " + uiPath + ": " + e, e);
        }
        fill(target, root);
        return root.hasAttribute("title") ? getString(root.getAttribute("title")) : null;
    }

    Component find(String id) {
        return components.get(id);
    }

    String getString(String key) {
        return bundle != null ? bundle.getString(key) : key;
    }

    private static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static int number(Element e, String name, int dflt) {
        return e.hasAttribute(name) ? Integer.parseInt(e.getAttribute(name).trim()) : dflt;
    }

    private Component create(Element e) {
        String name = e.getTagName();
        Component c;
        try {
            Class<?> type = Class.forName(name.indexOf('.') < 0 ? "javax.swing." + name : name, true, loader);
            c = (Component) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException ex) {
            throw new IllegalStateException("cannot create <" + name + ">: " + ex, ex);
        }
        String id = e.getAttribute("id");
        if (!id.isEmpty()) {
            c.setName(id);
            components.putIfAbsent(id, c);
        }
        if (e.hasAttribute("text")) {
            String text = getString(e.getAttribute("text"));
            if (c instanceof AbstractButton) {
                ((AbstractButton) c).setText(text);
            } else if (c instanceof JLabel) {
                ((JLabel) c).setText(text);
            } else if (c instanceof JTextComponent) {
                ((JTextComponent) c).setText(text);
            } else if (c instanceof JComponent) {
                ((JComponent) c).setBorder(BorderFactory.createTitledBorder(text));
            }
        }
        if (c instanceof JTextField) {
            ((JTextField) c).setColumns(number(e, "columns", ((JTextField) c).getColumns()));
        } else if (c instanceof JTextArea) {
            ((JTextArea) c).setColumns(number(e, "columns", ((JTextArea) c).getColumns()));
            ((JTextArea) c).setRows(number(e, "rows", ((JTextArea) c).getRows()));
        } else if (c instanceof JList) {
            ((JList<?>) c).setVisibleRowCount(number(e, "rows", ((JList<?>) c).getVisibleRowCount()));
        }
        if (c instanceof AbstractButton && e.hasAttribute("selected")) {
            ((AbstractButton) c).setSelected(Boolean.parseBoolean(e.getAttribute("selected")));
        }
        if (e.hasAttribute("enabled")) {
            c.setEnabled(Boolean.parseBoolean(e.getAttribute("enabled")));
        }
        if (e.hasAttribute("visible")) {
            c.setVisible(Boolean.parseBoolean(e.getAttribute("visible")));
        }
        if (e.hasAttribute("width") || e.hasAttribute("height")) {
            Dimension d = c.getPreferredSize();
            c.setPreferredSize(new Dimension(number(e, "width", d.width), number(e, "height", d.height)));
        }
        if (c instanceof Container) {
            fill((Container) c, e);
        }
        return c;
    }

    /** Creates the children of e and lays them out in parent. */
    private void fill(Container parent, Element e) {
        List<Element> kids = children(e);
        if (parent instanceof JTabbedPane) {
            for (Element k : kids) {
                ((JTabbedPane) parent).addTab(getString(k.getAttribute("title")), create(k));
            }
            return;
        }
        if (parent instanceof JScrollPane) {
            for (Element k : kids) {
                ((JScrollPane) parent).setViewportView(create(k));
            }
            return;
        }
        if (kids.isEmpty() && !e.hasAttribute("layout")) {
            if (e.getTagName().equals("ui") || e.getTagName().equals("JPanel")) {
                parent.setLayout(new BorderLayout());
            }
            return;
        }
        String layout = e.hasAttribute("layout") ? e.getAttribute("layout") : "column";
        if (layout.equals("border")) {
            parent.setLayout(new BorderLayout());
            for (Element k : kids) {
                String at = k.getAttribute("at");
                parent.add(create(k), at.isEmpty() ? BorderLayout.CENTER
                        : Character.toUpperCase(at.charAt(0)) + at.substring(1).toLowerCase());
            }
            return;
        }
        int cols = layout.equals("column") ? 1 : layout.equals("row") ? Integer.MAX_VALUE : number(e, "cols", 2);
        boolean right = layout.equals("row") && "right".equals(e.getAttribute("align"));
        int gap = number(e, "gap", 2);
        parent.setLayout(new GridBagLayout() {
            // too little room keeps the controls' preferred sizes instead of falling back to their minimum sizes
            @Override
            protected java.awt.GridBagLayoutInfo getLayoutInfo(Container p, int sizeflag) {
                return super.getLayoutInfo(p, PREFERREDSIZE);
            }
        });
        int pos = right ? 1 : 0;
        int rows = 0;
        boolean growX = false;
        boolean growY = false;
        for (Element k : kids) {
            String fill = k.hasAttribute("fill") ? k.getAttribute("fill") : layout.equals("column") ? "h" : "none";
            GridBagConstraints g = new GridBagConstraints();
            int span = Math.min(number(k, "span", 1), cols);
            if (pos % cols + span > cols) {
                pos += cols - pos % cols;
            }
            g.gridx = pos % cols;
            g.gridy = pos / cols;
            g.gridwidth = span;
            g.anchor = GridBagConstraints.WEST;
            g.insets = new Insets(gap, gap, gap, gap);
            g.weightx = fill.equals("h") || fill.equals("both") ? 1 : 0;
            g.weighty = fill.equals("v") || fill.equals("both") ? 1 : 0;
            g.fill = g.weightx > 0 ? (g.weighty > 0 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL)
                    : g.weighty > 0 ? GridBagConstraints.VERTICAL : GridBagConstraints.NONE;
            growX |= g.weightx > 0;
            growY |= g.weighty > 0;
            parent.add(create(k), g);
            pos += span;
            rows = g.gridy + 1;
        }
        if (!growX || !growY) {
            // an invisible filler takes the spare room, so that the cells stay at the top left (right: top right)
            GridBagConstraints g = new GridBagConstraints();
            g.gridx = right ? 0 : layout.equals("row") ? pos : cols;
            g.gridy = right || layout.equals("row") ? 0 : rows;
            g.weightx = growX ? 0 : 1;
            g.weighty = growY ? 0 : 1;
            parent.add(Box.createGlue(), g);
        }
    }
}
