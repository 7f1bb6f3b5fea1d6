package com.renrora.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the app's models in SQLite, one table a class, as their litesuits annotations say:
 * the table is @Table's name or the class name, a column each field (@Column's name or the
 * field's), the @PrimaryKey field is assigned on insert, @Unique fields replace the row they
 * match. Text, numbers and booleans are columns of their own; other values (mapped lists, nested
 * objects) are kept as JSON in their column, the items of a @Mapping list also as rows of their
 * own table. The cascade flag of the second constructor asks for
 * mapped fields, which this store always keeps.
 */
public class LiteSql {
    private static final String DB_NAME = "house.db";
    private final SQLiteDatabase db;

    public LiteSql(Context context) {
        this(context, false);
    }

    public LiteSql(Context context, boolean cascade) {
        db = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<Field>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String column(Field f) {
        Column c = f.getAnnotation(Column.class);
        return c != null ? c.value() : f.getName();
    }

    private static String table(Class<?> cls) {
        Table t = cls.getAnnotation(Table.class);
        return t != null ? t.value() : cls.getSimpleName();
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        return "TEXT";
    }

    private String ensureTable(Class<?> cls) {
        String table = table(cls);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (");
        String sep = "";
        for (Field f : fields(cls)) {
            sql.append(sep).append('"').append(column(f)).append("\" ");
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(sqlType(f.getType()));
                if (f.isAnnotationPresent(Unique.class)) sql.append(" UNIQUE");
            }
            sep = ", ";
        }
        db.execSQL(sql.append(')').toString());
        return table;
    }

    /**
     * Inserts the object, or replaces its row (same primary key or unique value); a collection
     * stores each of its items.
     */
    public void update(Object object) {
        if (object instanceof Collection) {
            for (Object o : (Collection<?>) object) update(o);
            return;
        }
        String table = ensureTable(object.getClass());
        ContentValues values = new ContentValues();
        Field key = null;
        try {
            for (Field f : fields(object.getClass())) {
                Object v = f.get(object);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                    if (v instanceof Number && ((Number) v).longValue() == 0) continue;
                }
                put(values, column(f), v);
                // a mapped list's items also get rows of their own table
                if (f.isAnnotationPresent(Mapping.class) && v instanceof Collection) update(v);
            }
            long id = db.insertWithOnConflict("\"" + table + "\"", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (key != null && id != -1) {
                if (key.getType() == int.class) key.setInt(object, (int) id);
                else if (key.getType() == long.class) key.setLong(object, id);
                else if (key.getType() == Integer.class) key.set(object, Integer.valueOf((int) id));
                else if (key.getType() == Long.class) key.set(object, Long.valueOf(id));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) values.putNull(column);
        else if (v instanceof String) values.put(column, (String) v);
        else if (v instanceof Boolean) values.put(column, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Double || v instanceof Float) values.put(column, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(column, ((Number) v).longValue());
        else values.put(column, JSON.toJSONString(v));
    }

    public <T> ArrayList<T> query(Class<T> cls) {
        return query(cls, null, null);
    }

    /**
     * The rows whose column equals the value (all rows when column is null).
     */
    public <T> ArrayList<T> query(Class<T> cls, String column, Object value) {
        String table = ensureTable(cls);
        ArrayList<T> list = new ArrayList<T>();
        Cursor c = column == null
                ? db.query("\"" + table + "\"", null, null, null, null, null, null)
                : db.query("\"" + table + "\"", null, "\"" + column + "\" = ?", new String[]{value instanceof Boolean
                        ? (((Boolean) value) ? "1" : "0") : String.valueOf(value)}, null, null, null);
        try {
            while (c.moveToNext()) {
                T item = newInstance(cls);
                for (Field f : fields(cls)) {
                    int i = c.getColumnIndex(column(f));
                    if (i < 0 || c.isNull(i)) continue;
                    f.set(item, read(c, i, f));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * A model needs no constructor without arguments: a constructor is called with default
     * values (the next one if it throws on them), and the fields are then read from the row.
     */
    private static <T> T newInstance(Class<T> cls) throws ReflectiveOperationException {
        ReflectiveOperationException failure = null;
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i].isPrimitive()) args[i] = Array.get(Array.newInstance(types[i], 1), 0);
            }
            constructor.setAccessible(true);
            try {
                return cls.cast(constructor.newInstance(args));
            } catch (java.lang.reflect.InvocationTargetException e) {
                failure = e;
            }
        }
        throw failure;
    }

    private static Object read(Cursor c, int i, Field f) {
        Class<?> t = f.getType();
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return JSON.parseObject(c.getString(i), f.getGenericType());
    }

    /**
     * Deletes the object's row, found by its primary key; a collection deletes each of its items.
     */
    public void delete(Object object) {
        if (object instanceof Collection) {
            for (Object o : (Collection<?>) object) delete(o);
            return;
        }
        String table = ensureTable(object.getClass());
        try {
            for (Field f : fields(object.getClass())) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    db.delete("\"" + table + "\"", "\"" + column(f) + "\" = ?", new String[]{String.valueOf(f.get(object))});
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void deleteAll(Class<?> cls) {
        db.delete("\"" + ensureTable(cls) + "\"", null, null);
    }
}
