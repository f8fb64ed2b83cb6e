// Stand-in for LitePal (org.litepal), which no registry here serves: the calls this app makes,
// over Android's own SQLite. Each stored class gets a table of its fields, made on first use.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * conditions[0] is the where clause; the rest are the values bound to its placeholders.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * Creates the table of the class if it is missing and gives its name.
     */
    public static String table(Class<?> type) {
        String name = type.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("create table if not exists " + name + " (id integer primary key autoincrement");
        for (Field field : columns(type)) {
            sql.append(", ").append(field.getName().toLowerCase()).append(field.getType() == String.class ? " text" : " integer");
        }
        database.execSQL(sql.append(")").toString());
        return name;
    }

    /**
     * The stored fields: every instance field that the class itself declares.
     */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
