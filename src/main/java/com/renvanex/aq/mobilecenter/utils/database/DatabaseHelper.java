/*
 * Opens the ORMLite-backed SQLite database through one process-wide helper, created on the first
 * getInstance call and guarded by the class lock. The first open creates the table mapped from
 * EmployeeRes.ValueBean, and any version change drops and recreates it.
 */
package com.renvanex.aq.mobilecenter.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;

import java.sql.SQLException;

/**
 * The app's ORMLite database: the "employee" table of recently opened colleagues.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "mobilecenter.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, because the helper
            // outlives any one activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, EmployeeRes.ValueBean.class);
        } catch (SQLException e) {
            // The overridden method cannot throw SQLException, so a failed table creation surfaces
            // as an unchecked exception when the database is first opened.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true ignores errors such as a missing table. Because the table is dropped
            // before it is recreated, raising DATABASE_VERSION discards every stored row.
            TableUtils.dropTable(connectionSource, EmployeeRes.ValueBean.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
