// Part of the LitePal stand-in (see org/litepal/LitePal.java): the base of the stored classes.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.litepal.LitePal;

public class LitePalSupport {
    /**
     * The row id, 0 while the object is not saved.
     */
    private long baseObjId;

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    /**
     * Inserts the object as a new row.
     */
    public boolean save() {
        baseObjId = LitePal.getDatabase().insert(LitePal.table(getClass()), null, values(true));
        return baseObjId > 0;
    }

    /**
     * Writes the fields that hold a value other than their default (null or 0) to every row
     * that the where clause of conditions[0], with the values that follow, selects.
     */
    public int updateAll(String... conditions) {
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return LitePal.getDatabase().update(LitePal.table(getClass()), values(false), conditions.length > 0 ? conditions[0] : null, args);
    }

    public int delete() {
        int deleted = LitePal.getDatabase().delete(LitePal.table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return deleted;
    }

    private ContentValues values(boolean all) {
        ContentValues values = new ContentValues();
        for (Field field : LitePal.columns(getClass())) {
            try {
                Object value = field.get(this);
                if (all || value != null && !value.equals(0)) {
                    values.put(field.getName().toLowerCase(), value == null ? null : value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }
}
