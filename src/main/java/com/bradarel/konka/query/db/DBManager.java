/*
 * Wraps one shared database helper and gives callers table-level insert, query, update and delete
 * helpers, addressed by table name. Most methods get a readable or writable database for each
 * call, check that it is open, run one operation and close the cursor, returning an empty list,
 * false or -1 when nothing was done. The two map-returning queries and update instead catch any
 * exception, print it, and close the database handle in their finally block. Query results come
 * back as strings, either as a list for one column or as maps from column name to value.
 */
package com.bradarel.konka.query.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBManager {
    /**
     * Set once in the constructor; every method gets its database from this helper.
     */
    private DbOpenHelper dbHelper;

    public DBManager(Context context) {
        dbHelper = DbOpenHelper.getInstance(context);
    }

    public long saveOneData(String tableName, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns the new row id from insert, or -1 when the database is not open; insert also
        // yields -1 when the row cannot be added.
        return db.isOpen() ? db.insert(tableName, null, values) : -1;
    }

    /**
     * Reads every row of the table named by search, newest _id first, and collects the string in
     * the given column; search is joined straight into the SQL as the table name.
     */
    public List<String> getKeywordList(String search, String column) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<String> lists = new ArrayList<>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from " + search + " order by _id desc", null);
            while (cursor.moveToNext()) {
                // getColumnIndex gives -1 for an absent column, so the column name must exist in
                // that table.
                String keyword = cursor.getString(cursor.getColumnIndex(column));
                lists.add(keyword);
            }
            cursor.close();
        }
        return lists;
    }

    public List<Integer> getTableAllId() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<Integer> lists = new ArrayList<>();
        if (db.isOpen()) {
            // Rows are walked in descending _id order but the separate "id" column is collected,
            // so the list follows _id order, not id order.
            Cursor cursor = db.rawQuery("select * from article order by _id desc", null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                lists.add(id);
            }
            cursor.close();
        }
        return lists;
    }

    //查表是否存在数据
    public boolean queryData(String tableName, String selection, String[] selectionArgs) {
        boolean flag = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.query(tableName, null, selection, selectionArgs, null, null, null, null);
            // True needs at least one matching row; a null selection matches every row, so any
            // non-empty table gives true.
            if (cursor.getCount() > 0) {
                flag = true;
            }
            cursor.close();
        }
        return flag;
    }

    //查一条数据
    public List<String> queryOneData(String tableName, String selection, String[] selectionArgs) {
        List<String> list = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.query(tableName, null, selection, selectionArgs, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Only the "data" column is collected, one entry per matching row, so several
                    // matches give several entries.
                    list.add(cursor.getString(cursor.getColumnIndex("data")));
                }

            }
            cursor.close();
        }
        return list;
    }

    //删除数据
    public boolean deleteData(String tableName, String whereClause, String[] whereArgs) {
        boolean flag = false;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            int num = db.delete(tableName, whereClause, whereArgs);
            // delete returns the count of removed rows, so no match gives false.
            if (num > 0)
                flag = true;
        }
        return flag;
    }

    //查询数据---------------------查询一条数据
    public Map<String, Object> query(String table, String[] columns, String selection, String[] selectionArgs) {
        // Each row writes the same column-name keys, so with three matching rows the map holds
        // only the third row's values; with no match it stays empty.
        Map<String, Object> map = new HashMap<String, Object>();
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        try {
            sqLiteDatabase = dbHelper.getWritableDatabase();
            cursor = sqLiteDatabase.query(table, columns, selection, selectionArgs, null, null, null, null);
            int column = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                for (int i = 0; i < column; i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                // The handle is closed after every call, so the next method must get the database
                // again from the helper.
                sqLiteDatabase.close();
            }
        }
        return map;
    }

    //查询数据---------------------查询多条数据
    public List<Map<String, Object>> queryData(String table, String[] columns, String selection, String[] selectionArgs) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = dbHelper.getWritableDatabase();
            Cursor cursor = sqLiteDatabase.query(table, columns, selection, selectionArgs, null, null, null, null);
            int column = cursor.getColumnCount();
            while (cursor.moveToNext()) {
                // A fresh map per row keeps each row separate, unlike query above, where rows
                // overwrite one shared map.
                Map<String, Object> map = new HashMap<String, Object>();
                for (int i = 0; i < column; i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
                list.add(map);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return list;
    }

    //删除表数据
    public void deleteTableData(String tableName) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // An empty where clause makes delete remove every row in the table.
            db.delete(tableName, "", new String[]{});
        }
    }

    //查询表长度
    public int queryTableNumber(String tableName) {
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            cursor = db.query(tableName, null, null, null, null, null, null, null);
        }
        // The count is the number of rows returned by querying the whole table with no selection.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * 修改数据
     *
     * @param table       表名
     * @param values      修改的字段
     * @param whereClause where语句条件
     * @param whereArgs   where后面的条件参数
     */
    public boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        boolean flag = false;
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = dbHelper.getWritableDatabase();

            // update returns the number of changed rows; true needs at least one, and any
            // exception leaves false.
            int num = sqLiteDatabase.update(table, values, whereClause, whereArgs);
            if (num > 0) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return flag;
    }

}
