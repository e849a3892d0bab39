/*
 * Abstract base for one ad slot: it holds a numeric id and a placement string fixed at
 * construction, and subclasses implement the lifecycle.
 */
package com.zenvivel.adsdk;

public abstract class AdObject {

    private int _id;
    private String _posId;

    public AdObject(int id, String posId) {
        _id = id;
        _posId = posId;
    }

    public int getId() {
        return _id;
    }

    public String getPosId() {
        return _posId;
    }

    abstract public void init();
    abstract public void load();
    abstract public void show();
    abstract public void destroy();
}
