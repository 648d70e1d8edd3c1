// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// SimpleMapCache, a ModelCache in a map.
package com.raizlabs.android.dbflow.structure.cache;

import java.util.HashMap;
import java.util.Map;

public class SimpleMapCache<TModel> extends ModelCache<TModel> {

    private final Map<Object, TModel> cache;

    public SimpleMapCache() {
        this.cache = new HashMap<>();
    }

    public SimpleMapCache(int capacity) {
        this.cache = new HashMap<>(capacity);
    }

    @Override
    public void addModel(Object id, TModel model) {
        cache.put(id, model);
    }

    @Override
    public TModel removeModel(Object id) {
        return cache.remove(id);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public TModel get(Object id) {
        return cache.get(id);
    }

    @Override
    public void setCacheSize(int size) {
    }
}
