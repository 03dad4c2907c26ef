/*
 * Tests the app's local database layer directly against a Robolectric application. It covers usage
 * counting and clearing through FireBaseDataController and DBHelper, and hidden-status lookups
 * through ModuleStatusDBController. Before each test, reflection nulls the static instance field
 * of these three singletons, so getInstance builds them again on the current application.
 */
package com.velvitec.smartstudy.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest implements DBConstant {

    /** Each test has a new application: drop the singletons bound to an earlier one. */
    @Before
    public void resetSingletons() throws Exception {
        // Only these three classes are reset; getDeclaredField throws if one of them lacks a field
        // named instance, which fails every test during setup.
        for (Class<?> type : new Class<?>[]{DBHelper.class, FireBaseDataController.class, ModuleStatusDBController.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Reads the count column of the first usage row with this key; a missing row counts as 0,
     * which is how a cleared table shows up.
     */
    private int usageCount(DBHelper helper, String key) {
        Cursor cursor = helper.selectAllWhere(TABLE_USAGE, USAGE_KEY + " = ?", new String[]{key});
        int count = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(USAGE_COUNT)) : 0;
        cursor.close();
        return count;
    }

    @Test
    public void usageIsKeptInTheDatabaseAndClearAllTableRecordEmptiesIt() {
        Context context = RuntimeEnvironment.getApplication();
        FireBaseDataController controller = FireBaseDataController.getInstance(context);
        DBHelper helper = DBHelper.getInstance(context);

        controller.insertDataActivity();
        controller.insertDataActivity();
        // The first matching row holds 2 after two calls, so repeated inserts accumulate in one
        // row for the key.
        assertEquals(2, usageCount(helper, FireBaseDataController.KEY_ACTIVITY));
        // The same key answers false the first time and true the second, so isExist records the
        // key as it checks it.
        assertFalse(controller.isExist("favorite_mark"));
        assertTrue(controller.isExist("favorite_mark"));

        ContentValues row = new ContentValues();
        row.put("paperSubjectId", "s1");
        helper.insert(TABLE_EXAM_ANALYSIS, row);

        // One call must empty the usage table and the exam-analysis table, and also forget keys
        // recorded by isExist.
        helper.clearAllTableRecord();
        assertEquals(0, usageCount(helper, FireBaseDataController.KEY_ACTIVITY));
        Cursor practice = helper.selectAll(TABLE_EXAM_ANALYSIS);
        assertEquals(0, practice.getCount());
        practice.close();
        assertFalse(controller.isExist("favorite_mark"));
    }

    @Test
    public void aModuleOrSubjectIsHiddenOnlyByAStoredHiddenStatus() {
        ModuleStatusDBController controller = ModuleStatusDBController.getInstance(RuntimeEnvironment.getApplication());
        com.velvitec.smartstudy.model.ModuleStatus hidden = new com.velvitec.smartstudy.model.ModuleStatus();
        hidden.setModuleCode("2");
        hidden.setModuleStatus(false);
        controller.insertModule(hidden);
        com.velvitec.smartstudy.model.ModuleStatus shown = new com.velvitec.smartstudy.model.ModuleStatus();
        shown.setModuleCode("3");
        shown.setModuleStatus(true);
        controller.insertModule(shown);
        com.velvitec.smartstudy.model.SubjectStatus subject = new com.velvitec.smartstudy.model.SubjectStatus();
        subject.setModuleCode("2");
        subject.setSubjectID("s-math");
        subject.setSubjectStatus(false);
        controller.insertSubject(subject);

        // Only module 2, stored hidden, reports true; module 3 is stored shown and module 4 is
        // absent, and both give false. Subjects match on module code and subject id together, so
        // s-sci under module 2 is false.
        assertTrue(controller.isModuleExist("2"));
        assertFalse(controller.isModuleExist("3"));
        assertFalse(controller.isModuleExist("4"));
        assertTrue(controller.isSubjectExist("2", "s-math"));
        assertFalse(controller.isSubjectExist("2", "s-sci"));

        // Deleting the status data removes the hidden entry, so module 2 no longer reports.
        controller.deleteModuleStatusData();
        assertFalse(controller.isModuleExist("2"));
    }
}
