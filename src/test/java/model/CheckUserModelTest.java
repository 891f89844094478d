/*
 * Checks CheckUserModel's text output and value semantics on one fixed user: placeholder filling,
 * the JSON form, equals, hashCode and toString.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckUserModelTest {
    /**
     * The counts 2 and 3 and the 7 days are single digits, so the two-digit zero padding shows in
     * the output.
     */
    private final CheckUserModel user = new CheckUserModel("u1", 2, 3, "2025-01-01", 7);

    @Test
    public void formatMessageFillsEveryPlaceholder() {
        // Every occurrence of a placeholder is replaced, including the repeated {username}. Counts
        // and days come out padded to two digits.
        assertEquals("u1 02/03 2025-01-01 07 u1",
                user.formatMessage("{username} {count_connections}/{limit_connections} {expiration_date} {expiration_days} {username}"));
    }

    @Test
    public void toJsonWritesPaddedNumbersAsStrings() throws Exception {
        // The numbers are written as padded strings, so they are read back with getString.
        JSONObject json = new JSONObject(user.toJson());
        assertEquals("u1", json.getString("username"));
        assertEquals("02", json.getString("count_connections"));
        assertEquals("03", json.getString("limit_connections"));
        assertEquals("2025-01-01", json.getString("expiration_date"));
        assertEquals("07", json.getString("expiration_days"));
    }

    @Test
    public void equalityCoversAllFields() {
        CheckUserModel same = new CheckUserModel("u1", 2, 3, "2025-01-01", 7);
        assertEquals(user, same);
        assertEquals(user.hashCode(), same.hashCode());
        // hashCode folds the five fields in declaration order with factor 31, starting from the
        // username's hash.
        assertEquals(((((("u1".hashCode() * 31) + 2) * 31 + 3) * 31 + "2025-01-01".hashCode()) * 31) + 7, user.hashCode());
        // Differing only in expiration days is enough to break equality.
        assertNotEquals(user, new CheckUserModel("u1", 2, 3, "2025-01-01", 8));
        assertEquals("CheckUserModel(username=u1, countConnection=2, limitConnection=3, expirationDate=2025-01-01, expirationDays=7)",
                user.toString());
    }
}
