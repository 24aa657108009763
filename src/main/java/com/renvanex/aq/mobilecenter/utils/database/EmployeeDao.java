/*
 * Wraps the ORMLite DAO for EmployeeRes.ValueBean rows, taken from the DatabaseHelper singleton,
 * with methods to insert, replace by user id, delete, update and query. Each method catches
 * SQLException and prints the stack trace rather than throwing, so a failed write does nothing and
 * a failed read returns null. insertSingle chains queryById, delete and create, so inserts made
 * through it leave one row per UserId. If getDao fails in the constructor, dao stays null for the
 * life of the object.
 */
package com.renvanex.aq.mobilecenter.utils.database;

import android.content.Context;

import com.renvanex.aq.mobilecenter.model.entity.res.colleagus.EmployeeRes;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class EmployeeDao {

    private Context context;
    /**
     * The DAO is keyed by String, but every filter in this class uses the "UserId" column.
     */
    private Dao<EmployeeRes.ValueBean, String> dao;

    public EmployeeDao(Context context) {
        this.context = context;
        try {
            dao = DatabaseHelper.getInstance(context).getDao(EmployeeRes.ValueBean.class);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }


    public void insert(EmployeeRes.ValueBean valueBeen) {
        try {
            dao.create(valueBeen);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replace-by-user-id: if any row has the same UserId, all such rows are removed through delete
     * before the new bean is created.
     */
    public void insertSingle(EmployeeRes.ValueBean valueBeen) {
        EmployeeRes.ValueBean single = queryById(valueBeen.getUserId());
        if (single != null) {
            delete(single);
        }
        try {
            dao.create(valueBeen);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every row whose UserId equals the bean's, not only the row for this exact object.
     */
    public void delete(EmployeeRes.ValueBean valueBeen) {
        try {
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("UserId", valueBeen.getUserId());
            deleteBuilder.delete();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

    }

    public void update(EmployeeRes.ValueBean valueBeen) {
        try {
            dao.update(valueBeen);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the full table, which may be empty, or null when the query throws.
     */
    public List<EmployeeRes.ValueBean> selectAll() {
        List<EmployeeRes.ValueBean> queryForAll = null;
        try {
            queryForAll = dao.queryForAll();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return queryForAll;
    }

    /**
     * Returns the first row matching the id, or null when nothing matches or the SQL query fails.
     * The outer catch of Throwable also swallows any other error and falls through to null.
     */
    public EmployeeRes.ValueBean queryById(String id) {
        try {
            try {
                List<EmployeeRes.ValueBean> queryForAll = dao.queryBuilder().where().eq("UserId", id).query();
                if (queryForAll.size() > 0) {
                    return queryForAll.get(0);
                } else {
                    return null;
                }
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Groups by UserId with DISTINCT and caps the result at 10 rows. Returns null on SQL failure.
     */
    public List<EmployeeRes.ValueBean> select() {
        List<EmployeeRes.ValueBean> valueBeen = null;
        try {
            QueryBuilder<EmployeeRes.ValueBean, String> mongoQB = dao.queryBuilder();
            valueBeen = mongoQB.groupBy("UserId")
                    .limit((long) 10)
                    .distinct()
                    .query();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
        return valueBeen;
    }
}
