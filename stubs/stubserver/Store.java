// Part of the stub server (stubs/): the data in memory, as named lists of JSON objects, seeded
// from seed.json; ids are given on insert, lists are filtered and paged here. Tests read it from
// their own thread while the server writes, so a list is made, read and changed under the lock.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    public static final String SEED = "stubs/stubserver/seed.json";
    private final JSONObject data;
    private long nextId = 1000;

    private Store(JSONObject data) {
        this.data = data;
    }

    public static Store load(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new Store(JSON.parseObject(text, Feature.OrderedField));
    }

    /** The seed file, found from the project's root or its own folder. */
    public static Store seeded() throws IOException {
        String file = Files.exists(Paths.get(SEED)) ? SEED : "seed.json";
        return load(System.getProperty("stub.seed", file));
    }

    public synchronized List<JSONObject> list(String name) {
        JSONArray array = data.getJSONArray(name);
        if (array == null) {
            array = new JSONArray();
            data.put(name, array);
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < array.size(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    public List<JSONObject> where(String name, Predicate<JSONObject> filter) {
        List<JSONObject> result = new ArrayList<JSONObject>();
        for (JSONObject o : list(name)) if (filter.test(o)) result.add(o);
        return result;
    }

    /** The first object whose field equals the value, compared as text. */
    public JSONObject find(String name, String field, Object value) {
        if (value == null) return null;
        for (JSONObject o : list(name)) {
            if (String.valueOf(value).equals(o.getString(field))) return o;
        }
        return null;
    }

    /** Adds the object, giving it an id under idField when it has none; returns the id. */
    public synchronized String insert(String name, String idField, JSONObject object) {
        if (object.getString(idField) == null) object.put(idField, String.valueOf(nextId++));
        list(name);
        data.getJSONArray(name).add(object);
        return object.getString(idField);
    }

    public synchronized boolean remove(String name, String field, Object value) {
        JSONObject o = find(name, field, value);
        return o != null && data.getJSONArray(name).remove(o);
    }

    /** Page page (from 1) of perPage items; an empty list past the end. */
    public static <T> List<T> page(List<T> list, int page, int perPage) {
        int from = Math.max(0, (page - 1) * perPage);
        if (from >= list.size()) return new ArrayList<T>();
        return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + perPage)));
    }
}
