package com.bradarel.konka.sparepart.adapter;

/**
 * The spare-part list's adapter under the name the spare-part tab declares; the tab lists its
 * orders through SPMWorkOrderAdapter.
 */
public class SparePartAdapter extends SPMWorkOrderAdapter {
}
