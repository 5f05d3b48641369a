/*
 * One sort choice for the history list: a display label, the table column and ASC or DESC order
 * passed to queryHistory, and an icon name. HistoryActivity builds four of these and picks one by
 * spinner position.
 */
package com.tornetix.oriyavietnamesetranslator;

public class SortOption {

    private String label;
    private String column;
    private String order;
    private String icon;

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
