// Part of the LitePal stand-in (see LitePal.java): a query by a where clause with bound values.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Reads String and int fields, the types of the stored classes.
 */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * The matching rows, in the order they were saved.
     */
    public <T> List<T> find(Class<T> type) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.table(type), null, where, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field field : LitePal.columns(type)) {
                    int i = cursor.getColumnIndexOrThrow(field.getName().toLowerCase());
                    field.set(row, field.getType() == String.class ? cursor.getString(i) : (Object) cursor.getInt(i));
                }
                ((LitePalSupport) row).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public <T> T findFirst(Class<T> type) {
        List<T> rows = find(type);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
