// Stand-in for DBFlow 4.x (com.github.Raizlabs.DBFlow, not served), backed by android.database.sqlite:
// ModelCache, the in-memory cache of loaded models by id that an adapter may keep. DBFlow 4.x declares it with a
// second type argument (the backing store); the app's adapters name it with the model type alone, so it takes one.
package com.raizlabs.android.dbflow.structure.cache;

public abstract class ModelCache<TModel> {

    public abstract void addModel(Object id, TModel model);

    public abstract TModel removeModel(Object id);

    public abstract void clear();

    public abstract TModel get(Object id);

    public abstract void setCacheSize(int size);
}
