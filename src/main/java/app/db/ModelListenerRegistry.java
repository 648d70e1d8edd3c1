/*
 * Keeps a process-wide map from model class to change listeners and persists model batches in
 * DBFlow transactions that then notify those listeners. saveModels and deleteModels run saveAll or
 * deleteAll inside an asynchronous transaction on the DbConfig database and, within the same
 * execute callback after the write, hand the whole array to every listener registered for that
 * class. Each class gets its own HashSet of listeners, created on the first add, and the map and
 * sets are plain HashMap and HashSet shared by registration and dispatch.
 */
package app.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelListenerRegistry {
    public static final ModelListenerRegistry INSTANCE = new ModelListenerRegistry();

    /**
     * A class missing from this map has never had a listener added; removing the last listener
     * leaves an empty set in place rather than deleting the key.
     */
    public final Map<Class<?>, Set<ModelChangeListener>> listenersByModel = new HashMap<>();

    public static ModelListenerRegistry getInstance() {
        return INSTANCE;
    }

    // 数据表变化监听器：按 Model 类型登记，同一个 Model 可有多个监听器
    public interface ModelChangeListener<Data extends BaseModel> {
        void onSaved(Data... data);
        void onDeleted(Data... data);
    }

    public static <Model extends BaseModel> void addListener(Class<Model> model, ModelChangeListener<Model> modelListener) {
        Set<ModelChangeListener> modelListeners = getInstance().getListeners(model);
        if (modelListeners == null) {
            modelListeners = new HashSet<>();
            getInstance().listenersByModel.put(model, modelListeners);
        }
        // The set ignores a listener that is already present by equals, so adding twice still
        // yields one callback per event.
        modelListeners.add(modelListener);
    }

    public static <Model extends BaseModel> void removeListener(Class<Model> model, ModelChangeListener<Model> modelListener) {
        Set<ModelChangeListener> modelListeners = getInstance().getListeners(model);
        if (modelListeners != null && modelListeners.contains(modelListener)) {
            modelListeners.remove(modelListener);
        }
    }

    /**
     * Returns null, not an empty set, for a class that was never registered; every caller here
     * checks for null before iterating.
     */
    public final <Model extends BaseModel> Set<ModelChangeListener> getListeners(Class<Model> model) {
        if (listenersByModel.containsKey(model)) {
            return listenersByModel.get(model);
        }
        return null;
    }

    public static <Model extends BaseModel> void saveModels(Class<Model> model, Model... modelList) {
        // Null or empty input returns before any transaction is opened, so no listener is called
        // for it.
        if (modelList == null || modelList.length == 0) return;
        FlowManager.getDatabase(DbConfig.class)
                .beginTransactionAsync(new com.raizlabs.android.dbflow.structure.database.transaction.ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        FlowManager.getModelAdapter(model).saveAll(Arrays.asList(modelList));
                        // Listeners are notified inside the transaction callback after saveAll, on
                        // the thread DBFlow uses for async transactions, not necessarily the main
                        // thread.
                        dispatchSaved(getInstance(),model, modelList);
                    }
                }).build().execute();
    }

    public static <Model extends BaseModel> void deleteModels(Class<Model> model, Model... modelList) {
        if (modelList == null || modelList.length == 0) return;
        FlowManager.getDatabase(DbConfig.class)
                .beginTransactionAsync(new com.raizlabs.android.dbflow.structure.database.transaction.ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        FlowManager.getModelAdapter(model).deleteAll(Arrays.asList(modelList));
                        // The same array that was deleted is passed on, so listeners receive the
                        // models exactly as the caller supplied them.
                        dispatchDeleted(getInstance(),model, modelList);
                    }
                }).build().execute();
    }

    public final <Model extends BaseModel> void notifySaved(Class<Model> model, Model... modelList) {
        Set<ModelChangeListener> listeners = getListeners(model);
        if (listeners != null && listeners.size() > 0) {
            // Every listener gets the full array in one onSaved call, not one call per model.
            for (ModelChangeListener listener : listeners) {
                listener.onSaved(modelList);
            }
        }
    }

    @SafeVarargs
    public final <Model extends BaseModel> void notifyDeleted(Class<Model> model, Model... modelList) {
        Set<ModelChangeListener> listeners = getListeners(model);
        if (listeners != null && listeners.size() > 0) {
            for (ModelChangeListener listener : listeners) {
                listener.onDeleted(modelList);
            }
        }
    }

    /**
     * Raw Class and BaseModel[] parameters let the anonymous transaction pass its generic
     * arguments through to notifySaved without a cast.
     */
    public static void dispatchSaved(ModelListenerRegistry registry, Class modelClass,BaseModel[] models){
        registry.notifySaved(modelClass, models);
    }

    public static void dispatchDeleted(ModelListenerRegistry registry, Class modelClass,BaseModel[] models){
        registry.notifyDeleted(modelClass, models);
    }
}
