package com.bradarel.konka.increment.bean;

/**
 * The warranty product an order was sold with; an order carries it as a JSON string
 * {name, series, price, priceSection, time}.
 */
public class WarrantyInfoBean {
    public String name;
    public String series;
    public String price;
    public String priceSection;
    public String time;

    public String getName() {
        return name;
    }
}
