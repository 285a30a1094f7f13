package com.belvoro.player.daogen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local user and the contact cache, in the app's SQLite database (the App opens it at start). */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    /**
     * Inserts a row with name as the uid and remark as the token; enabled marks it as a candidate
     * for the current user.
     */
    private static LocalDataModel row(String uid, String token, boolean enabled) {
        LocalDataModel model = new LocalDataModel();
        model.setName(uid);
        model.setRemark(token);
        model.setEnabled(enabled);
        DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao().insert(model);
        return model;
    }

    @Test
    public void theCurrentUserIsTheLastEnabledRowAndNeedsUidAndToken() {
        // An empty table gives no user, and that counts as incomplete.
        assertNull(DatabaseManager.getLastLocalUser());
        assertTrue(DatabaseManager.isLocalUserIncomplete());

        row("1000", "t1", true);
        row("1001", "t2", true);
        row("1002", "t3", false);
        // The disabled 1002 is skipped, so the latest enabled row, 1001, is current.
        assertEquals("1001", DatabaseManager.getLastLocalUser().getName());
        assertFalse(DatabaseManager.isLocalUserIncomplete());

        // An enabled row with an empty token becomes current and makes the user incomplete.
        row("1003", "", true);
        assertTrue(DatabaseManager.isLocalUserIncomplete());
    }

    @Test
    public void contactsAreSavedReadBackAndDeleted() {
        EaseUser master = new EaseUser("master_m1");
        master.setNickname("张大师");
        EaseUser other = new EaseUser("master_m2");
        other.setNickname("李老师");
        DatabaseManager.saveContacts(Arrays.asList(master, other));
        assertEquals("张大师", DatabaseManager.getContactMap().get("master_m1").getNickname());

        // Deleting one contact leaves only the other in the map.
        DatabaseManager.deleteContact("master_m1");
        assertEquals(Arrays.asList("master_m2"), Arrays.asList(DatabaseManager.getContactMap().keySet().toArray()));
    }
}
