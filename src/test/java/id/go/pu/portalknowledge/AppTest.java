/*
 * Checks that an account App saves with saveData can be read back with readData, and that
 * removeData clears it. This test does not extend TestHost, so no API server or Firebase tree is
 * set up.
 */
package id.go.pu.portalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.pu.portalknowledge.utils.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void savedAccountIsReadBackAndRemoved() {
        App app = App.getInstance();
        app.setLogin(true);
        app.setUserId(7);
        app.setFullName("Ani");
        app.setToken("t1");
        app.saveData();

        // The id and name are blanked before readData, so the asserts pass only if the values come
        // back from what saveData stored.
        app.setUserId(0);
        app.setFullName("");
        app.readData();
        assertTrue(app.isLogin());
        assertEquals(7, app.getUserId());
        assertEquals("Ani", app.getFullName());
        assertEquals("t1", app.getToken());

        // After removeData, readData gives the signed-out values: false, 0 and an empty token
        // rather than null.
        app.removeData();
        app.readData();
        assertFalse(app.isLogin());
        assertEquals(0, app.getUserId());
        assertEquals("", app.getToken());
    }
}
